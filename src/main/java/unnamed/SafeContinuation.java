/*
 * Wraps a continuation so it is resumed at most once and the suspending caller learns whether the
 * result came back synchronously. result moves atomically from UNDECIDED to the value if
 * resumeWith comes first. If getOrThrowResult comes first, result becomes COROUTINE_SUSPENDED, and
 * the later resumeWith sets RESUMED and forwards the value to the delegate.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    /**
     * Changed only through RESULT_UPDATER compare-and-set, so concurrent calls see a single
     * winner.
     */
    private volatile Object result;

    public static final AtomicReferenceFieldUpdater RESULT_UPDATER
            = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    public SafeContinuation(Continuation delegate) {
        this.delegate = delegate;
        this.result = CoroutineSingletons.UNDECIDED;
    }

    public final Object getOrThrowResult() {
        Object result = this.result;
        if (result == CoroutineSingletons.UNDECIDED) {
            // With no result yet, this marks the state suspended so a later resumeWith forwards to
            // the delegate; if the swap loses, the winning value is reread.
            if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.UNDECIDED, CoroutineSingletons.COROUTINE_SUSPENDED)) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            result = this.result;
        }
        // The delegate has already received the value, so the caller still reports suspension.
        if (result == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A failure wrapper is unwrapped and its exception is thrown unchecked.
        if (result instanceof DownloadFailure) {
            throw SafeContinuation.<RuntimeException>sneakyThrow(((DownloadFailure) result).exception);
        }
        return result;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;

        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        } else return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object cur = this.result;
            if (cur == CoroutineSingletons.UNDECIDED) {
                if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.UNDECIDED, result)) {
                    return;
                }
                // A lost swap retries with the new state instead of storing twice.
                continue;
            }
            if (cur == CoroutineSingletons.COROUTINE_SUSPENDED) {
                if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
                    delegate.resumeWith(result);
                    return;
                }
                continue;
            }
            // Any other state means a value was already stored or forwarded, so a second resume is
            // rejected.
            CompatHelper.throwIllegalState("Already resumed");
            return;
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
