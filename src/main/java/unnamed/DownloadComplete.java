package unnamed;

/** A theme's download and unpacking finished. */
public final class DownloadComplete extends ResultBase {
    public static final DownloadComplete INSTANCE = new DownloadComplete();

    private DownloadComplete() {
    }
}
