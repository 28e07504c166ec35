/*
 * Wraps an okio Source and keeps a running count of bytes read through it. Whenever that count
 * changes while the owner's source field is non-null, it posts a DispatchRunnable to the owner's
 * main-thread handler.
 */
package unnamed;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

public final class ProgressTrackingSource extends ForwardingSource {
    public final DelegatingDataSource owner;
    public long totalBytes = 0;
    public long lastNotifiedBytes = 0;

    public ProgressTrackingSource(final DelegatingDataSource owner, final Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final long read(final Buffer sink, final long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // End of stream returns -1, which adds nothing; reading 8192 bytes and then hitting the
        // end leaves totalBytes at 8192.
        this.totalBytes += bytesRead == -1 ? 0 : bytesRead;
        // Comparing with lastNotifiedBytes skips a post when a read added no bytes, such as a
        // zero-byte read or end of stream.
        if (this.owner.source != null && this.lastNotifiedBytes != this.totalBytes) {
            this.lastNotifiedBytes = this.totalBytes;
            DelegatingDataSource.MAIN_HANDLER.post(new DispatchRunnable(this, 9));
        }
        return bytesRead;
    }
}
