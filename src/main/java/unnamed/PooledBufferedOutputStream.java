/*
 * Buffers writes to a FileOutputStream in a byte array obtained from pool.d, with a requested size
 * of 65536, and handed back through pool.h on close. Small writes collect in the buffer and go out
 * whenever it fills or on flush. A large write with nothing pending skips the copy.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public final fr0 pool;
    public final FileOutputStream out;
    public byte[] buffer;
    /**
     * Count of bytes in buffer not yet written to out, kept between 0 and buffer.length.
     */
    public int pending;

    public PooledBufferedOutputStream(FileOutputStream fileOutputStream, fr0 arrayPool) {
        this.out = fileOutputStream;
        this.pool = arrayPool;
        this.buffer = (byte[]) arrayPool.d(byte[].class, 65536);
    }

    @Override
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        try {
            // The stream is closed even when flushing throws; the buffer goes back to the pool
            // only after that, and is then nulled.
            flush();
        } finally {
            outputStream.close();
        }
        byte[] bytes = this.buffer;
        if (bytes != null) {
            this.pool.h(bytes);
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int bytes = this.pending;
        OutputStream outputStream = this.out;
        if (bytes > 0) {
            outputStream.write(this.buffer, 0, this.pending);
            this.pending = 0;
        }
        outputStream.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        byte[] bytes = this.buffer;
        int bytes2 = this.pending;
        this.pending = bytes2 + 1;
        // A single byte goes into the buffer, which is written out as soon as it is full.
        bytes[bytes2] = (byte) i;
        if (this.pending == this.buffer.length && this.pending > 0) {
            this.out.write(this.buffer, 0, this.pending);
            this.pending = 0;
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        int i3 = 0;
        while (true) {
            int remaining = i2 - i3;
            int startingFrom = i + i3;
            int bytes = this.pending;
            OutputStream outputStream = this.out;
            // With nothing pending, a chunk at least one buffer long goes straight to the file.
            // Otherwise it is copied in pieces: with a 65536-byte buffer holding 60000 bytes,
            // writing 10000 copies 5536, writes the full buffer, then copies the last 4464.
            if (bytes == 0 && remaining >= this.buffer.length) {
                outputStream.write(bArr, startingFrom, remaining);
                return;
            }
            int min = Math.min(remaining, this.buffer.length - this.pending);
            System.arraycopy(bArr, startingFrom, this.buffer, this.pending, min);
            int bytes2 = this.pending + min;
            this.pending = bytes2;
            i3 += min;
            if (bytes2 == this.buffer.length && bytes2 > 0) {
                outputStream.write(this.buffer, 0, bytes2);
                this.pending = 0;
            }
            if (i3 >= i2) {
                return;
            }
        }
    }
}
