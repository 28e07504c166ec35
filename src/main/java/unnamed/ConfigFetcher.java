/*
 * Downloads one of two remote configs as a coroutine body, split by mode. invoke builds a fresh
 * instance through create and runs invokeSuspend on it. Each branch reads its URL from a static
 * getter and fetches either a zip, unpacked by readZipConfig, or plain text. It returns the config
 * string, an empty string, or a DownloadFailure. The theme branch stores its result in
 * ThemeConfigService.cachedConfig. The wallpaper branch keeps a cached zip in the app cache and
 * saves the config with its version only when that version differs from currentVersion.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.welrovan.lib.theme.config.ThemeConfigService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coroutine body with two jobs chosen by mode: 0 fetches the theme config, anything else fetches
 * the wallpaper config. Failures are returned as DownloadFailure, not thrown.
 */
public final class ConfigFetcher extends LambdaBase implements Function2 {
    public final int mode;
    public final Context appContext;
    /**
     * The version the caller already has. The theme branch compares a fetched version number
     * against it, and the wallpaper branch writes a new config only when the two differ.
     */
    public final int currentVersion;

    public ConfigFetcher(Context appContext, int currentVersion, Continuation continuation, int wrapper) {
        super(2, continuation);
        this.mode = wrapper;
        this.appContext = appContext;
        this.currentVersion = currentVersion;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int wrapper = this.mode;
        Context appContext = this.appContext;
        int currentVersion = this.currentVersion;
        int i = 0;
        switch (wrapper) {
            case 0:
                return new ConfigFetcher(appContext, currentVersion, continuation, i);
            default:
                return new ConfigFetcher(appContext, currentVersion, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object coroutineScop, Object continuation) {
        int wrapper = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) coroutineScop;
        Continuation continuation_ = (Continuation) continuation;
        switch (wrapper) {
            case 0:
                return ((ConfigFetcher) create(coroutineScope, continuation_)).invokeSuspend(unit);
            default:
                return ((ConfigFetcher) create(coroutineScope, continuation_)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        switch (this.mode) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                Context context = this.appContext.getApplicationContext();
                try {
                    context.getClass();
                    String theme_config_url = ThemeConfigService.getConfigUrl();
                    if (TextUtils.isEmpty(theme_config_url)) {
                        return new DownloadFailure(new Exception("Theme config URL is empty"));
                    }

                    SharedPreferences shared_preferences = context.getSharedPreferences("store_pref_file", 4);
                    String theme_version = shared_preferences.getString("theme_version", "");
                    // A stored theme_version allows an early exit. The stored string is passed to
                    // MiscUtils.httpGetWithParams and the response is parsed as an int; if it is
                    // at most currentVersion, the branch returns an empty string without
                    // downloading. For example, a response of 12 with currentVersion 12 returns an
                    // empty string, while 13 goes on to the fetch.
                    if (!TextUtils.isEmpty(theme_version)) {
                        try {
                            theme_version.getClass();

                            if (Integer.parseInt(MiscUtils.httpGetWithParams(new Bundle(), theme_version)) <= this.currentVersion) {
                                return "";
                            }
                        } catch (Exception ignored) {
                            // Fall back to fetching the config
                        }
                    }

                    theme_config_url.getClass();
                    // Only the URL's last three characters are tested. A URL ending in zip is
                    // downloaded and unpacked, and any other URL is fetched as text.
                    boolean is_zip = theme_config_url.endsWith("zip");
                    if (is_zip) {
                        theme_config_url = downloadZipConfig(context, theme_config_url);
                        result = theme_config_url;
                    } else {
                        theme_config_url = MiscUtils.httpGetWithParams(new Bundle(), theme_config_url);
                        result = theme_config_url;
                    }
                    // The config, zipped or not, is kept in this static field before it is
                    // returned. If an exception is thrown, the field keeps whatever it held
                    // before.
                    ThemeConfigService.cachedConfig = theme_config_url;
                } catch (Exception error) {
                    Log.e("ThemeRepository", "fetchThemeConfig failed", error);
                    result = new DownloadFailure(error);
                }
                return result;
            default:
                ResultUtils.throwOnFailure(obj);
                Context context_wallpaper = this.appContext.getApplicationContext();
                // Starts as an empty string, so a null connection leaves it empty and the check
                // after the download turns that into a DownloadFailure.
                result = "";
                try {
                    context_wallpaper.getClass();
                    String wallpaper_config_url = WallpaperRepository.getWallpaperConfigUrl();
                    if (TextUtils.isEmpty(wallpaper_config_url)) {
                        return new DownloadFailure(new Exception("Wallpaper config URL is empty"));
                    }

                    boolean is_zip = wallpaper_config_url.endsWith("zip");
                    if (is_zip) {
                        URLConnection url_connection = new URL(wallpaper_config_url).openConnection();
                        File file_zip = new File(context_wallpaper.getCacheDir(), "wallpaper.zip");
                        if (url_connection != null) {
                            long file_size = 0L;
                            FileInputStream input_stream_unzip;
                            // getContentLength gives -1 when the server sends no length. A file's
                            // size is never negative, so in that case the comparison below always
                            // forces a new download.
                            int file_size_zip = url_connection.getContentLength();
                            if (!file_zip.exists()) {
                                // An empty file is created when none exists. Its size then reads
                                // as 0, so it is reused only if the server reports a length of 0.
                                file_zip.createNewFile();
                            }

                            // Reuse the cached zip when its size matches the remote one
                            boolean up_to_date = false;
                            if (file_zip.exists()) {
                                if (file_zip.exists()) {
                                    input_stream_unzip = null;

                                    try {
                                        input_stream_unzip = new FileInputStream(file_zip);
                                        file_size = (long) input_stream_unzip.available();
                                    } catch (Exception error) {
                                        Log.e("ThemeRepository", "getFileSize failed", error);
                                    } finally {
                                        DeviceUtils.closeStream(input_stream_unzip);
                                    }
                                }

                                // Reuse test: a cached 5120-byte file with a reported length of
                                // 5120 skips the download, and any mismatch rewrites the whole
                                // file. The size comes from available() and stays 0 if opening the
                                // file failed.
                                up_to_date = file_size == (long) file_size_zip;
                            }

                            if (!up_to_date) {
                                // Truncates wallpaper.zip and copies the full response into it.
                                // Both streams are closed even when the copy throws.
                                try (FileOutputStream output_stream_zip = new FileOutputStream(file_zip);
                                     InputStream input_stream_zip = url_connection.getInputStream()) {
                                    ThemeConfigService.copyStream(input_stream_zip, output_stream_zip);
                                }
                            }

                            wallpaper_config_url = readZipConfig(file_zip);
                            result = wallpaper_config_url;
                        }
                    } else {
                        wallpaper_config_url = MiscUtils.httpGetWithParams(new Bundle(), wallpaper_config_url);
                        result = wallpaper_config_url;
                    }

                    if (TextUtils.isEmpty((String) result)) {
                        return new DownloadFailure(new Exception("Wallpaper config response is empty"));
                    }
                    String tag = WallpaperPaths.basePath;
                    // A config that fails to parse or has no config_version leaves this at 0. With
                    // a non-zero currentVersion, the config is then still saved, with version 0.
                    int version_config = 0;
                    try {
                        version_config = (new JSONObject((String) result)).getInt("config_version");
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }

                    // Only a changed version is persisted. With currentVersion 3 and
                    // config_version 4, the new version goes into the settings prefs under
                    // extra_wallpaper_version and the text is saved. With 4 and 4 nothing is
                    // written, but the config is still returned.
                    if (this.currentVersion != version_config) {
                        PrefsHelper.getInstance(context_wallpaper).putInt(version_config, PrefsHelper.getSettingFilePath(context_wallpaper), "extra_wallpaper_version");
                        WallpaperPaths.saveConfig((String) result);
                    }
                } catch (Exception error) {
                    Log.e("WallpaperRepository", "fetchWallpaperConfig failed", error);
                    result = new DownloadFailure(error);
                }
                return result;
        }
    }
    /** Fetches a zipped config to the cache (theme_config.zip) and returns the config it holds. */
    static String downloadZipConfig(Context context, String url) throws IOException {
        // No size check is made here. Every call truncates and rewrites theme_config.zip in the
        // cache directory, then reads it back.
        File zip = new File(context.getCacheDir(), "theme_config.zip");
        URLConnection connection = new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(zip)) {
            ThemeConfigService.copyStream(in, out);
        }
        return readZipConfig(zip);
    }

    /** The text of the zip's first .json entry (else its first file), or "" when it holds none. */
    static String readZipConfig(File file) throws IOException {
        // For entries conf/, notes.txt and theme.json the result is theme.json. For notes.txt and
        // a.txt, with no .json entry, it is notes.txt.
        try (ZipFile zipFile = new ZipFile(file)) {
            ZipEntry found = null;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                if (entry.getName().endsWith(".json")) {
                    found = entry;
                    break;
                }
                if (found == null) {
                    found = entry;
                }
            }
            if (found == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = zipFile.getInputStream(found)) {
                ThemeConfigService.copyStream(in, out);
            }
            // The bytes are decoded as UTF-8 whatever encoding the entry was written in.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
