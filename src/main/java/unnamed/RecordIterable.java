package unnamed;

import java.util.Iterator;

/**
 * Each call to iterator() starts a new SourceIterator over the same source.
 */
public final class RecordIterable implements Iterable, MapMarker {
    public final SourceWrapper source;

    public RecordIterable(SourceWrapper sourceWrapper) {
        this.source = sourceWrapper;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new SourceIterator(this.source);
    }
}
