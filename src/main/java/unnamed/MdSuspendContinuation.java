/*
 * Continuation that stores the resumed result, sets the sign bit of label on top of its current
 * value and calls the owner's b again with itself.
 */
package unnamed;

public final class MdSuspendContinuation extends dl {
    public Object result;
    public int label;
    public final md owner;
    public CollectorTarget scope;

    public MdSuspendContinuation(final md owner, final dl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
