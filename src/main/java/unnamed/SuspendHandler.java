/*
 * invoke releases the target in the way its kind selects and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

// Cancellation callback; kind selects which target gets released.
public final class SuspendHandler implements Function3 {
    public final int kind;
    public final Object target;

    public SuspendHandler(CancellableJob cancellableJob, OwnedContinuation continuation) {
        this.kind = 1;
        this.target = cancellableJob;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            // Kind 0 passes the first argument, cast to Throwable, to the ParentJob.
            case 0:
                ((ParentJob) target).invoke((Throwable) first);
                return unit;
            case 1:
                CancellableJob job = (CancellableJob) target;
                // Kind 1 clears the job's owner through ownerUpdater and then calls unlock(null).
                CancellableJob.ownerUpdater.set(job, null);
                job.unlock(null);
                return unit;
            default:
                ((NetworkHelper) target).release();
                return unit;
        }
    }

    /**
     * Kind 0 needs a ParentJob target, 1 a CancellableJob, and any other value a NetworkHelper. A
     * mismatch fails with ClassCastException, and only inside invoke.
     */
    public SuspendHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
