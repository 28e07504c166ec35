package unnamed;

/** The EXIF data in an image is malformed. */
public class ExifFormatException extends Exception {
    public ExifFormatException(String message) {
        super(message);
    }
}
