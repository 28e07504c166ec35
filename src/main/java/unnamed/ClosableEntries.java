/*
 * Holds a list of okio sources together with an ArchiveSource, a name and a size. close() passes
 * every source to IoUtils.closeQuietly in list order.
 */
package unnamed;

import okio.Source;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

public final class ClosableEntries implements Closeable {
    public final ArchiveSource archiveSource;
    public final String name;
    public final long size;
    public final ArrayList entries;

    public ClosableEntries(ArchiveSource archiveSource, String str, long j, ArrayList arrayList, long[] jArr) {
        str.getClass();
        jArr.getClass();
        this.archiveSource = archiveSource;
        this.name = str;
        this.size = j;
        this.entries = arrayList;
    }

    @Override
    public final void close() {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            IoUtils.closeQuietly((Source) it.next());
        }
    }
}
