package unnamed;

/** Told the answer of the random wallpaper server: a JSON array of picture URLs, or null. */
public interface WallpaperCallback {
    void onWallpaperUrl(String json);
}
