/*
 * Applies TLS settings to sockets backed by Conscrypt and reads back the negotiated application
 * protocol; sockets from other providers are left untouched and report a null protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketProvider {

    public static final ConscryptSocketProvider INSTANCE = new ConscryptSocketProvider();

    @Override
    public final boolean supportsSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final String selectedProtocol(SSLSocket socket) {
        if (supportsSocket(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        return null;
    }

    @Override
    public final void applyTlsSettings(SSLSocket socket, String hostName, List protocols) {
        // Throws NullPointerException when protocols is null, before the socket is touched.
        protocols.getClass();
        if (supportsSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            PlatformHelper platform = PlatformHelper.INSTANCE;
            // UrlCodec.toProtocolNames turns the protocol list into plain name strings, which are
            // then copied into the String array that Conscrypt expects.
            List<String> namesAndProtocols = UrlCodec.toProtocolNames(protocols);
            Conscrypt.setApplicationProtocols(socket, (String[]) namesAndProtocols.toArray(new String[0]));
        }
    }

    @Override
    public final boolean isSupported() {
        boolean available = ConscryptSupport.conscryptAvailable;
        // Reports a flag held in ConscryptSupport rather than probing any socket.
        return ConscryptSupport.conscryptAvailable;
    }
}
