/*
 * Continuation for a suspended emit: when resumed it stores the result, sets the label's sign bit
 * and calls emit(null, this) on the held collector again, returning whatever that call returns,
 * including a suspension marker.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector flow;

    public EmitContinuation(FlowCollector cancellableFlowImpl, Continuation continuation) {
        super(continuation);
        this.flow = cancellableFlowImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
