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

    /** The file of that name in the app's cache folder, or null while there is none. */
    public static java.io.File getCachedFile(android.content.Context context, String name) {
        java.io.File file = new java.io.File(context.getCacheDir(), name);
        return file.exists() ? file : null;
    }

    /**
     * Writes text as the file of that name in the app's cache folder, where getCachedFile finds
     * it; a failure to write is ignored.
     */
    public static void saveToFile(android.content.Context context, String text, String name) {
        try (java.io.FileWriter writer = new java.io.FileWriter(new java.io.File(context.getCacheDir(), name))) {
            writer.write(text);
        } catch (java.io.IOException ignored) {
        }
    }

    /** Finishes the activity unless it is already finishing; a failure to finish is ignored. */
    public static void finishSafely(android.app.Activity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        } catch (RuntimeException ignored) {
        }
    }
}
