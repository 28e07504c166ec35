/*
 * A job that stays active permanently and cannot be cancelled. Cancel requests do nothing,
 * completion and child registrations get a non-disposable handle and are never called back by this
 * class, start reports nothing to start, and asking for a cancellation cause throws.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractJob implements CancellableTask {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(BitmapHolder.jobKey);
    
    // Cancellation requests are ignored.
    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final DisposableHandle invoke(boolean invokeImmediately, boolean onCancelling, CompletionHandler completionHandler) {
        // The handler is not stored, so it is never invoked.
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final CancellationException getCancellationException() {
        // There is never a cancellation cause to return.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ChildHandle invokeOnCompletion(ChildJob child) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    public NonCancellableJob(CoroutineContext parentContext) {
        super(parentContext);
    }
}
