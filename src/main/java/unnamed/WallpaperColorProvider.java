/*
 * Works out one color from the system wallpaper, trying the cheapest sources first and stopping at
 * the first hit. The order is an in-memory entry under the key "system_light", then the same entry
 * in a JSON string in preferences, then a hex string in a second preferences file when
 * CoreUtils.isUsable says no, then the platform's wallpaper colors, then a palette extracted from
 * the wallpaper bitmap, and finally a default color. Fresh results are written back through
 * WallpaperColorCache and the hex store.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public abstract class WallpaperColorProvider {
    /**
     * A single-thread executor created at class load; getWallpaperColor does not use it and does
     * all its work on the calling thread.
     */
    public static final ExecutorService executor;
    static {
        ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        executor = executorServiceNewSingleThreadExecutor;
        new Handler(Looper.getMainLooper());
    }

    public static int getWallpaperColor(Context context) {
        String str = "WallpaperColorProvider";
        DebugLog.instance.tag(str);
        DebugLog.flushLog();
        String strConcat = "system".concat("_light");
        LinkedHashMap linkedHashMap = WallpaperColorCache.memoryCache;
        CachedColor cachedColor = (CachedColor) linkedHashMap.get(strConcat);
        Integer num = null;
        // Entries older than 3600000 ms (one hour) count as stale and fall through to preferences.
        if (cachedColor != null && System.currentTimeMillis() - cachedColor.timestamp <= 3600000) {
            num = cachedColor.color;
        } else {
            SharedPreferences shPrefs = context.getSharedPreferences("wallpaper_color_cache", Context.MODE_PRIVATE);
            String string = shPrefs.getString("cache_data", null);
            if (string != null) {
                try {
                    JSONObject cache = new JSONObject(string);
                    if (cache.has(strConcat)) {
                        JSONObject entry = cache.getJSONObject(strConcat);
                        int color = entry.getInt("color");
                        long timestamp = entry.getLong("timestamp");
                        boolean isDarkMode = entry.getBoolean("isDarkMode");
                        CachedColor restored = new CachedColor(color, isDarkMode, timestamp);
                        // A preference entry is promoted to memory only if fresh and saved for
                        // light mode; otherwise num stays null and lookup continues.
                        if (System.currentTimeMillis() - timestamp <= 3600000 && !isDarkMode) {
                            linkedHashMap.put(strConcat, restored);
                            num = color;
                        }
                    }
                } catch (Exception unused) {
                    WallpaperColorCache.clearCache(context);
                    num = null;
                }
            }
        }
        if (num != null) {
            int iIntValue = num.intValue();
            DebugLog debugLog = DebugLog.instance;
            debugLog.tag(str);
            Integer.toHexString(iIntValue);
            DebugLog.flushLog();
            return iIntValue;
        }
        try {
            if (!CoreUtils.isUsable(context)) {
                String storedHex = context.getSharedPreferences("wallpaper_color_cache_v2", Context.MODE_PRIVATE).getString("color_".concat(strConcat), null);
                Integer storedColor = null;
                if (storedHex != null) {
                    try {
                        kotlin.text.CharsKt.checkRadix(16);
                        // Parsed as a long and then narrowed because Integer.toHexString writes
                        // negative ARGB values unsigned: "ff336699" is 4281558681 as a long and
                        // becomes -13408615 as an int, which Integer.parseInt would reject.
                        storedColor = (int) Long.parseLong(storedHex, 16);
                    } catch (Exception unused2) {
                        storedColor = null;
                    }
                }
                // A color found here is also handed to WallpaperColorCache.storeColor before
                // returning.
                if (storedColor != null) {
                    int iIntValue2 = storedColor.intValue();
                    DebugLog debugLog2 = DebugLog.instance;
                    debugLog2.tag(str);
                    DebugLog.flushLog();
                    WallpaperColorCache.storeColor(context, "system", iIntValue2);
                    return iIntValue2;
                }
            }
            // Platform colors are used only with the feature flag on and API 29 or newer; a
            // failure to read them is logged and falls through to the bitmap path.
            if (FeatureFlags2.wallpaperColorEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WallpaperColors wallpaperColors = null;
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        wallpaperColors = wallpaperManager.getWallpaperColors(1);
                    } else {
                        wallpaperColors = wallpaperManager.getWallpaperColors(1);
                    }
                } catch (Exception unused3) {
                    DebugLog.instance.tag("WallpaperLoader");
                    DebugLog.logError();
                }
                if (wallpaperColors != null) {
                    int iDefaultColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? wallpaperColors.getPrimaryColor().toArgb() : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? wallpaperColors.getPrimaryColor().toArgb() : DefaultColors.defaultColor();
                    DebugLog debugLog3 = DebugLog.instance;
                    debugLog3.tag(str);
                    Integer.toHexString(iDefaultColor);
                    DebugLog.flushLog();
                    WallpaperColorCache.storeColor(context, "system", iDefaultColor);
                    SharedPreferences shPrefs3 = context.getSharedPreferences("wallpaper_color_cache_v2", Context.MODE_PRIVATE);
                    // The hex form written here is what the not-usable branch above parses back.
                    shPrefs3.edit().putString("color_".concat(strConcat), Integer.toHexString(iDefaultColor)).apply();
                    return iDefaultColor;
                }
            }
            Bitmap bitmapLoad = WallpaperBitmapLoader.load(context);
            // Recycled bitmaps are skipped; the bitmap is recycled right after extraction, so
            // nothing after that line may touch it.
            if (bitmapLoad != null && !bitmapLoad.isRecycled()) {
                DebugLog debugLog = DebugLog.instance;
                debugLog.tag(str);
                DebugLog.flushLog();
                ColorScheme colorSchemeExtractScheme = PaletteSchemeExtractor.extractScheme(bitmapLoad);
                bitmapLoad.recycle();
                int primary = colorSchemeExtractScheme.primaryColor;
                // 0 and -1 (all bits set) are rejected as extraction results and fall through to
                // the default.
                if (primary != 0 && primary != -1) {
                    WallpaperColorCache.storeColor(context, "system", primary);
                    int primaryToStore = colorSchemeExtractScheme.primaryColor;
                    SharedPreferences shPrefs4 = context.getSharedPreferences("wallpaper_color_cache_v2", Context.MODE_PRIVATE);
                    shPrefs4.edit().putString("color_".concat(strConcat), Integer.toHexString(primaryToStore)).apply();
                    debugLog.tag(str);
                    Integer.toHexString(colorSchemeExtractScheme.primaryColor);
                    DebugLog.flushLog();
                    return colorSchemeExtractScheme.primaryColor;
                }
            }
        } catch (Exception unused4) {
            DebugLog.instance.tag(str);
            DebugLog.logFailure();
        }
        int iDefaultColor2 = DefaultColors.defaultColor();
        DebugLog.instance.tag(str);
        Integer.toHexString(iDefaultColor2);
        DebugLog.logFallback();
        return iDefaultColor2;
    }
}
