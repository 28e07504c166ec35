package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/**
 * The colour theme of the launcher's own widgets: the light palette, and the dark one that stands
 * in for it while the launcher follows the system's dark mode ("pref_display_dark_mode" "1") and
 * the system is dark. From Android 12 on both are the system's wallpaper-based (dynamic) colours.
 */
public final class ThemeSettings {
    public final ColorPalette palette;
    public final ThemeOverride override;

    public ThemeSettings(ColorPalette palette, ThemeOverride override) {
        this.palette = palette;
        this.override = override;
    }

    public static ThemeSettings load(Context context) {
        boolean dynamic = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        return new ThemeSettings(lightPalette(dynamic), new ThemeOverride(isDark(context), darkPalette(dynamic)));
    }

    /** Dark mode follows the system ("1") and the system is in night mode now. */
    public static boolean isDark(Context context) {
        String mode = PrefsHelper.getInstance(context).getString(PrefsHelper.getPrefsName(context), "pref_display_dark_mode", "0");
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return "1".equals(mode) && night == Configuration.UI_MODE_NIGHT_YES;
    }

    public static ColorPalette lightPalette(boolean dynamic) {
        return dynamic
                ? new ColorPalette("surface", "@android:color/system_neutral1_10", "on_surface", "@android:color/system_neutral1_900",
                "primary", "@android:color/system_accent1_600", "on_primary", "@android:color/system_accent1_0",
                "secondary", "@android:color/system_accent2_600", "secondary_1", "@android:color/system_accent2_200")
                : new ColorPalette("surface", "#FFFAFAFA", "on_surface", "#FF1A1A1A", "primary", "#FF1B6EF3",
                "on_primary", "#FFFFFFFF", "secondary", "#FF5F6368", "secondary_1", "#FFBDC1C6");
    }

    public static ColorPalette darkPalette(boolean dynamic) {
        return dynamic
                ? new ColorPalette("surface", "@android:color/system_neutral1_900", "on_surface", "@android:color/system_neutral1_50",
                "primary", "@android:color/system_accent1_200", "on_primary", "@android:color/system_accent1_800",
                "secondary", "@android:color/system_accent2_200", "secondary_1", "@android:color/system_accent2_700")
                : new ColorPalette("surface", "#FF1F1F1F", "on_surface", "#FFE8EAED", "primary", "#FF8AB4F8",
                "on_primary", "#FF062E6F", "secondary", "#FF9AA0A6", "secondary_1", "#FF5F6368");
    }
}
