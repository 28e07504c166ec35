/*
 * Maps each triple of classes to a load path entry in a map guarded by its own lock. put stores
 * the shared EMPTY_LOAD_PATH entry when given null, so a lookup can tell a path cached as empty
 * from a key that was never cached.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    public static final LoadPathEntry EMPTY_LOAD_PATH = new LoadPathEntry(Object.class, Object.class, Object.class,
            Collections.singletonList(
                    new DecodePathEntry(Object.class, Object.class, Object.class, Collections.emptyList(), new JobKey(11), null)),
            null);
    public final ArrayMap<ClassTripleKey, LoadPathEntry> cache = new ArrayMap<>();
    public final AtomicReference<ClassTripleKey> pendingKey = new AtomicReference<>();

    public final void put(Class<?> cls, Class<?> cls2, Class<?> cls3, LoadPathEntry loadPath) {
        // ArrayMap has no locking of its own, so each access to cache synchronizes on the map
        // itself.
        synchronized (cache) {
            cache.put(new ClassTripleKey(cls, cls2, cls3), loadPath == null ? EMPTY_LOAD_PATH : loadPath);
        }
    }
}
