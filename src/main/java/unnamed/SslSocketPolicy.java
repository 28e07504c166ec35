/*
 * Socket adapter factory that reports no socket as supported; buildAdapter still returns a new
 * SslSocketProvider for any socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslSocketPolicy implements SocketAdapterFactory {
    @Override // unnamed.SocketAdapterFactory
    public final boolean isSupported(SSLSocket socket) {
        boolean platformSupported = SslPlatform.isSupported;
        return false;
    }

    @Override // unnamed.SocketAdapterFactory
    public final SocketProvider buildAdapter(SSLSocket socket) {
        return new SslSocketProvider();
    }
}
