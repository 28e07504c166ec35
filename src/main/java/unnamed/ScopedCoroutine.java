package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * A coroutine that runs a block in its own context and then resumes the continuation that started
 * it (kotlinx's scope coroutine, without the job machinery). As a stack frame, its caller is that
 * continuation.
 */
public abstract class ScopedCoroutine implements Continuation, CoroutineStackFrame {
    public final Continuation continuation;
    public final CoroutineContext context;

    public ScopedCoroutine(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** The block's result (or failure) arrives here and goes on to afterResume. */
    @Override
    public void resumeWith(Object result) {
        afterResume(result);
    }

    /** Resumes the starting continuation with the result. */
    public void afterResume(Object result) {
        continuation.resumeWith(result);
    }

    /** Called when the coroutine is cancelled; nothing to undo by default. */
    public void onCancelled() {
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
