package unnamed;

import kotlin.Unit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stateless, so one instance can serve any number of proxies.
 */
public final class ExtensionInvocationHandler implements InvocationHandler {

   // Answers every proxied call as the embedding companion's empty handler does: with Unit.
   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      return Unit.INSTANCE;
   }
}
