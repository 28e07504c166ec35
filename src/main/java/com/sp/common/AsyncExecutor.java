/*
 * Forwards each Runnable to AsyncThreadPool, the shared pool that runs background work such as the
 * statistics uploads.
 */
package com.sp.common;

public final class AsyncExecutor {

    static String tag = "AsynHttpRequest";
    
    public static void execute(final Runnable r) {
	AsyncThreadPool.execute(r);
    }
    
    
}
