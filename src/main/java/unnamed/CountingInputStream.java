/*
 * Passes reads and skips through to a buffered stream, adding each byte count to bytesRead, and
 * decodes big-endian ints and shorts from a reused eight-byte array.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CountingInputStream extends FilterInputStream {
    public int bytesRead = 0;
    /**
     * Shared by readInt and readShort; buffer wraps this same array, so the bytes read into it are
     * what getInt and getShort decode.
     */
    public final byte[] scratch = new byte[8];
    public final ByteBuffer buffer;

    public CountingInputStream(BufferedInputStream bufferedInputStream) {
        super(bufferedInputStream);
        this.buffer = ByteBuffer.wrap(scratch);
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        int read = in.read(bytes);
        this.bytesRead += read >= 0 ? read : 0;
        return read;
    }

    public final int readInt() throws IOException {
        // A short read, even one before end of stream, throws EOFException.
        if (read(scratch, 0, 4) == 4) {
            ByteBuffer byteBuffer = this.buffer;
            ((Buffer) byteBuffer).rewind();
            // The rewind puts the position back to 0, so bytes 00 00 01 02 decode as 258; the read
            // above goes through this class, so those four bytes are counted.
            return byteBuffer.getInt();
        }
        throw new EOFException();
    }

    public final short readShort() throws IOException {
        if (read(scratch, 0, 2) == 2) {
            ByteBuffer byteBuffer = this.buffer;
            ((Buffer) byteBuffer).rewind();
            return byteBuffer.getShort();
        }
        throw new EOFException();
    }

    @Override
    public final long skip(long count) throws IOException {
        long skip = in.skip(count);
        // The skipped count is added and the sum is cast back to int, so a skip of 0 adds nothing.
        this.bytesRead = (int) (this.bytesRead + skip);
        return skip;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int read = in.read(bytes, offset, length);
        this.bytesRead += read >= 0 ? read : 0;
        return read;
    }

    @Override
    public final int read() throws IOException {
        int read = in.read();
        // A single byte counts as 1, and end of stream returns -1 and adds 0.
        this.bytesRead += read >= 0 ? 1 : 0;
        return read;
    }
}
