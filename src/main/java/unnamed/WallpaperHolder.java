package unnamed;

/** Holds whether the wallpaper shown is out of date (ActionReceiver kind 8 marks it on "setWallpaper"). */
public final class WallpaperHolder {
    /** The holder's state: dirty once the wallpaper was set again and must be reloaded. */
    public static final class State {
        public boolean dirty;
    }

    public final State state = new State();
}
