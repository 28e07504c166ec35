package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an IntList's values from start to its size.
 */
public final class IntSetIterator implements Iterator<Integer> {
    private final IntList list;
    private int next;

    public IntSetIterator(IntList list, int start) {
        this.list = list;
        this.next = start;
    }

    @Override
    public boolean hasNext() {
        return next < list.size;
    }

    @Override
    public Integer next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.values[next++];
    }
}
