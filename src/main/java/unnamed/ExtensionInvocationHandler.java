package unnamed;

import androidx.window.embedding.EmbeddingCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stateless, so one instance can serve any number of proxies.
 */
public final class ExtensionInvocationHandler implements InvocationHandler {

   // Forwards every proxied call to the embedding companion's handler.
   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      return ((EmbeddingCompat.Companion) null).a(proxy, method, args);
   }
}
