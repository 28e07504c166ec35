/*
 * Stream over a DiskCache entry that lowers the entry's writeCount on close, holding the cache's
 * lock. When the count reaches zero while the entry is still writable, it calls finishEntry.
 */
package unnamed;

import java.io.IOException;

public final class RefCountedStream extends DelegatingSource {
    public boolean closed;
    public final DiskCache owner;
    public final DiskCacheEntry holder;

    public RefCountedStream(FileSource sink, DiskCache entry, DiskCacheEntry file) {
        super(sink);
        this.owner = entry;
        this.holder = file;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // A second close still closes the delegate but never lowers the count again.
        if (!this.closed) {
            this.closed = true;
            DiskCache cache = this.owner;
            DiskCacheEntry dEntry = this.holder;
            synchronized(cache) {
                --dEntry.writeCount;
                if (dEntry.writeCount == 0 && dEntry.writable) {
                    cache.finishEntry(dEntry);
                }

            }
        }
    }
}
