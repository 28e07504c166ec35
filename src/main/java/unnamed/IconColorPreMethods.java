package unnamed;

/** The pre_method values of icon colour options that are not a colour set but an action tile. */
public final class IconColorPreMethods {
    /** Adds a colour option of the user's own. */
    public static final String CUSTOM_ADD = "custom_add";
    /** Picks a colour from the wallpaper or a palette. */
    public static final String CUSTOM_PICK = "custom_pick";
    /** Edits the user's colour option. */
    public static final String CUSTOM_EDIT = "custom_edit";

    private IconColorPreMethods() {
    }
}
