/*
 * A fixed-size segment of a segmented semaphore queue, holding SEGMENT_SIZE cells in an
 * AtomicReferenceArray and linked through SegmentBase to the previous segment.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray cells;

    public SemaphoreSegment(long id, SemaphoreSegment previous, int initialCount) {
        super(id, previous, initialCount);
        // The array length matches getSize, so any cell index below SEGMENT_SIZE is valid.
        this.cells = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);
    }

    @Override
    public final int getSize() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void markCellCancelled(int index, CoroutineContext context) {
        Object cancelled = SemaphoreConfig.CANCELLED;
        this.cells.set(index, cancelled);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
