package unnamed;

/** WidgetPreviewViewModel's state: the widget is on the device (or built in) and can be applied. */
public final class PreviewReady {
    public static final PreviewReady INSTANCE = new PreviewReady();

    private PreviewReady() {
    }
}
