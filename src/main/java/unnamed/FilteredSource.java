package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

/**
 * The values of source for which predicate answers matchValue (true keeps the matches, false the
 * rest).
 */
public final class FilteredSource implements IterableSource {
    public final IterableSource source;
    public final boolean matchValue;
    public final Function1 predicate;

    public FilteredSource(IterableSource source, boolean matchValue, Function1 predicate) {
        this.source = source;
        this.matchValue = matchValue;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FileTreeWalkIterator(this);
    }
}
