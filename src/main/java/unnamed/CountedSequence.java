package unnamed;

import java.util.Iterator;

public final class CountedSequence implements IterableSource, DroppableSequence {
    public final int count;
    public final IterableSource source;

    /**
     * count must be 0 or more, otherwise the constructor throws.
     */
    public CountedSequence(IterableSource iterableSource, int i) {
        iterableSource.getClass();
        this.source = iterableSource;
        this.count = i;
        if (i < 0) {
            String message = "count must be non-negative, but was " + i + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final IterableSource drop(int i) {
        // If count + i overflows to a negative value, this sequence is wrapped instead of summed.
        // Example: count Integer.MAX_VALUE dropping 1.
        int i2 = this.count + i;
        return i2 < 0 ? new CountedSequence(this, i) : new CountedSequence(this.source, i2);
    }

    @Override // unnamed.IterableSource
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }
}
