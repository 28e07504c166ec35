package unnamed;

/**
 * Ties an animation of the wallpaper picker to the picker screen (owner, a WallpaperPickerActivity)
 * whose overlay it hides at its end (AnimatorStateListener, mode 1).
 */
public final class WallpaperPickerHelper {
    public final Object owner;

    public WallpaperPickerHelper(Object owner) {
        this.owner = owner;
    }
}
