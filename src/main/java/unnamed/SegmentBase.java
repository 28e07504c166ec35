package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A segment of a concurrent linked list of segments numbered by id (the base of ChannelSegment and
 * SemaphoreSegment; MiscHelpers.findSegment walks it). next holds the following segment, null at
 * the tail, or MiscHelpers.CLOSED. A segment counts as removed once all its getSize() slots were
 * cleaned and no pointer holds it.
 */
public abstract class SegmentBase {
    public static final AtomicReferenceFieldUpdater<SegmentBase, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SegmentBase.class, Object.class, "next");
    private static final AtomicIntegerFieldUpdater<SegmentBase> cleanedAndPointersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(SegmentBase.class, "cleanedAndPointers");
    private static final int POINTERS_SHIFT = 16;

    public final long id;
    public volatile Object next;
    public volatile SegmentBase prev;
    private volatile int cleanedAndPointers;

    public SegmentBase(long id, SegmentBase prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.cleanedAndPointers = pointers << POINTERS_SHIFT;
    }

    /** The number of slots in this segment. */
    public abstract int getSize();

    public final boolean isRemoved() {
        return this.cleanedAndPointers == getSize() && this.next != null;
    }

    /** Called when one slot is cleaned; the last one removes the segment. */
    public final void onSlotCleaned() {
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getSize()) {
            remove();
        }
    }

    /** Unlinks this segment: its neighbours point at each other. The tail is never unlinked. */
    public final void remove() {
        Object nextObj = this.next;
        if (!(nextObj instanceof SegmentBase)) {
            return;
        }
        while (true) {
            SegmentBase prev = this.prev;
            while (prev != null && prev.isRemoved()) {
                prev = prev.prev;
            }
            SegmentBase following = (SegmentBase) nextObj;
            while (following.isRemoved() && following.next instanceof SegmentBase) {
                following = (SegmentBase) following.next;
            }
            following.prev = prev;
            if (prev != null) {
                prev.next = following;
            }
            if (following.isRemoved() && following.next instanceof SegmentBase) {
                continue;
            }
            if (prev != null && prev.isRemoved()) {
                continue;
            }
            return;
        }
    }
}
