/*
 * TLS platform backed by the Conscrypt provider. The static block sets isSupported only when the
 * Conscrypt classes load, report availability and pass the version check. The constructor creates
 * the provider from which every SSLContext here is built. configureTls enables session tickets and
 * advertises ALPN protocols on Conscrypt sockets, and getSelectedProtocol reads back the
 * negotiated protocol. platformTrustManager returns the default X509 trust manager after setting a
 * hostname verifier on it through Conscrypt.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends PlatformBase {

   public static final boolean isSupported;

   public final Provider provider;

   static {
      boolean supported = false;
      try {
         // Loads the class without initializing it; if the class is absent, the exception is
         // caught and isSupported stays false.
         Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
         if (Conscrypt.isAvailable() && ConscryptSupport.isVersionSupported()) {
            supported = true;
         }
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
      }
      isSupported = supported;
   }

   public ConscryptPlatform() {
      this.provider = Conscrypt.newProvider();
   }

   @Override
   public final void configureTls(SSLSocket socket, String hostname, List protocols) {
      // Sockets that are not Conscrypt sockets are left unchanged.
      if (Conscrypt.isConscrypt(socket)) {
         Conscrypt.setUseSessionTickets(socket, true);
         ArrayList filtered = new ArrayList();
         Iterator iterator = protocols.iterator();
         while (iterator.hasNext()) {
            Object next = iterator.next();
            // HTTP/1.0 is not advertised through ALPN
            if ((Protocol) next != Protocol.HTTP_1_0) {
               filtered.add(next);
            }
         }
         // The names keep the order of the input protocol list, minus HTTP/1.0.
         ArrayList names = new ArrayList(Iterables.sizeOrDefault(filtered, 10));
         for (Protocol protocol : (ArrayList<Protocol>) filtered) {
            names.add(protocol.protocolName);
         }
         Conscrypt.setApplicationProtocols(socket, (String[]) names.toArray(new String[0]));
      }
   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) {
      if (Conscrypt.isConscrypt(socket)) {
         return Conscrypt.getApplicationProtocol(socket);
      }
      // Returns null for sockets that are not Conscrypt sockets.
      return null;
   }

   @Override
   public final SSLContext createSslContext() throws NoSuchAlgorithmException {
      return SSLContext.getInstance("TLS", this.provider);
   }

   @Override
   public final SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) {
      try {
         SSLContext context = createSslContext();
         // Null key managers mean no client certificate is offered, and a null SecureRandom lets
         // the context use its default source.
         context.init(null, new TrustManager[]{trustManager}, null);
         return context.getSocketFactory();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final X509TrustManager platformTrustManager() {
      try {
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // A null KeyStore makes the factory use the platform's default trust material.
         factory.init((KeyStore) null);
         TrustManager[] trustManagers = factory.getTrustManagers();
         // Exactly one trust manager is accepted, and it must be an X509TrustManager; any other
         // result throws IllegalStateException listing what was returned.
         if (trustManagers.length == 1) {
            TrustManager manager = trustManagers[0];
            if (manager instanceof X509TrustManager) {
               X509TrustManager x509Manager = (X509TrustManager) manager;
               Conscrypt.setHostnameVerifier(x509Manager, (ConscryptHostnameVerifier) DisabledHostnameVerifier.INSTANCE);
               return x509Manager;
            }
         }
         String managers = Arrays.toString(trustManagers);
         throw new IllegalStateException("Unexpected default trust managers: ".concat(managers));
      } catch (Throwable thrown) {
         // Checked exceptions from the factory, as well as the IllegalStateException above, are
         // rethrown unchanged without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is; the
      // RuntimeException return type lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
