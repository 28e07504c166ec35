/*
 * DataFetcher whose kind picks the source. Kind 0 resolves a content Uri to a File through the
 * _data column. Kind 1 hands over a byte array as a ByteBuffer or a stream, depending on a JobKey
 * format. Any other kind turns the source string into a stream through
 * ProfileCache.dataUrlToStream. Results and failures go to the callback given to loadData.
 * getDataClass reports the type each kind delivers, and cleanup closes the stream that the last
 * kind keeps in extra.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MultiSourceFetcher implements DataFetcher {
    public final int kind;
    public final Object source;
    public static final String[] projection = {"_data"};
    /**
     * Depends on kind: the Uri for 0, the JobKey for 1, and for other kinds the stream opened by
     * loadData, null before that.
     */
    public Object extra;

    public MultiSourceFetcher(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Builds a kind 2 fetcher over the given string; extra stays null until loadData runs.
     */
    public MultiSourceFetcher(ProfileCache profileCache, String str) {
        this.kind = 2;
        this.source = str;
    }

    private void releaseBuffer() {
    }

    private void releaseCursor() {
    }

    private void releaseResource() {
    }

    private void releaseState() {
    }

    private void releaseStream() {
    }

    @Override // unnamed.DataFetcher
    public final void cleanup() {
        // Only kinds other than 0 and 1 keep a stream here; it must be a ByteArrayInputStream, a
        // null extra skips the close, and close errors are ignored.
        if (this.kind != 0 && this.kind != 1 && this.extra != null) {
            try {
                ((ByteArrayInputStream) this.extra).close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override // unnamed.DataFetcher
    public final void cancel() {
    }

    @Override // unnamed.DataFetcher
    public final Class getDataClass() {
        // Kind 0 yields File, kinds other than 0 and 1 yield InputStream, and kind 1 yields
        // ByteBuffer for format 28 and InputStream otherwise.
        Class cls = InputStream.class;
        if (this.kind == 0) {
            return File.class;
        }
        if (this.kind != 1) {
            return InputStream.class;
        }
        JobKey key = (JobKey) this.extra;
        if (key.format == 28) {
            cls = ByteBuffer.class;
        }
        return cls;
    }

    @Override // unnamed.DataFetcher
    public final int getDataSource() {
        // Every case, including the default, returns 1.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return 1;
        }
    }

    @Override // unnamed.DataFetcher
    public final void loadData(Priority priority, DataCallback callback) {
        Object obj = this.source;
        if (this.kind == 0) {
            // The Context in source queries the Uri in extra for the _data column only; a null
            // cursor or an empty result leaves path null.
            Cursor query = ((Context) obj).getContentResolver().query((Uri) this.extra, projection, null, null, null);
            String path = null;
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        path = query.getString(query.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    // The cursor is closed even if the lookup throws; a missing _data column
                    // throws out of loadData instead of reaching the callback.
                    query.close();
                }
            }
            // A null or empty path is reported through onLoadFailed with a FileNotFoundException
            // naming the Uri.
            if (TextUtils.isEmpty(path)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + ((Uri) this.extra)));
                return;
            }
            callback.onDataReady(new File(path));
        } else if (this.kind != 1) {
            try {
                Object dataUrlToStream = ProfileCache.dataUrlToStream((String) obj);
                // The stream is stored before delivery so cleanup can close it; an
                // IllegalArgumentException from the conversion goes to onLoadFailed instead.
                this.extra = dataUrlToStream;
                callback.onDataReady(dataUrlToStream);
            } catch (IllegalArgumentException e) {
                callback.onLoadFailed(e);
            }
        } else {
            JobKey key = (JobKey) this.extra;
            byte[] bArr = (byte[]) obj;
            // Format 28 delivers the array wrapped, not copied, as a ByteBuffer; other formats get
            // a ByteArrayInputStream over the same array that is not stored for cleanup.
            if (key.format == 28) {
                callback.onDataReady(ByteBuffer.wrap(bArr));
                return;
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            callback.onDataReady(byteArrayInputStream);
        }
    }
}
