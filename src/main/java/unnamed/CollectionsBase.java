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

    /** A copy of the pair: its first and second values in a new Pair (ActionTask kind 0). */
    public static kotlin.Pair copyState(kotlin.Pair state) {
        return new kotlin.Pair(state.getFirst(), state.getSecond());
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

    /** The launchable apps with their icons (as AppEntry), for a list screen's view model. */
    public static java.util.List loadItems(android.content.Context context) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        android.content.Intent main = new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        java.util.ArrayList<AppEntry> items = new java.util.ArrayList<>();
        for (android.content.pm.ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            AppEntry entry = new AppEntry();
            entry.label = String.valueOf(info.loadLabel(pm));
            entry.packageName = info.activityInfo.packageName;
            entry.componentName = new android.content.ComponentName(entry.packageName, info.activityInfo.name);
            entry.component = entry.componentName;
            entry.intent = new android.content.Intent(main).setComponent(entry.componentName);
            entry.icon = info.loadIcon(pm);
            items.add(entry);
        }
        items.sort((a, b) -> a.label.compareToIgnoreCase(b.label));
        return items;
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
