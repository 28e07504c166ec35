/*
 * Immutable value that pairs an address, a proxy and a socket address. Equality and hashing use
 * all three fields, while toString shows only the socket address. The constructor rejects a null
 * socket address.
 */
package unnamed;

import okhttp3.Address;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        if (inetSocketAddress == null) {
            throw new NullPointerException();
        }
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Route) {
            Route route = (Route) obj;
            // Two routes are equal only when all three fields match. The socket addresses are
            // compared with the null-safe helper.
            if (route.address.equals(this.address) && route.proxy.equals(this.proxy) && MiscHelpers.equalsNullSafe(route.socketAddress, this.socketAddress)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * (31 * (address + 527) + proxy) + socket. For example, hashes 1, 2 and 3
        // give 528 * 31 = 16368, then 16370 * 31 = 507470, then 507473.
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Route{" + this.socketAddress + "}";
    }
}
