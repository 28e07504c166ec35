package unnamed;

/** The platform drawables a colour bundle previews its icons with (the quick settings icons). */
public final class SystemIcons {
    public static final String[] NAMES = {
            "ic_wifi_signal_3", "ic_qs_bluetooth", "ic_qs_flashlight", "ic_qs_auto_rotate",
            "ic_qs_airplane", "ic_qs_dnd", "ic_battery_80_24dp", "ic_qs_night_display_on"};

    private SystemIcons() {
    }
}
