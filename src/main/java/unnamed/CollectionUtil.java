package unnamed;

import android.content.Context;

import java.util.Locale;

/** Small helpers for collections and the user's locale. */
public final class CollectionUtil {
    /** The application's context, kept by init when the application starts. */
    public static Context appContext;

    /** The advertising id DispatchRunnable2 kind 5 last read off the main thread; null until then. */
    public static String cachedValue;

    private CollectionUtil() {
    }

    /** What load read: value is the device's advertising id ("" when none can be had). */
    public static final class AdIdInfo {
        public final String value;

        AdIdInfo(String value) {
            this.value = value;
        }
    }

    /** Reads the advertising id through the ad SDK's helper (the same one AdStatistics reports); may block. */
    public static AdIdInfo load(Context context) {
        return new AdIdInfo(com.charging.util.AdvertisingIdUtil.getAdvertisingId(context));
    }

    /** Keeps the application's context (never an activity's) for the helpers that need one. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The country of the user's locale ("US"), or "" when it has none. */
    public static String getCountryCode() {
        String country = Locale.getDefault().getCountry();
        return country == null ? "" : country;
    }

    /** How many preset colours a first run picks for the colour section: one row of its grid. */
    public static int getDefaultColorCount(Context context) {
        return context.getResources().getInteger(com.sp.launcher.R.integer.color_grid_columns);
    }

    /** How many colours the colour section lets one choose at once. */
    public static int getMaxSelection(Context context) {
        return context.getResources().getInteger(com.sp.launcher.R.integer.max_color_selection);
    }

    /** The initial capacity of a hash map meant to hold this many entries. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Kotlin's launch with its default arguments, as the compiled callers pass them: bit 1 of
     * defaults set means no context (the scope's own), and the coroutine always starts at once
     * (CoroutineStart.DEFAULT). block is the coroutine's body.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function2 block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
        return kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** The system-bar controller of a window's decor view (null while the view has no window). */
    public static androidx.core.view.WindowInsetsControllerCompat forDecorView(android.view.View decorView) {
        return androidx.core.view.ViewCompat.getWindowInsetsController(decorView);
    }

    /**
     * The search screen's hot words from the cached HotWord.txt, read as a JSON array of
     * HotWordInfo objects (word, url, ...); empty when the text is no such array.
     */
    public static java.util.List parseHotWords(String content) {
        return parseJsonList(content, com.example.search.model.HotWordInfo.class);
    }

    /** The search screen's top sites from the cached TopSites.txt, read as a JSON array of LinkItems (title, url). */
    public static java.util.List parseTopSites(String content) {
        return parseJsonList(content, LinkItem.class);
    }

    private static java.util.List parseJsonList(String content, Class<?> type) {
        java.util.ArrayList list = new java.util.ArrayList();
        try {
            for (com.google.gson.JsonElement element : com.google.gson.JsonParser.parseString(content).getAsJsonArray()) {
                list.add(new com.google.gson.Gson().fromJson(element, type));
            }
        } catch (RuntimeException e) {
            list.clear();
        }
        return list;
    }
}
