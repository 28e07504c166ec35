package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The process-wide in-memory cache of small values by key, least recently used first out once it
 * holds more than maxEntries.
 */
public final class LauncherCache {
    public final int maxEntries;
    private final LinkedHashMap<String, Object> entries;

    public LauncherCache() {
        this(256);
    }

    public LauncherCache(int maxEntries) {
        this.maxEntries = maxEntries;
        this.entries = new LinkedHashMap<String, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
                return size() > LauncherCache.this.maxEntries;
            }
        };
    }

    public synchronized Object get(String key) {
        return entries.get(key);
    }

    public synchronized void put(String key, Object value) {
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    public synchronized void clear() {
        entries.clear();
    }

    public synchronized int size() {
        return entries.size();
    }
}
