package unnamed;

import java.io.IOException;

/** Reads an image header byte by byte: unsigned bytes, big-endian shorts, and skips. */
public interface ByteReader {
    int readBigEndianShort() throws IOException;

    short readByte() throws IOException;

    long skip(long byteCount) throws IOException;
}
