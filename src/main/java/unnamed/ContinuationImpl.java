/*
 * Continuation state for a suspending call in AppLauncher: on resumption it stores the result,
 * flags the label and re-enters AppLauncher.suspendAndResume with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so the state machine can tell a
        // re-entry from a first call.
        this.label |= Integer.MIN_VALUE;
        AppLauncher.suspendAndResume(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public ContinuationImpl(Continuation continuation) {
        super(continuation);
    }
}
