package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welrovan.lib.theme.config.ThemeConfigService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The online wallpapers' config, from the config server (the setting "launcher.server", as for the
 * theme config). A config whose config_version differs from the one the caller has is saved
 * (version first, then WallpaperPaths.saveConfig). Blocking: call it off the main thread. A
 * failure comes back as DownloadFailure, not thrown.
 */
public final class WallpaperRepository {
    public static final String TAG = "WallpaperRepository";

    private WallpaperRepository() {
    }

    public static String getWallpaperConfigUrl() {
        return ThemeConfigService.resolveUrl("/kklauncher/wallpaper/" + ThemeConfigService.themeName + "/wallpaper_config.json");
    }

    public static Object fetchWallpaperConfig(Context context, int currentVersion) {
        Context appContext = context.getApplicationContext();
        try {
            String url = getWallpaperConfigUrl();
            if (TextUtils.isEmpty(url)) {
                return new DownloadFailure(new Exception("Wallpaper config URL is empty"));
            }
            String config = readText(url);
            if (TextUtils.isEmpty(config)) {
                return new DownloadFailure(new Exception("Wallpaper config response is empty"));
            }
            int version = 0;
            try {
                // A missing or invalid config_version leaves 0.
                version = new JSONObject(config).getInt("config_version");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Saved on any difference, not only a newer version; the version is stored first.
            if (currentVersion != version) {
                PrefsHelper.getInstance(appContext).putInt(version, PrefsHelper.getSettingFilePath(appContext), "extra_wallpaper_version");
                WallpaperPaths.saveConfig(config);
            }
            return config;
        } catch (Exception e) {
            Log.e(TAG, "fetchWallpaperConfig failed", e);
            return new DownloadFailure(e);
        }
    }

    static String readText(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("wallpaper config: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                ThemeConfigService.copyStream(in, out);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
