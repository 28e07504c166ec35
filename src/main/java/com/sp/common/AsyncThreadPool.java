/*
 * Shared thread pool for background tasks, with its threads named by NamedThreadFactory.
 */
package com.sp.common;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncThreadPool {

    private static int CORE_POOL_SIZE = 5;
    private static int MAXIMUM_POOL_SIZE = 100;
    private static int KEEP_ALIVE_SECONDS = 10;

    /**
     * With 5 core threads and a 10-slot queue, the 6th to 15th concurrent tasks wait in the queue
     * and further tasks start extra threads up to 100. Past that, execute throws
     * RejectedExecutionException, and extra threads idle for 10 s are released.
     */
    private static BlockingQueue<Runnable> sPoolWorkQueue = new ArrayBlockingQueue<Runnable>(10);
    private static ThreadFactory sThreadFactory = new NamedThreadFactory();
    /**
     * An {@link Executor} that can be used to execute tasks in parallel.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
	    MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
	    sPoolWorkQueue, sThreadFactory);
    
    public static void execute(final Runnable r) {
	executor.execute(r);
    }

}
