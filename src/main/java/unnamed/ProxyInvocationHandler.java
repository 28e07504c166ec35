/*
 * Forwards each proxy call to a target object by reflection. The method is looked up again through
 * the target's own class loader, so an interface method maps onto the target's copy of the
 * declaring type. Exceptions thrown by the target are rethrown unwrapped; any other reflection
 * failure is reported and the call returns null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final Object target;

    public ProxyInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = this.target;
        ClassLoader loader = target.getClass().getClassLoader();
        try {
            Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            // Parameter types come from the proxy's method, so they must resolve to the same
            // classes in the target's loader for this lookup to succeed.
            Method reflectionMethod = declaringClass.getDeclaredMethod(method.getName(), parameterTypes);
            return reflectionMethod.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the exception so the caller sees what the target threw, not the reflection
            // wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            BindingErrors.reportFailure("Reflection failed for method ", method, e);
            return null;
        }
    }
}
