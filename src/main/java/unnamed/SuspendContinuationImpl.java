/*
 * Continuation for holder.fetch. It stores the resumed result, marks the call as a resume and
 * calls fetch again with itself. A suspended outcome is passed through; any other outcome is
 * wrapped in ResultUtils.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationImpl extends ContinuationImpl {
    public Object result;
    public int label;
    public final BitmapHolder holder;

    public SuspendContinuationImpl(BitmapHolder bitmapHolder, ContinuationImpl abstractSuspendLambda) {
        super(abstractSuspendLambda);
        this.holder = bitmapHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume of this continuation rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.holder.fetch(null, null, null, this);
        return outcome == SuspendState.COROUTINE_SUSPENDED ? outcome : new ResultUtils(outcome);
    }

}
