/*
 * A suspend lambda that passes its resumed result straight through, after throwOnFailure has
 * rethrown a failure result.
 */
package unnamed;

public final class IdentitySuspendLambda extends SuspendLambdaBase {

    public IdentitySuspendLambda(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        SuspendBase.throwOnFailure(result);
        return result;
    }

}
