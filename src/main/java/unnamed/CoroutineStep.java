/*
 * Continuation step whose invokeSuspend hands the resumed result to CoreUtils.throwOnFailure and
 * then returns it unchanged; the constructor only forwards to ContinuationBase.
 */
package unnamed;

public final class CoroutineStep extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object result) {
        CoreUtils.throwOnFailure(result);
        return result;
    }

    public CoroutineStep(Completion completion, TaskContext context) {
        super(completion, context);
    }
}
