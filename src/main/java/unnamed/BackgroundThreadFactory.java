package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the image cache's reference-watching thread, at background priority. */
public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "image-active-resources");
    }
}
