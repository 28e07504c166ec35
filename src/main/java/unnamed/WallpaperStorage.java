package unnamed;

/** Where the 3D wallpapers are kept: folderName under the app's external files folder. */
public final class WallpaperStorage {
    public static final String folderName = "wallpaper3d";

    private WallpaperStorage() {
    }
}
