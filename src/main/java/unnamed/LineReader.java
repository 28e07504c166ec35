/*
 * Reads lines from a file stream through an 8192-byte buffer, where pos and end mark the unread
 * window. A line ends at LF. Lines found within one buffer fill have a trailing CR dropped; a line
 * that spans refills is collected in a CharsetByteStream. Each read and the close are synchronized
 * on the stream. If the file ends before a newline, readLine throws EOFException and the partial
 * line is not returned.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public int pos;
    public int end;
    public final FileInputStream in;
    public final Charset charset;
    public byte[] buf;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        if (charset == null) {
            // A null charset throws NullPointerException.
            throw null;
        }
        // Only a single charset is accepted.
        if (!charset.equals(LineCharsets.SUPPORTED)) {
            Errors.fail("Unsupported encoding");
            throw null;
        }
        this.in = fileInputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public final String readLine() throws IOException {
        InputStream inputStream = this.in;
        synchronized (inputStream) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            // An empty window triggers a refill; a read of -1 at this point means the file is
            // exhausted.
            if (this.pos >= this.end) {
                byte[] buffer = this.buf;
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            for (int index = this.pos; index != this.end; index++) {
                if (this.buf[index] == 10) {
                    int start = this.pos;
                    int lineEnd = index;
                    // A CR is dropped only when it lies inside the current window. Example: buffer
                    // bytes "ab\r\ncd" return "ab" and leave pos at 4.
                    if (index != start && this.buf[index - 1] == 13) {
                        lineEnd = index - 1;
                    }
                    String line = new String(this.buf, start, lineEnd - start, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
            }
            // The initial capacity is the leftover byte count plus 80; for example, 30 leftover
            // bytes gives 110.
            CharsetByteStream charsetByteStream = new CharsetByteStream(this, (this.end - this.pos) + 80);
            while (true) {
                byte[] buffer = this.buf;
                int start = this.pos;
                charsetByteStream.write(buffer, start, this.end - start);
                // end is set to -1 before the read. If the read throws, the next call sees pos >=
                // end and refills, rather than copying the same bytes into a line again.
                this.end = -1;
                InputStream stream = this.in;
                byte[] readBuffer = this.buf;
                int count = stream.read(readBuffer, 0, readBuffer.length);
                if (count == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = count;
                // After a refill, scanning starts at 0. Bytes before a newline are appended only
                // when there are some, so a newline at index 0 just ends the collected line.
                for (int index = 0; index != this.end; index++) {
                    if (this.buf[index] == 10) {
                        int lineStart = this.pos;
                        if (index != lineStart) {
                            charsetByteStream.write(this.buf, lineStart, index - lineStart);
                        }
                        this.pos = index + 1;
                        return charsetByteStream.toString();
                    }
                }
            }
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        InputStream inputStream = this.in;
        synchronized (inputStream) {
            if (this.buf != null) {
                // Setting buf to null makes a second close a no-op and makes later readLine calls
                // throw IOException.
                this.buf = null;
                inputStream.close();
            }
        }
    }
}
