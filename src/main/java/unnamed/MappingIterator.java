/*
 * Read-only iterator that walks source.items and passes each element through source.mapper as it
 * is returned. hasNext only delegates, so each element is mapped lazily once per next call. remove
 * always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator<Object>, MappedMarker {
    public final SourceWrapper source;
    public final Iterator iterator;

    public MappingIterator(SourceWrapper source) {
        this.source = source;
        // The underlying iterator is taken once here, so source.items must already be set.
        this.iterator = ((IterableSource) source.items).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return ((MapFunction)this.source.mapper).invoke(this.iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
