/*
 * Groups shared services for a screen: executors, pools, caches, a codec and an item list, all
 * public fields assigned from outside. The constructor creates only the entry map, fixes capacity
 * at 4 and installs a default UrlCodec.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.List;

public final class ScreenState {
    public final ArrayMap entries;
    public final int capacity;
    public ListenerProvider listenerProvider;
    public EntryCache entryCache;
    public StoreFactory storeFactory;
    public ImagePool imagePool;
    public DelegatingExecutor executor;
    public DelegatingExecutor secondExecutor;
    public DelegatingExecutor thirdExecutor;
    public CoreService coreService;
    public ProfileCache profileCache;
    public List items;
    public ArrayPool arrayPool;
    public SizeProvider sizeProvider;
    public Codec codec;

    public ScreenState() {
        this.entries = new ArrayMap();
        this.capacity = 4;
        this.codec = new UrlCodec(7);
    }
}
