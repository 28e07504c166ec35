package unnamed;

import java.util.Iterator;

/**
 * A sequence that can be iterated only once: a second iterator() throws IllegalStateException.
 */
public final class IterableSequence implements IterableSource {
    private IterableSource source;

    public IterableSequence(IterableSource source) {
        this.source = source;
    }

    @Override
    public synchronized Iterator iterator() {
        IterableSource once = source;
        if (once == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        source = null;
        return once.iterator();
    }
}
