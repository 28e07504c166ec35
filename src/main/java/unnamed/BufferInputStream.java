/*
 * Lets code that expects java.io.InputStream read bytes from an okio-style source. Every method
 * switches on type. For type 0 it reads the in-memory Buffer directly. For other types it serves
 * bytes from the BufferedSource's buffer, pulling at most 8192 bytes from upstream only when that
 * buffer is empty. A closed BufferedSource is reported through ExceptionLogger.checkState before
 * any read. Reads remove bytes from the buffer, so the buffer and this stream share one position.
 */
package unnamed;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Adapts a Source to InputStream. Type 0 reads straight from a Buffer. Any other value treats the
 * source as a BufferedSource, which refills its buffer from an upstream source when needed.
 */
public final class BufferInputStream extends InputStream {

    /**
     * Type 0 means Buffer, any other value means BufferedSource. transferTo takes its fast path
     * only for 1 and hands other values to the default.
     */
    public final int type;

    public final Source source;

    public BufferInputStream(Source source, int type) {
        super();
        this.type = type;
        this.source = source;
    }

    private final void noop() {
    }

    @Override
    public final int available() {
        int i = this.type;
        Source source = this.source;
        switch (i) {
            case 0:
                Buffer buffer = (Buffer) source;
                // Clamps the long size into int range, e.g. 3,000,000,000 buffered bytes reports
                // 2147483647.
                return (int) Math.min(buffer.size, 2147483647L);
            default:
                BufferedSource bufferedSource = (BufferedSource) source;
                // If checkState returns without throwing, the method reports 0.
                if (bufferedSource.closed) {
                    ExceptionLogger.checkState("closed");
                    return 0;
                }
                // Counts only bytes already buffered and never pulls from upstream.
                return (int) Math.min(bufferedSource.buffer.size, 2147483647L);
        }
    }

    @Override
    public final void close() throws IOException {
        int i = this.type;
        Source source = this.source;
        switch (i) {
            case 0:
                // Closing a plain Buffer is a no-op, so its bytes remain.
                return;
            default:
                ((BufferedSource) source).close();
                return;
        }
    }

    @Override
    public final int read() {
        int i = this.type;
        Source source = this.source;
        switch (i) {
            case 0:
                Buffer buffer = (Buffer) source;
                // Masking with 255 maps the signed byte into 0–255, so a byte of -1 comes back as
                // 255 and -1 can only mean end of data.
                return buffer.size > 0 ? buffer.readByte() & 255 : -1;
            default:
                BufferedSource bufferedSource = (BufferedSource) source;
                Buffer buffer2 = bufferedSource.buffer;
                if (bufferedSource.closed) {
                    ExceptionLogger.checkState("closed");
                    return 0;
                }
                // Refills only when the buffer is empty, with one upstream read of up to 8192
                // bytes. Upstream returning -1 marks the end.
                if (buffer2.size == 0 && bufferedSource.source.read(buffer2, 8192L) == -1) {
                    return -1;
                }
                return buffer2.readByte() & 255;
        }
    }

    @Override
    public final String toString() {
        int i = this.type;
        Source source = this.source;
        switch (i) {
            case 0:
                return ((Buffer) source) + ".inputStream()";
            default:
                return ((BufferedSource) source) + ".inputStream()";
        }
    }

    /**
     * Drains the buffer straight from its segments into the stream and refills until upstream is
     * exhausted. It returns the total number of bytes written.
     */
    @Override
    public long transferTo(OutputStream outputStream) throws IOException {
        switch (this.type) {
            case 1:
                if (outputStream == null) {
                    throw null;
                }
                BufferedSource bufferedSource = (BufferedSource) this.source;
                Buffer buffer = bufferedSource.buffer;
                long total = 0;
                if (bufferedSource.closed) {
                    ExceptionLogger.checkState("closed");
                } else {
                    while (buffer.size != 0 || bufferedSource.source.read(buffer, 8192L) != -1) {
                        long remaining = buffer.size;
                        total += remaining;
                        AppUtils.checkOffsetAndCount(remaining, 0L, remaining);
                        Segment segment = buffer.head;
                        while (remaining > 0) {
                            segment.getClass();
                            int segmentSize = segment.limit - segment.pos;
                            // Writes the smaller of what is left and what this segment holds, e.g.
                            // pos 100 and limit 8192 gives 8092.
                            int min = (int) Math.min(remaining, segmentSize);
                            outputStream.write(segment.data, segment.pos, min);
                            int pos = segment.pos + min;
                            segment.pos = pos;
                            long written = min;
                            long size = buffer.size;
                            buffer.size = size - written;
                            remaining -= written;
                            // An emptied segment is unlinked. The head moves to the next segment
                            // before the old one goes back to the pool.
                            if (pos == segment.limit) {
                                Segment next = segment.pop();
                                buffer.head = next;
                                SegmentPool.recycle(segment);
                                segment = next;
                            }
                        }
                    }
                }
                return total;
            default:
                // Other types use InputStream's default copy loop, which goes through read(byte[],
                // int, int).
                return super.transferTo(outputStream);
        }
    }

    @Override
    public final int read(byte[] bytes, int offset, int byteCount) {
        int kind = this.type;
        Source source = this.source;
        if (bytes == null) {
            throw null;
        }
        switch (kind) {
            case 0:
                return ((Buffer) source).read(bytes, offset, byteCount);
            default:
                BufferedSource bufferedSource = (BufferedSource) source;
                Buffer buffer = bufferedSource.buffer;
                if (bufferedSource.closed) {
                    ExceptionLogger.checkState("closed");
                    return 0;
                }
                // Bounds are checked before any refill, so bad arguments fail without pulling from
                // upstream.
                AppUtils.checkOffsetAndCount(bytes.length, offset, byteCount);
                if (buffer.size == 0 && bufferedSource.source.read(buffer, 8192L) == -1) {
                    return -1;
                }
                // This can return fewer bytes than asked: only what the buffer holds after at most
                // one refill.
                return buffer.read(bytes, offset, byteCount);
        }
    }
}
