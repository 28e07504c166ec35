package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes the threads of one pool: each named after the pool, and daemon threads if asked. */
public final class ThreadFactoryHolder implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public ThreadFactoryHolder(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
