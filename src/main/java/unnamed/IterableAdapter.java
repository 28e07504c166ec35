/*
 * Adapts one of several sources to an Iterator, chosen by kind. Kind 0 wraps a boolean array, 1 a
 * List, 2 an AdapterIterator over this adapter and 3 a channel built from a Function2; any other
 * kind casts the source itself to Iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class IterableAdapter implements IterableSource {
    public final int kind;
    public final Object source;

    public IterableAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        Object source = this.source;

        switch (kind) {
            case 0:
                return new BooleanArrayIterator((boolean[]) source);

            case 1:
                return ((List) source).iterator();

            case 2:
                return new AdapterIterator(this);

            case 3:
                return MiscHelpers.createCoroutineChannel((Function2) source);

            default:
                return (Iterator) source;
        }
    }
}
