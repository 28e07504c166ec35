package unnamed;

import java.nio.ByteOrder;
import java.util.ArrayList;

/** The EXIF data of an image: its directories, its JPEG thumbnail or its uncompressed strips. */
public final class ExifData {
    public final ByteOrder byteOrder;
    public final IfdData[] ifds = new IfdData[5];
    public byte[] thumbnail;
    public final ArrayList strips = new ArrayList();

    public ExifData(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }
}
