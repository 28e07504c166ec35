package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the EXIF data of a JPEG stream as events, one at a time through next(): the start of a
 * directory (0), a tag (1), the value of a tag met before (2), the compressed thumbnail (3), an
 * uncompressed strip (4), and the end (5). Offsets are counted from the TIFF header, as input
 * counts its bytes.
 */
public final class ExifParser {
    public static final int EVENT_START_OF_IFD = 0;
    public static final int EVENT_NEW_TAG = 1;
    public static final int EVENT_VALUE_OF_REGISTERED_TAG = 2;
    public static final int EVENT_COMPRESSED_IMAGE = 3;
    public static final int EVENT_UNCOMPRESSED_STRIP = 4;
    public static final int EVENT_END = 5;

    public static final int IFD_0 = 0;
    public static final int IFD_1 = 1;
    public static final int IFD_EXIF = 2;
    public static final int IFD_INTEROPERABILITY = 3;
    public static final int IFD_GPS = 4;

    private static final String TAG = "ExifParser";
    private static final int TAG_EXIF_IFD = 0x8769;
    private static final int TAG_GPS_IFD = 0x8825;
    private static final int TAG_INTEROPERABILITY_IFD = 0xA005;
    private static final int TAG_JPEG_INTERCHANGE_FORMAT = 0x0201;
    private static final int TAG_JPEG_INTERCHANGE_FORMAT_LENGTH = 0x0202;
    private static final int TAG_STRIP_OFFSETS = 0x0111;
    private static final int TAG_STRIP_BYTE_COUNTS = 0x0117;
    private static final int TAG_SIZE = 12;
    private static final int OFFSET_SIZE = 2;

    /** A directory to read at an offset. */
    public static final class IfdEvent {
        public final int ifd;
        public final boolean isRequested;

        IfdEvent(int ifd, boolean isRequested) {
            this.ifd = ifd;
            this.isRequested = isRequested;
        }
    }

    /** Image data at an offset: the thumbnail (type 3) or the index-th strip (type 4). */
    public static final class ImageEvent {
        public final int type;
        public final int index;

        ImageEvent(int type, int index) {
            this.type = type;
            this.index = index;
        }
    }

    public final ExifConfig config;
    /** The stream from the TIFF header on; its count is the offset the tags speak of. */
    public CountingInputStream input;
    /** What is still to be read, by offset: IfdEvent, ImageEvent or TagEvent. */
    public final TreeMap<Integer, Object> pendingEvents = new TreeMap<>();
    public ExifTag tag;
    public ExifTag stripSizeTag;
    public ExifTag compressedSizeTag;
    public ImageEvent imageEvent;
    public int currentIfd = IFD_0;

    private boolean hasExif;
    private int app1End;
    private int ifdStartOffset;
    private int tagsInIfd;
    private int ifd0Position;

    public ExifParser(BufferedInputStream stream, ExifConfig config) throws IOException, ExifFormatException {
        this.config = config;
        hasExif = seekTiffData(stream);
        input = new CountingInputStream(stream);
        if (!hasExif) {
            return;
        }
        short byteOrder = input.readShort();
        if (byteOrder == 0x4949) {
            input.buffer.order(ByteOrder.LITTLE_ENDIAN);
        } else if (byteOrder == 0x4d4d) {
            input.buffer.order(ByteOrder.BIG_ENDIAN);
        } else {
            throw new ExifFormatException("Invalid TIFF header");
        }
        if (input.readShort() != 0x002a) {
            throw new ExifFormatException("Invalid TIFF header");
        }
        long offset = readUnsignedInt();
        if (offset > Integer.MAX_VALUE) {
            throw new ExifFormatException("Invalid offset " + offset);
        }
        ifd0Position = (int) offset;
        registerIfd(IFD_0, offset);
    }

    /** Moves the stream past the JPEG markers to the TIFF header of the APP1 "Exif" segment. */
    private boolean seekTiffData(BufferedInputStream stream) throws IOException, ExifFormatException {
        CountingInputStream jpeg = new CountingInputStream(stream);
        if (jpeg.readShort() != (short) 0xFFD8) {
            throw new ExifFormatException("Invalid JPEG format");
        }
        short marker = jpeg.readShort();
        while (marker != (short) 0xFFD9 && !isSofMarker(marker)) {
            int length = jpeg.readShort() & 0xffff;
            if (marker == (short) 0xFFE1 && length >= 8) {
                int header = jpeg.readInt();
                short headerTail = jpeg.readShort();
                length -= 6;
                if (header == 0x45786966 && headerTail == 0) {
                    app1End = length;
                    return true;
                }
            }
            if (length < 2 || skipFully(jpeg, length - 2) != length - 2) {
                Log.w(TAG, "Invalid JPEG format.");
                return false;
            }
            marker = jpeg.readShort();
        }
        return false;
    }

    private static boolean isSofMarker(short marker) {
        int m = marker & 0xffff;
        return m >= 0xFFC0 && m <= 0xFFCF && m != 0xFFC4 && m != 0xFFC8 && m != 0xFFCC;
    }

