/*
 * Wraps a SocketAdapterFactory as a SocketProvider that builds its real provider lazily from the
 * first matching SSL socket and forwards protocol calls to it. Before a delegate exists, a socket
 * that does not match gets a null protocol and no configuration.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class wq implements SocketProvider {
    public final SocketAdapterFactory factory;
    public SocketProvider delegate;

    public wq(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public final boolean isSuitable(SSLSocket sSLSocket) {
        return this.factory.matches(sSLSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        SocketProvider delegate = getDelegate(sSLSocket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    public final void configureProtocols(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        // The protocol list must be non-null even when no delegate is there to use it.
        list.getClass();
        SocketProvider delegate = getDelegate(sSLSocket);
        if (delegate != null) {
            delegate.configureProtocols(sSLSocket, str, list);
        }
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    /**
     * Synchronized so concurrent callers create at most one delegate; once created, it is returned
     * for every later socket, matching or not.
     */
    public final synchronized SocketProvider getDelegate(SSLSocket sSLSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.factory.matches(sSLSocket)) {
            this.delegate = this.factory.create(sSLSocket);
        }
        return this.delegate;
    }
}
