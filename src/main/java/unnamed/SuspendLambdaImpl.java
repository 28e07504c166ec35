/*
 * Continuation for a suspending call to JTask.fetch. On resume it stores the result, sets the top
 * bit of label and calls fetch again with itself, wrapping any value other than the suspend marker
 * in ResultBox.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaImpl extends ContinuationImpl {
    public Object result;
    public int label;
    public final JTask owner;

    public SuspendLambdaImpl(JTask task, ContinuationImpl continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        Object value = this.owner.fetch(null, 0, this);
        // The suspend marker is returned unchanged, so the caller suspends as well.
        if (value == CoroutineMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox(value);
    }
}
