package unnamed;

/**
 * Shared settings of the cloud config: configUrl is the address the application sets at start.
 */
public final class CollectionsBase {
    public static String configUrl;
    /** When an interstitial was last shown (System.currentTimeMillis()), 0 before the first. */
    public static long lastAdShownTime;

    private CollectionsBase() {
    }

    /** Called once an interstitial is shown over activity: notes the time. */
    public static void onAdShown(android.app.Activity activity) {
        lastAdShownTime = System.currentTimeMillis();
    }
}
