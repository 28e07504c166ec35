/*
 * Tracks one cache key's two on-disk value files and opens them for reading as a snapshot. The
 * constructor fixes the clean and temporary file paths in the owning cache's directory.
 * openEntries checks the ready, stale and editor state to decide whether a snapshot may be taken,
 * then opens both files. It hands them to a ClosableEntries together with a copy of the lengths
 * and the sequence value. When the cache does not read directly, each opened source is wrapped,
 * and the entry's openSources count rises for each one.
 */
package unnamed;

import okio.Source;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public final class DiskCacheEntry {
    public final String key;
    public final long[] lengths;
    public final ArrayList files;
    public final ArrayList tempFiles;
    public boolean ready;
    public boolean stale;
    public Closeable2 editor;
    public int openSources;
    public long sequence;
    public final ArchiveSource cache;

    public DiskCacheEntry(ArchiveSource archiveSource, String str) {
        str.getClass();
        this.cache = archiveSource;
        this.key = str;
        archiveSource.getClass();
        this.lengths = new long[2];
        this.files = new ArrayList();
        this.tempFiles = new ArrayList();
        // Names are built by appending the index to "key." and cutting the builder back after each
        // pair, so key "abc" yields abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.files.add(new File(this.cache.directory, sb.toString()));
            sb.append(".tmp");
            this.tempFiles.add(new File(this.cache.directory, sb.toString()));
            sb.setLength(length);
        }
    }

    public final ClosableEntries openEntries() {
        byte[] bytes = IoUtils.sharedBytes;
        if (this.ready) {
            ArchiveSource archiveSource = this.cache;
            // Without direct reads, an entry that has an editor or is stale yields no snapshot;
            // with direct reads these flags are not checked.
            if (!archiveSource.directReads && (this.editor != null || this.stale)) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            // The lengths are cloned so that later changes to this entry's array do not reach the
            // snapshot.
            long[] lengthsCopy = (long[]) this.lengths.clone();
            int i = 0;
            while (i < 2) {
                try {
                    File file = (File) this.files.get(i);
                    file.getClass();
                    Logger logger = CacheLogger.logger;
                    FileSource fileSource = new FileSource(1, new FileInputStream(file), TimeLimit.DEFAULT);
                    if (archiveSource.directReads) {
                        arrayList.add(fileSource);
                    } else {
                        // Each wrapped stream raises openSources by one, and the wrapper is given
                        // both the cache and this entry.
                        this.openSources++;
                        RefCountedStream refCountedStream = new RefCountedStream(fileSource, archiveSource, this);
                        arrayList.add(refCountedStream);
                    }
                    i++;
                } catch (FileNotFoundException unused) {
                    // If either file is missing, the sources already opened are closed, the entry
                    // is removed from the cache and no snapshot is returned; an IOException from
                    // the removal is ignored.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        IoUtils.closeQuietly((Source) it.next());
                    }
                    try {
                        // removeEntry does not declare the IOException it can throw
                        if (false) {
                            throw (IOException) null;
                        }
                        archiveSource.removeEntry(this);
                    } catch (IOException unused2) {
                    }
                    return null;
                }
            }
            return new ClosableEntries(this.cache, this.key, this.sequence, arrayList, lengthsCopy);
        }
        return null;
    }
}
