/*
 * A ChildJob that attaches to a parent and decides once, during construction, whether it counts as
 * cancelled. After attachParent it follows the chain of JobStateNode states, taking each one's
 * first child. The flag becomes true as soon as one of those children reports isCancelled.
 * isCancelled then returns that fixed flag, and allowsCompletion always returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ParentedJob
extends ChildJob {
    public final boolean completedAtStart;

    public ParentedJob(CancellableTask parent) {
        super(true);
        boolean bl = true;
        this.attachParent(parent);
        // The state is read after attachParent so the walk sees the parent link just made; only a
        // JobStateNode state has children to follow.
        AtomicReferenceFieldUpdater updater = ChildJob.stateUpdater;
        JobHandle handle = (JobHandle)updater.get(this);
        Job job;
        if (handle instanceof JobStateNode) {
            job = (JobStateNode)handle;
        } else {
            job = null;
        }
        if (job != null) {
            // Walk up the parent chain until a job that reports true is found.
            ChildJob current = job.firstChild();
            while (true) {
                if (current.isCancelled()) {
                    this.completedAtStart = bl;
                    return;
                }
                JobHandle nextHandle = (JobHandle)updater.get(current);
                Job next;
                if (nextHandle instanceof JobStateNode) {
                    next = (JobStateNode)nextHandle;
                } else {
                    next = null;
                }
                // The walk ends at the first job whose state is not a JobStateNode, and then the
                // flag is false.
                if (next == null) {
                    break;
                }
                current = next.firstChild();
            }
        }
        bl = false;
        this.completedAtStart = bl;
    }

    /**
     * The value is set once in the constructor and never changes.
     */
    @Override
    public final boolean isCancelled() {
        return this.completedAtStart;
    }

    @Override
    public final boolean allowsCompletion() {
        return true;
    }
}
