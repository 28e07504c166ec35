package unnamed;

public final class ContinuationImpl extends Continuation2 {
    public Object result;
    public int label;

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption of the existing frame.
        this.label |= Integer.MIN_VALUE;
        AppLauncher.suspendAndResume(this);
        // Always reports suspension to its caller.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public ContinuationImpl(Continuation continuation) {
        super(continuation);
    }
}
