package unnamed;

import java.io.IOException;

/** The stream ended before the bytes a reader asked for arrived. */
public class ShortReadException extends IOException {
    public ShortReadException() {
        super("Unexpectedly reached end of a file");
    }
}
