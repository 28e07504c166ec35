package unnamed;

import java.util.ArrayList;

/** The local wallpapers as one shared list of their thumbnails, read from the wallpaper folder. */
public final class WallpaperStore {
    private static WallpaperStore instance;

    public static synchronized WallpaperStore getInstance() {
        if (instance == null) {
            instance = new WallpaperStore();
        }
        return instance;
    }

    /** The wallpapers' thumbnails in the folder now (what the local grid shows). */
    public ArrayList<String> names() {
        return WallpaperPaths.loadWallpaperNames();
    }
}
