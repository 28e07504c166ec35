package unnamed;

/** WidgetPreviewViewModel's state: the widget's archive could not be downloaded. */
public final class PreviewFailed {
    public static final PreviewFailed INSTANCE = new PreviewFailed();

    private PreviewFailed() {
    }
}
