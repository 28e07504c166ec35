/*
 * Wraps a ThreadPoolExecutor as an ExecutorService that is also AutoCloseable. Every
 * ExecutorService call and toString pass straight to the wrapped pool. The exception is close,
 * which hands this wrapper to ExecutorShutdown.shutdownOnClose, so the wrapper works in
 * try-with-resources blocks.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutor implements ExecutorService, AutoCloseable{ 
	/**
	 * Must be non-null, because every method dereferences it with no check.
	 */
	public final ThreadPoolExecutor delegate;
	public static volatile int activeCount;
	@Override
	public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
		return delegate.awaitTermination(timeout, timeUnit);
	}
	@Override
	public final void close() {
		// Close goes through ExecutorShutdown rather than straight to the pool. Leaving a
		// try-with-resources block therefore runs that helper's shutdown steps, not just
		// delegate.shutdown.
		ExecutorShutdown.shutdownOnClose(this);
	}
	@Override
	public final void execute(Runnable runnable) {
		delegate.execute(runnable);
	}
	@Override
	public final List invokeAll(Collection collection) throws InterruptedException {
		return delegate.invokeAll(collection);
	}
	@Override
	public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
		return delegate.invokeAll(collection, timeout, timeUnit);
	}
	@Override
	public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
		return delegate.invokeAny(collection);
	}
	@Override
	public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
		return delegate.invokeAny(collection, timeout, timeUnit);
	}
	@Override
	public final boolean isShutdown() {
		return delegate.isShutdown();
	}
	@Override
	public final boolean isTerminated() {
		return delegate.isTerminated();
	}
	@Override
	public final void shutdown() {
		delegate.shutdown();
	}
	@Override
	public final List shutdownNow() {
		return delegate.shutdownNow();
	}
	/**
	 * All submit overloads return the pool's own Future, so cancelling or waiting on the Future
	 * acts on the task inside the wrapped pool.
	 */
	@Override
	public final Future submit(Runnable runnable) {
		return delegate.submit(runnable);
	}
	@Override
	public final String toString() {
		// Returns ThreadPoolExecutor's text, which includes pool state and task counts, so log
		// output shows the real pool.
		return delegate.toString();
	}
	@Override
	public final Future submit(Runnable task, Object result) {
		return delegate.submit(task, result);
	}
	@Override
	public final Future submit(Callable task) {
		return delegate.submit(task);
	}
	
	public DelegatingExecutor(ThreadPoolExecutor delegate)
	{
		this.delegate = delegate;
	}
}
