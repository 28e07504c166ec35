package unnamed;

/**
 * Receives the decoded bitmap of a wallpaper being set (BackgroundTask kinds 5 and 6, which
 * nothing constructs); the code says no more of it than these members.
 */
public final class WallpaperBitmapCallback {
    public Object prefsHelper;
    public Object wallpaperInfo;
    /** Where the wallpaper goes (home, lock or both). */
    public int destination;
    /** The listener told when setting ends. */
    public Object tracker;

    /** The bitmap could not be decoded for lack of memory. */
    public void onError(OutOfMemoryError error) {
    }
}
