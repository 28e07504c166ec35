package unnamed;

/**
 * Whether a sidebar glass layer is showing bound to the wallpaper: set when the favourite-apps
 * card builds its glass, cleared when no wallpaper view could be bound to it.
 */
public final class GlassState {
    public static boolean inUse;

    private GlassState() {
    }
}
