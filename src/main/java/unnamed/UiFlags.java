package unnamed;

/** Switches of the customization picker's UI. */
public final class UiFlags {
    /** Set where the wallpaper card must keep its size while the app bar collapses. */
    public static boolean scaleAnimationDisabled;

    private UiFlags() {
    }
}
