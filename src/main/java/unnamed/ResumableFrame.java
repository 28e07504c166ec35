/*
 * Coroutine frame that keeps thread-context elements consistent while it resumes its caller. When
 * the caller's interceptor is not a CoroutineDispatcher, the constructor captures the thread state
 * for the context and saves it with the context in a ThreadLocal pair. afterResume and onCancelled
 * restore that pair and clear the slot. afterResume then resumes the caller with the recovered
 * result inside the caller's own thread state and restores that state afterward when
 * removeAndCheck allows.
 */
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ResumableFrame extends ScopedCoroutine {
    public final ThreadLocal threadLocal = new ThreadLocal();
    /**
     * Volatile so every thread sees that a context was saved, although the saved pair is only in
     * the saving thread's slot.
     */
    private volatile boolean threadLocalIsSet;

    public ResumableFrame(Continuation continuation, CoroutineContext coroutineContext2) {
        // The context given to super always contains CoroutineKeys.KEY; it is added only when
        // missing.
        super(continuation, coroutineContext2.get(CoroutineKeys.KEY) == null ? coroutineContext2.plus(CoroutineKeys.KEY) : coroutineContext2);
        // When the caller's interceptor is a CoroutineDispatcher, no state is saved.
        if (continuation.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher) {
            return;
        }
        // The state is updated and at once restored, so the thread is left unchanged while the
        // returned value is kept for restoring later.
        Object updateThreadState = MiscUtils.updateThreadState(coroutineContext2, null);
        MiscUtils.restoreThreadState(coroutineContext2, updateThreadState);
        saveThreadContext(coroutineContext2, updateThreadState);
    }

    @Override // unnamed.ScopedCoroutine
    public final void onCancelled() {
        restoreThreadContext();
    }

    /**
     * Clears this thread's slot and returns false only when a context was saved and the slot is
     * already empty on this thread; otherwise it returns true, telling the caller to restore its
     * own state.
     */
    public final boolean removeAndCheck() {
        boolean wasEmpty = false;
        boolean slotEmpty = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        if (slotEmpty) {
            wasEmpty = true;
        }
        return !wasEmpty;
    }

    /**
     * Does nothing unless saveThreadContext ran; the slot is removed after restoring, so a second
     * call on the same thread restores nothing.
     */
    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            Pair savedThreadState = (Pair) this.threadLocal.get();
            if (savedThreadState != null) {
                MiscUtils.restoreThreadState((CoroutineContext) savedThreadState.getFirst(), savedThreadState.getSecond());
            }
            this.threadLocal.remove();
        }
    }

    public final void saveThreadContext(CoroutineContext coroutineContext2, Object obj) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new Pair(coroutineContext2, obj));
    }

    @Override // unnamed.ScopedCoroutine
    public final void afterResume(Object obj) {
        ResumableFrame resumableFrame;
        // Any saved state is restored and cleared before the caller is resumed.
        restoreThreadContext();
        Object unwrap = CompletionStateKt.recoverResult(obj, this.continuation);
        Continuation continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        Object updateThreadState = MiscUtils.updateThreadState(context, null);
        // noThreadElements means the context had nothing to install, so no frame is used and the
        // finally block restores.
        if (updateThreadState != MiscUtils.noThreadElements) {
            resumableFrame = MiscUtils.resumeCallerWithValue(continuation, context, updateThreadState);
        } else {
            resumableFrame = null;
        }
        try {
            continuation.resumeWith(unwrap);
        } finally {
            // When a frame was returned, the caller's state is restored only if that frame's
            // removeAndCheck returns true; this also runs when resumeWith throws.
            if (resumableFrame == null || resumableFrame.removeAndCheck()) {
                MiscUtils.restoreThreadState(context, updateThreadState);
            }
        }
    }
}
