/*
 * Decompresses bytes from a buffered source into a segmented sink buffer using
 * java.util.zip.Inflater. When the inflater needs input, each read hands it the whole head segment
 * of the source. It then inflates into the sink's writable tail segment and skips exactly the
 * bytes the inflater consumed, so source and inflater stay in step. pendingBytes holds how many
 * handed-over bytes have not yet been skipped, and close ends the inflater and closes the source
 * only once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements DataSource {
    /**
     * Count of source bytes passed to setInput and not yet skipped from the source buffer.
     */
    public int pendingBytes;
    public boolean closed;
    public final BufferedDataSource source;
    public final Inflater inflater;

    public InflaterSource(BufferedDataSource source, Inflater inflater) {
        super();
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        try {
            // A zero-byte request on an open source returns at once without touching the inflater.
            if (byteCount == 0L && !this.closed) {
                return 0L;
            }
            while (!this.closed) {
                BufferSegment segment = sink.writableSegment(1);
                // Caps output at the free room left in the 8192-byte segment; e.g. limit 8000 and
                // byteCount 500 give 192.
                int toRead = (int) Math.min(byteCount, 8192 - segment.limit);
                boolean needsInput = this.inflater.needsInput();
                try {
                    // The inflater reads straight from the source head segment's array, offered
                    // from pos to limit only.
                    if (needsInput && !this.source.exhausted()) {
                        BufferSegment head = this.source.buffer.head;
                        int limit = head.limit;
                        int pos = head.pos;
                        int available = this.pendingBytes = limit - pos;
                        this.inflater.setInput(head.data, pos, available);
                    }
                    int inflated = this.inflater.inflate(segment.data, segment.limit, toRead);
                    int held = this.pendingBytes;
                    if (held != 0) {
                        // give back the bytes the inflater has consumed
                        int consumed = held - this.inflater.getRemaining();
                        // E.g. 100 held with 30 still remaining means 70 consumed, so pendingBytes
                        // drops to 30 and 70 bytes are skipped.
                        this.pendingBytes -= consumed;
                        this.source.skip(consumed);
                    }
                    long result;
                    if (inflated > 0) {
                        segment.limit += inflated;
                        long size = sink.size;
                        result = inflated;
                        sink.size = size + result;
                    } else {
                        // A writable segment that stayed empty is unlinked from the sink and
                        // recycled, so the sink keeps no empty segment.
                        if (segment.pos == segment.limit) {
                            sink.head = segment.pop();
                            SegmentRecycler.recycle(segment);
                        }
                        result = 0L;
                    }
                    if (result > 0L) {
                        return result;
                    }
                } catch (DataFormatException e) {
                    // Corrupt compressed data surfaces as an IOException wrapping the format
                    // error.
                    throw new IOException(e);
                }

                // No output yet and the stream is neither finished nor waiting for a dictionary:
                // more input is needed, so loop unless the source has run dry.
                if (!this.inflater.finished() && !this.inflater.needsDictionary()) {
                    if (this.source.exhausted()) {
                        throw new EOFException("source exhausted prematurely");
                    }
                    continue;
                }
                // -1 signals end of stream once the inflater has finished or needs a preset
                // dictionary.
                return -1L;
            }
            // Reached only when the source is already closed.
            CheckHelpers.throwIllegalState("closed");
            return 0L;
        } catch (Throwable thrown) {
            // Rethrows IOException and every other throwable unchanged, though read declares no
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final StreamTimeout timeout() {
        // Uses the timeout of the source that underlies the buffered source.
        return this.source.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // A second close does nothing; closed is set after the inflater ends and before the source
        // closes.
        if (closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
