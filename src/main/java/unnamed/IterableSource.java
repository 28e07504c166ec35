package unnamed;

import java.util.Iterator;

/**
 * A lazily iterated sequence of values: each call of iterator() walks it afresh.
 */
public interface IterableSource {
    Iterator iterator();
}
