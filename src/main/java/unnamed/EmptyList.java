/*
 * A shared empty sequence: its iterator yields nothing, and every sub-source request returns the
 * same singleton, whatever the index.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyList implements IterableSource, SizedIterable {
    public static final EmptyList INSTANCE;

    static {
        INSTANCE = new EmptyList();
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final IterableSource subSource(int i) {
        return INSTANCE;
    }
}
