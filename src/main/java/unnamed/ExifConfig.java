package unnamed;

/** What an EXIF parse reads: a set of OPTION_* flags, all of them by default. */
public final class ExifConfig {
    public static final int OPTION_IFD_0 = 1;
    public static final int OPTION_IFD_1 = 1 << 1;
    public static final int OPTION_IFD_EXIF = 1 << 2;
    public static final int OPTION_IFD_GPS = 1 << 3;
    public static final int OPTION_IFD_INTEROPERABILITY = 1 << 4;
    public static final int OPTION_THUMBNAIL = 1 << 5;

    public int options = OPTION_IFD_0 | OPTION_IFD_1 | OPTION_IFD_EXIF | OPTION_IFD_GPS
            | OPTION_IFD_INTEROPERABILITY | OPTION_THUMBNAIL;
}
