package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each value on to downstream in emitContext, the collector's own context, without a
 * dispatch: a flow collected in another context (same dispatcher) still emits in the collector's.
 */
public final class GuardedFlowCollector implements FlowCollector {
    public final CoroutineContext emitContext;
    /** The context's thread-context elements, counted once. */
    public final Object countOrElement;
    public final Function2 emitRef;

    public GuardedFlowCollector(FlowCollector downstream, CoroutineContext emitContext) {
        this.emitContext = emitContext;
        this.countOrElement = MiscUtils.countThreadElements(emitContext);
        this.emitRef = (value, continuation) -> downstream.emit(value, (Continuation) continuation);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return withUndispatchedContext(emitContext, value, countOrElement, emitRef, continuation);
    }

    /**
     * Starts block(value) at once on this thread with newContext as its context and newContext's
     * thread-context elements installed until it returns or first suspends. When it suspends, the
     * result comes to continuation later; otherwise its result is returned.
     */
    public static Object withUndispatchedContext(CoroutineContext newContext, Object value, Object countOrElement, Function2 block, Continuation continuation) {
        Object oldState = MiscUtils.updateThreadState(newContext, countOrElement);
        try {
            return block.invoke(value, new ContextContinuation(continuation, newContext));
        } finally {
            MiscUtils.restoreThreadState(newContext, oldState);
        }
    }

    /** Resumes completion, but reports context as its own. */
    static final class ContextContinuation implements Continuation<Object> {
        private final Continuation completion;
        private final CoroutineContext context;

        ContextContinuation(Continuation completion, CoroutineContext context) {
            this.completion = completion;
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}
