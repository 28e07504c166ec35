package unnamed;

import java.util.HashMap;
import java.util.Map;

/** One EXIF directory (0 IFD0, 1 IFD1, 2 Exif, 3 Interoperability, 4 GPS) and its tags by id. */
public final class IfdData {
    public final int id;
    public final Map<Integer, ExifTag> tags = new HashMap<>();

    public IfdData(int id) {
        this.id = id;
    }
}
