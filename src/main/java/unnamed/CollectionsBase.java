package unnamed;

/**
 * Shared settings of the cloud config: configUrl is the address the application sets at start.
 */
public final class CollectionsBase {
    public static String configUrl;

    private CollectionsBase() {
    }
}
