/*
 * Resumes a suspended JobKey step. invokeSuspend stores the incoming result, sets the sign bit of
 * label and calls delegate.invokeStep again with this continuation. A COROUTINE_SUSPENDED outcome
 * is passed through unchanged, and any other outcome is wrapped in ResultUtils.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobKeyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JobKey delegate;

    public JobKeyContinuation(JobKey delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = delegate.invokeStep(null, 0, this);
        if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            return new ResultUtils(outcome);
        }
    }
}
