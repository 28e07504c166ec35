package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * A sequence whose elements are items' elements passed through mapper, lazily, once per next call
 * (kotlin's map on a sequence). Read-only.
 */
public final class SourceWrapper implements IterableSource {
    public final IterableSource items;
    public final Function1 mapper;

    public SourceWrapper(IterableSource items, Function1 mapper) {
        this.items = items;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        final Iterator source = items.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public Object next() {
                return mapper.invoke(source.next());
            }
        };
    }
}
