/*
 * Wraps a source so that the end of the stream is recorded once: the first -1 from the delegate
 * sets eof and calls onEof, and later reads return -1 without touching the delegate. Closing
 * before eof also calls onEof, so onEof fires at most once per stream, and reading after close
 * throws.
 */
package unnamed;

import okio.Buffer;

public final class EofTrackingSource extends ForwardingSource {
    public boolean eof;

    public EofTrackingSource(IconMetrics delegate) {
        super(delegate);
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        sink.getClass();
        if (!closed) {
            if (this.eof) {
                return -1L;
            } else {
                // asks the delegate for at most byteCount bytes
                long read = super.read(sink, byteCount);

                if (read == -1L) {
                    this.eof = true;
                    this.onEof();
                    return -1L;
                } else {
                    return read;
                }
            }
        } else {
            CompatHelper.throwIllegalState("closed");
            return 0L;
        }
    }

    @Override
    public final void close() {
        if (!closed) {
            if (!this.eof) {
                this.onEof();
            }

            closed = true;
        }

    }
}
