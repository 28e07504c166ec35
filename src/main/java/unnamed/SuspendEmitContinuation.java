/*
 * A coroutine continuation for DistinctCollector.emit. When resumed, it stores the result, sets
 * the sign bit of label and calls emit again, passing itself as the continuation and null as the
 * value.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendEmitContinuation extends ContinuationImpl {
    public final DistinctCollector flow;
    public Object result;
    public int label;

    public SuspendEmitContinuation(DistinctCollector distinctCollector, Continuation continuation) {
        super(continuation);
        this.flow = distinctCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
