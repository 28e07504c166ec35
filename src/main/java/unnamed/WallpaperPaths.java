package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The wallpaper store's folder and the setting of a wallpaper. The folder is
 * "<theme store base>/wallpaper/" (set at start by the application and the store); the code of
 * several versions names it basePath, wallpaperDir, rootPath and playDir: setBasePath sets them all.
 * Local wallpapers are "name.jpg" in it with "thumb/name.png"; the online list's config is
 * "wallpaper_cfg" in it.
 */
public final class WallpaperPaths {

    public static String basePath;
    public static String wallpaperDir;
    public static String rootPath;
    public static String playDir;

    private WallpaperPaths() {
    }

    public static void setBasePath(String path) {
        basePath = wallpaperDir = rootPath = playDir = path;
    }

    private static String dir() {
        for (String path : new String[]{basePath, wallpaperDir, rootPath, playDir}) {
            if (path != null) {
                return path;
            }
        }
        return null;
    }

    /** The screen's full size in pixels. */
    public static PointF getDisplaySize(WindowManager windowManager) {
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return new PointF(point.x, point.y);
    }

    public static PointF getScreenSize(WindowManager windowManager) {
        return getDisplaySize(windowManager);
    }

    /** The bitmap scaled (keeping its aspect) and centre-cropped to the size. */
    public static Bitmap scaleBitmap(Bitmap bitmap, PointF size) {
        int width = Math.round(size.x);
        int height = Math.round(size.y);
        if (width <= 0 || height <= 0 || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int scaledWidth = Math.max(width, Math.round(bitmap.getWidth() * scale));
        int scaledHeight = Math.max(height, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        return Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height);
    }

    /** Sets the bitmap as the home-screen wallpaper. */
    public static void applyWallpaper(Context context, Bitmap bitmap, PointF size) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (IOException e) {
            throw new IllegalStateException("set wallpaper", e);
        }
    }

    public static void setWallpaper(Context context, Bitmap bitmap, PointF size) {
        applyWallpaper(context, bitmap, size);
    }

    /** Asks for a wallpaper of the screen's size (no scrolling wallpaper). */
    public static void storeWallpaperSize(Context context, PointF size) {
        WallpaperManager.getInstance(context).suggestDesiredDimensions(Math.round(size.x), Math.round(size.y));
    }

    public static void updateWallpaperSize(Context context, PointF size) {
        storeWallpaperSize(context, size);
    }

    /** Keeps the fetched online-wallpaper config as "wallpaper_cfg" in the folder. */
    public static void saveConfig(String config) {
        String dir = dir();
        if (dir == null) {
            return;
        }
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "wallpaper_cfg"))) {
            out.write(config.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The online list of a config: {"wallpapers":[{"name","url","thumb","prime"}]} or the array
     * itself, as the items the online grid shows (WallpaperOnlineAdapter) and the cropper sets.
     * A config that does not parse gives an empty list.
     */
    public static ArrayList<WallpaperItem> parseWallpapers(String config) {
        ArrayList<WallpaperItem> list = new ArrayList<>();
        if (TextUtils.isEmpty(config)) {
            return list;
        }
        try {
            String text = config.trim();
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("wallpapers");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                WallpaperItem wallpaper = new WallpaperItem();
                wallpaper.name = wallpaper.title = item.optString("name");
                wallpaper.url = wallpaper.imageUrl = item.optString("url");
                wallpaper.thumbnailUrl = item.optString("thumb", wallpaper.url);
                wallpaper.isPrime = item.optInt("prime") == 1;
                list.add(wallpaper);
            }
        } catch (Exception e) {
            list.clear();
        }
        return list;
    }

    /** What the local grid shows: the kept wallpapers' thumbnails ("thumb/name.png" in the folder), full paths, sorted. */
    public static ArrayList<String> loadWallpaperNames() {
        ArrayList<String> paths = new ArrayList<>();
        String dir = dir();
        File[] files = dir == null ? null : new File(dir, "thumb").listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".png")) {
                    paths.add(file.getPath());
                }
            }
        }
        return paths;
    }

    public static ArrayList<String> getLocalWallpapers() {
        return loadWallpaperNames();
    }

    public static ArrayList<String> currentPath() {
        return loadWallpaperNames();
    }
}
