package unnamed;

/** A theme's download was cancelled. */
public final class DownloadCancelled extends ResultBase {
    public static final DownloadCancelled INSTANCE = new DownloadCancelled();

    private DownloadCancelled() {
    }
}
