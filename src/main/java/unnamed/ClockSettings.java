package unnamed;

/** Switches of the digital clock widgets (LiuDigtalClock). */
public final class ClockSettings {
    /** The clock's texts are TextClocks that keep their own time, so ClockUpdater leaves them. */
    public static boolean hasTextClock = false;
    /** Set to stop ClockUpdater recolouring the clock from the wallpaper on each update. */
    public static boolean skipPaletteUpdate = false;

    private ClockSettings() {
    }
}
