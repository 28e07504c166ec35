package unnamed;

/** The step of a theme download while it runs (ThemeDownloadCoroutine puts it on downloadState first). */
public final class LoadingResult extends ResultBase {
    public static final LoadingResult instance = new LoadingResult();

    private LoadingResult() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
