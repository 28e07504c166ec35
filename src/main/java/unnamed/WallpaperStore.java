package unnamed;

import java.util.ArrayList;

/** The local wallpapers as one shared list of names, read from the wallpaper folder. */
public final class WallpaperStore {
    private static WallpaperStore instance;

    public static synchronized WallpaperStore getInstance() {
        if (instance == null) {
            instance = new WallpaperStore();
        }
        return instance;
    }

    /** The names of the wallpapers in the folder now. */
    public ArrayList<String> names() {
        return WallpaperPaths.loadWallpaperNames();
    }
}
