package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;

/**
 * Wallpaper colors found by WallpaperColorProvider, in memory and as JSON in the
 * wallpaper_color_cache preferences ("cache_data": key -> {color, timestamp, isDarkMode}). The key
 * is the wallpaper type plus "_light" or "_dark" after the current night mode.
 */
public final class WallpaperColorCache {
    public static final LinkedHashMap<String, CachedColor> memoryCache = new LinkedHashMap<>();

    private WallpaperColorCache() {
    }

    public static void storeColor(Context context, String type, int color) {
        boolean dark = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        String key = type + (dark ? "_dark" : "_light");
        long now = System.currentTimeMillis();
        synchronized (memoryCache) {
            memoryCache.put(key, new CachedColor(color, dark, now));
        }
        SharedPreferences prefs = context.getSharedPreferences("wallpaper_color_cache", Context.MODE_PRIVATE);
        try {
            String data = prefs.getString("cache_data", null);
            JSONObject root = data != null ? new JSONObject(data) : new JSONObject();
            JSONObject entry = new JSONObject();
            entry.put("color", color);
            entry.put("timestamp", now);
            entry.put("isDarkMode", dark);
            root.put(key, entry);
            prefs.edit().putString("cache_data", root.toString()).apply();
        } catch (JSONException e) {
            // A damaged store is dropped; the next store starts it again.
            clearCache(context);
        }
    }

    /** Empties both the memory and the stored cache. */
    public static void clearCache(Context context) {
        synchronized (memoryCache) {
            memoryCache.clear();
        }
        context.getSharedPreferences("wallpaper_color_cache", Context.MODE_PRIVATE).edit().remove("cache_data").apply();
    }
}
