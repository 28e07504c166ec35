/*
 * Forwards an exception to the platform's uncaught-exception pre-handler, on API 26 and 27 only.
 * The getter for that handler is a hidden static Thread method found by reflection. The lookup
 * result is cached in _preHandler so reflection runs once.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends AbstractJob implements ExceptionHandler {
    /**
     * Holds this until the lookup runs, then the found Method or null; volatile so other threads
     * see the cached result.
     */
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        super(BitmapHolder.KEY);
        this._preHandler = this;
    }

    @Override
    public final void handleException(Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        int versionSDK = Build.VERSION.SDK_INT;
        if (Build.VERSION_CODES.O <= versionSDK && versionSDK < 28) {
            Thread.UncaughtExceptionHandler handler = null;
            Method method = null;
            Object preHandler = _preHandler;
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    }
                } catch (Throwable ignored) {
                }
                // A failed lookup caches null, so later calls skip reflection and do nothing.
                _preHandler = method;
            }
            Object invoke = method != null ? method.invoke(null, null) : null;
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (handler != null) {
                // The handler receives the current thread, which is the caller's thread.
                Thread thread = Thread.currentThread();
                handler.uncaughtException(thread, throwable);
            }
        }
    }
}
