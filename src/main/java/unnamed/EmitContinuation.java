package unnamed;

public final class EmitContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final CancellableFlowImpl flow;

    public EmitContinuation(CancellableFlowImpl cancellableFlowImpl, Continuation continuation) {
        super(continuation);
        this.flow = cancellableFlowImpl;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. emit is called again with this continuation, so it
        // continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
