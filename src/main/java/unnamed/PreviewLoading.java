package unnamed;

/** WidgetPreviewViewModel's state: the widget's archive is being downloaded. */
public final class PreviewLoading {
    public static final PreviewLoading INSTANCE = new PreviewLoading();

    private PreviewLoading() {
    }
}