    private static long skipFully(CountingInputStream in, long count) throws IOException {
        long skipped = 0;
        while (skipped < count) {
            long n = in.skip(count - skipped);
            if (n <= 0) {
                if (in.read() < 0) {
                    break;
                }
                n = 1;
            }
            skipped += n;
        }
        return skipped;
    }

    private boolean isRequested(int option) {
        return (config.options & option) != 0;
    }

    private boolean isIfdRequested(int ifd) {
        switch (ifd) {
            case IFD_0:
                return isRequested(ExifConfig.OPTION_IFD_0);
            case IFD_1:
                return isRequested(ExifConfig.OPTION_IFD_1);
            case IFD_EXIF:
                return isRequested(ExifConfig.OPTION_IFD_EXIF);
            case IFD_GPS:
                return isRequested(ExifConfig.OPTION_IFD_GPS);
            default:
                return isRequested(ExifConfig.OPTION_IFD_INTEROPERABILITY);
        }
    }

    private void registerIfd(int ifd, long offset) {
        pendingEvents.put((int) offset, new IfdEvent(ifd, isIfdRequested(ifd)));
    }

    private long readUnsignedInt() throws IOException {
        return input.readInt() & 0xffffffffL;
    }

    private void skipTo(int offset) throws IOException {
        int toSkip = offset - input.bytesRead;
        if (toSkip < 0 || skipFully(input, toSkip) != toSkip) {
            throw new IOException("Cannot skip to " + offset);
        }
    }

    /** The next event; see the class comment. */
    public int next() throws IOException, ExifFormatException {
        if (!hasExif) {
            return EVENT_END;
        }
        int offset = input.bytesRead;
        int endOfTags = ifdStartOffset + OFFSET_SIZE + TAG_SIZE * tagsInIfd;
        if (offset < endOfTags) {
            tag = readTag();
            if (tag == null) {
                return next();
            }
            checkOffsetOrImageTag(tag);
            return EVENT_NEW_TAG;
        } else if (offset == endOfTags && currentIfd == IFD_0) {
            long ifd1Offset = readUnsignedInt();
            if ((isIfdRequested(IFD_1) || isRequested(ExifConfig.OPTION_THUMBNAIL)) && ifd1Offset != 0) {
                registerIfd(IFD_1, ifd1Offset);
            }
        }
        while (!pendingEvents.isEmpty()) {
            Map.Entry<Integer, Object> entry = pendingEvents.pollFirstEntry();
            Object event = entry.getValue();
            try {
                skipTo(entry.getKey());
            } catch (IOException e) {
                Log.w(TAG, "Failed to skip to data at: " + entry.getKey(), e);
                continue;
            }
            if (event instanceof IfdEvent) {
                currentIfd = ((IfdEvent) event).ifd;
                tagsInIfd = input.readShort() & 0xffff;
                ifdStartOffset = entry.getKey();
                if (tagsInIfd * TAG_SIZE + ifdStartOffset + OFFSET_SIZE > app1End) {
                    Log.w(TAG, "Invalid size of IFD " + currentIfd);
                    return EVENT_END;
                }
                if (((IfdEvent) event).isRequested) {
                    return EVENT_START_OF_IFD;
                }
                while (input.bytesRead < ifdStartOffset + OFFSET_SIZE + TAG_SIZE * tagsInIfd) {
                    ExifTag skippedTag = readTag();
                    if (skippedTag != null) {
                        checkOffsetOrImageTag(skippedTag);
                    }
                }
                if (currentIfd == IFD_0) {
                    long ifd1Offset = readUnsignedInt();
                    if ((isIfdRequested(IFD_1) || isRequested(ExifConfig.OPTION_THUMBNAIL)) && ifd1Offset != 0) {
                        registerIfd(IFD_1, ifd1Offset);
                    }
                }
            } else if (event instanceof ImageEvent) {
                imageEvent = (ImageEvent) event;
                return imageEvent.type;
            } else {
                TagEvent tagEvent = (TagEvent) event;
                tag = tagEvent.tag;
                if (tag.type != ExifTag.TYPE_UNDEFINED) {
                    readFullTagValue(tag);
                    checkOffsetOrImageTag(tag);
                }
                if (tagEvent.isRequested) {
                    return EVENT_VALUE_OF_REGISTERED_TAG;
                }
            }
        }
        return EVENT_END;
    }

    /** Reads a directory entry: its value when it fits in 4 bytes, else where the value is. */
    private ExifTag readTag() throws IOException, ExifFormatException {
        int tagId = input.readShort() & 0xffff;
        short type = input.readShort();
        long count = readUnsignedInt();
        if (count > Integer.MAX_VALUE) {
            throw new ExifFormatException("Number of components exceeds Integer.MAX_VALUE");
        }
        if (!ExifTag.isValidType(type)) {
            Log.w(TAG, "Tag " + tagId + ": invalid data type " + type);
            skipFully(input, 4);
            return null;
        }
        ExifTag exifTag = new ExifTag(tagId, type, (int) count, currentIfd);
        int dataSize = exifTag.getDataSize();
        if (dataSize > 4) {
            long valueOffset = readUnsignedInt();
            if (valueOffset > Integer.MAX_VALUE) {
                throw new ExifFormatException("offset is larger then Integer.MAX_VALUE");
            }
            exifTag.offset = (int) valueOffset;
        } else {
            readFullTagValue(exifTag);
            skipFully(input, 4 - dataSize);
            exifTag.offset = input.bytesRead - 4;
        }
        return exifTag;
    }

