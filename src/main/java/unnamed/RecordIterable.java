/*
 * Presents a SourceWrapper as an Iterable: each iterator() call creates a new SourceIterator over
 * the same source object.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class RecordIterable implements Iterable, KMappedMarker {
    public final SourceWrapper source;

    public RecordIterable(SourceWrapper sourceWrapper) {
        this.source = sourceWrapper;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new SourceIterator(this.source);
    }
}
