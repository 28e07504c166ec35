/*
 * Names each pool thread with a fixed prefix and a counter starting at 0; the AtomicInteger keeps
 * the numbers distinct when threads are created concurrently.
 */
package com.sp.common;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger mCount = new AtomicInteger();

    @Override
    public final Thread newThread(Runnable r) {
	StringBuffer sb = new StringBuffer()
		.append("myThreadPool thread:")
		.append(mCount.getAndIncrement());
	return new Thread(r, sb.toString());
    }

}