    /** Registers what a tag points at: another directory, the thumbnail or the strips. */
    private void checkOffsetOrImageTag(ExifTag exifTag) {
        if (exifTag.componentCount == 0 || !exifTag.hasValue()) {
            if (exifTag.tagId == TAG_STRIP_OFFSETS && isRequested(ExifConfig.OPTION_THUMBNAIL)) {
                pendingEvents.put(exifTag.offset, new TagEvent(exifTag, false));
            }
            return;
        }
        switch (exifTag.tagId) {
            case TAG_EXIF_IFD:
                if (isIfdRequested(IFD_EXIF) || isIfdRequested(IFD_INTEROPERABILITY)) {
                    registerIfd(IFD_EXIF, exifTag.getValueAt(0));
                }
                break;
            case TAG_GPS_IFD:
                if (isIfdRequested(IFD_GPS)) {
                    registerIfd(IFD_GPS, exifTag.getValueAt(0));
                }
                break;
            case TAG_INTEROPERABILITY_IFD:
                if (isIfdRequested(IFD_INTEROPERABILITY)) {
                    registerIfd(IFD_INTEROPERABILITY, exifTag.getValueAt(0));
                }
                break;
            case TAG_JPEG_INTERCHANGE_FORMAT:
                if (isRequested(ExifConfig.OPTION_THUMBNAIL)) {
                    pendingEvents.put((int) exifTag.getValueAt(0), new ImageEvent(EVENT_COMPRESSED_IMAGE, 0));
                }
                break;
            case TAG_JPEG_INTERCHANGE_FORMAT_LENGTH:
                if (isRequested(ExifConfig.OPTION_THUMBNAIL)) {
                    compressedSizeTag = exifTag;
                }
                break;
            case TAG_STRIP_OFFSETS:
                if (isRequested(ExifConfig.OPTION_THUMBNAIL)) {
                    for (int i = 0; i < exifTag.componentCount; i++) {
                        pendingEvents.put((int) exifTag.getValueAt(i), new ImageEvent(EVENT_UNCOMPRESSED_STRIP, i));
                    }
                }
                break;
            case TAG_STRIP_BYTE_COUNTS:
                if (isRequested(ExifConfig.OPTION_THUMBNAIL)) {
                    stripSizeTag = exifTag;
                }
                break;
            default:
                break;
        }
    }

    /** Reads the tag's whole value from the stream's position. */
    public void readFullTagValue(ExifTag exifTag) throws IOException {
        int count = exifTag.componentCount;
        if (count > app1End - input.bytesRead) {
            throw new IOException("Tag value exceeds the EXIF data");
        }
        switch (exifTag.type) {
            case ExifTag.TYPE_UNSIGNED_BYTE:
            case ExifTag.TYPE_UNDEFINED: {
                byte[] bytes = new byte[count];
                int read = input.read(bytes);
                exifTag.value = read == count ? bytes : java.util.Arrays.copyOf(bytes, Math.max(read, 0));
                break;
            }
            case ExifTag.TYPE_ASCII: {
                byte[] bytes = new byte[count];
                int read = Math.max(input.read(bytes), 0);
                int end = 0;
                while (end < read && bytes[end] != 0) {
                    end++;
                }
                exifTag.value = new String(bytes, 0, end, ExifTag.US_ASCII);
                break;
            }
            case ExifTag.TYPE_UNSIGNED_SHORT: {
                long[] values = new long[count];
                for (int i = 0; i < count; i++) {
                    values[i] = input.readShort() & 0xffff;
                }
                exifTag.value = values;
                break;
            }
            case ExifTag.TYPE_UNSIGNED_LONG: {
                long[] values = new long[count];
                for (int i = 0; i < count; i++) {
                    values[i] = readUnsignedInt();
                }
                exifTag.value = values;
                break;
            }
            case ExifTag.TYPE_LONG: {
                long[] values = new long[count];
                for (int i = 0; i < count; i++) {
                    values[i] = input.readInt();
                }
                exifTag.value = values;
                break;
            }
            case ExifTag.TYPE_UNSIGNED_RATIONAL:
            case ExifTag.TYPE_RATIONAL: {
                boolean signed = exifTag.type == ExifTag.TYPE_RATIONAL;
                long[][] values = new long[count][2];
                for (int i = 0; i < count; i++) {
                    values[i][0] = signed ? input.readInt() : readUnsignedInt();
                    values[i][1] = signed ? input.readInt() : readUnsignedInt();
                }
                exifTag.value = values;
                break;
            }
            default:
                break;
        }
    }
}
