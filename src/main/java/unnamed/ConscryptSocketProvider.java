/*
 * Matches an SSL socket only when Conscrypt is available and the socket is a Conscrypt socket, and
 * gives each match a new ConscryptSocket adapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketProvider implements SocketAdapterFactory {
    @Override
    public final boolean matches(SSLSocket sslSocket) {
        if (!ConscryptSupport.conscryptAvailable || !Conscrypt.isConscrypt(sslSocket)) {
            return false;
        }
        return true;
    }

    @Override
    public final SocketProvider newSocketAdapter(SSLSocket sslSocket) {
        return new ConscryptSocket();
    }
}
