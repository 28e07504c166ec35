/*
 * A one-shot step machine that runs a two-argument block with the receiver and itself as the
 * continuation. Label 0 starts the block, label 1 takes the resumed result as the final value, and
 * any later call throws.
 */
package unnamed;

public final class CoroutineBlockContinuation extends SuspendLambdaBase {
    public int label;
    public final f40 block;
    public final cl receiver;

    public CoroutineBlockContinuation(final cl continuation, final cl receiver, final f40 block) {
        super(continuation);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int label = this.label;
        if (label != 0) {
            if (label != 1) {
                CompatHelper.throwIllegalState("This coroutine had already completed");
                return null;
            }
            // Reached when the block suspended and is now resumed: the state moves to completed
            // and the resumed value is returned as the result.
            this.label = 2;
            s9.U(o);
            return o;
        }
        else {
            this.label = 1;
            s9.U(o);
            final f40 block = this.block;
            // Confirms the block takes two arguments before calling it with the receiver and this
            // continuation.
            CoreUtils.checkArity(2, block);
            return block.invoke(this.receiver, this);
        }
    }
}
