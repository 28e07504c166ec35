package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * One tag of an EXIF directory: its id, data type, component count, the directory (IFD) it is in,
 * and its value, or, while the value lies further on in the stream, the offset it is at.
 */
public final class ExifTag {
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;

    public static final short TYPE_UNSIGNED_BYTE = 1;
    public static final short TYPE_ASCII = 2;
    public static final short TYPE_UNSIGNED_SHORT = 3;
    public static final short TYPE_UNSIGNED_LONG = 4;
    public static final short TYPE_UNSIGNED_RATIONAL = 5;
    public static final short TYPE_UNDEFINED = 7;
    public static final short TYPE_LONG = 9;
    public static final short TYPE_RATIONAL = 10;

    /** Bytes per component of each data type (index = type). */
    private static final int[] TYPE_SIZES = {0, 1, 1, 2, 4, 8, 0, 1, 0, 4, 8};

    public final int tagId;
    public final short type;
    public int componentCount;
    public int ifd;
    /** Where the value is, counted from the TIFF header, when it did not fit in the entry. */
    public int offset;
    /** byte[], String, long[] (the integer types) or long[][] (numerator, denominator) pairs. */
    public Object value;

    public ExifTag(int tagId, short type, int componentCount, int ifd) {
        this.tagId = tagId;
        this.type = type;
        this.componentCount = componentCount;
        this.ifd = ifd;
    }

    public static boolean isValidType(short type) {
        return type >= 1 && type < TYPE_SIZES.length && TYPE_SIZES[type] != 0;
    }

    /** The size of the whole value in bytes; values of at most 4 bytes sit in the entry itself. */
    public int getDataSize() {
        return TYPE_SIZES[type] * componentCount;
    }

    public boolean hasValue() {
        return value != null;
    }

    /** The index-th number of an integer value; 0 where there is none. */
    public long getValueAt(int index) {
        if (value instanceof long[] && index < ((long[]) value).length) {
            return ((long[]) value)[index];
        }
        if (value instanceof byte[] && index < ((byte[]) value).length) {
            return ((byte[]) value)[index] & 0xff;
        }
        return 0;
    }
}
