/*
 * Owns an ArchiveSource over a directory and forwards close and flush to it; put drops any cache
 * entry stored under the MD5 key of a request's URL.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class DiskCacheWriter implements Closeable, Flushable
{
    public final ArchiveSource cache;

    public DiskCacheWriter( final File directory )
    {
        this.cache = new ArchiveSource( directory, TaskRunner.h );
    }

    @Override
    public final void close()
    {
        this.cache.close();
    }

    /**
     * Forces any buffered output bytes to be written out to the stream.
     */
    @Override
    public final void flush()
    {
        this.cache.flush();
    }

    public final void put( CacheRequest request ) throws IOException, NoSuchAlgorithmException
    {
        final ArchiveSource archiveSource = this.cache;
        final String md5Key = MiscHelpers.md5Digest( (RequestUrl) request.url );
        // Every step holds the archive's lock, and the archive is initialized and checked for
        // closure before the key is validated and looked up.
        synchronized( archiveSource )
        {
            archiveSource.initialize();
            archiveSource.checkNotClosed();
            ArchiveSource.validateKey( md5Key );
            DiskCacheEntry lookupEntry = (DiskCacheEntry) archiveSource.lruEntries.get( md5Key );
            if( lookupEntry != null )
            {
                archiveSource.removeEntry( lookupEntry );
                // 10485760 bytes is 10 × 1024 × 1024; when the size is at or under it after the
                // removal, trimFailed is cleared.
                if( archiveSource.size <= 10485760L )
                {
                    archiveSource.trimFailed = false;
                }
            }
        }
    }

    public final synchronized void trackCacheHit()
    {
    }
}
