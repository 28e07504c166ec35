/*
 * Creates every thread under the name "glide-active-resources", wrapping each submitted task in a
 * DispatchRunnable2 built with the argument 0.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ActiveResourcesThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        DispatchRunnable2 r = new DispatchRunnable2(runnable, 0);
        return new Thread(r, "glide-active-resources");
    }
}
