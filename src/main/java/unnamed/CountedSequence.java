package unnamed;

import java.util.Iterator;

public final class CountedSequence implements IterableSource, DroppableSequence {
    public final int count;
    public final IterableSource source;

    /**
     * count must be 0 or more, otherwise the constructor throws.
     */
    public CountedSequence(IterableSource iterableSource, int count) {
        iterableSource.getClass();
        this.source = iterableSource;
        this.count = count;
        if (count < 0) {
            String message = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final IterableSource drop(int n) {
        // If count + n overflows to a negative value, this sequence is wrapped instead of summed.
        // Example: count Integer.MAX_VALUE dropping 1.
        int total = this.count + n;
        return total < 0 ? new CountedSequence(this, n) : new CountedSequence(this.source, total);
    }

    @Override // unnamed.IterableSource
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }
}
