package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared state of the full-screen ads: the application context, a main-thread handler for the
 * delayed reloads, and per-day counters kept in the pref_ad_daily preferences.
 */
public final class AdHelper {
    public static Context appContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static AdHelper instance;

    private AdHelper() {
    }

    public static synchronized AdHelper getInstance(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    /** The key's count for today; a new day starts again at 0. */
    public static int getDailyCount(Context context, String key) {
        if (context == null) return 0;
        SharedPreferences prefs = context.getSharedPreferences("pref_ad_daily", 0);
        return today().equals(prefs.getString(key + "_day", null)) ? prefs.getInt(key, 0) : 0;
    }

    /** Adds one to today's count of key and hands the event to the analytics log. */
    public static void incrementDailyCount(Context context, String key) {
        if (context == null) return;
        int count = getDailyCount(context, key) + 1;
        context.getSharedPreferences("pref_ad_daily", 0).edit()
                .putString(key + "_day", today()).putInt(key, count).apply();
        Analytics.analyticsAd(context, key);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
