package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The icon look settings the icon layout and liquid glass screens read: icon scale and label
 * colour of the desktop and the drawer, adaptive icons, the glass blur radius. Same keys and
 * defaults as LauncherUtils.
 */
public final class IconPrefs {
    private IconPrefs() {
    }

    public static float getDesktopIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_desktop_icon_scale", 1.0f);
    }

    public static float getDrawerIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_drawer_icon_scale", 1.0f);
    }

    public static int getDesktopTextColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_icon_label_color", -1);
    }

    public static int getDrawerTextColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_icon_label_color", -1);
    }

    public static boolean isAdaptiveIconEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_icon_adaptive", false);
    }

    public static float getLiquidGlassBlurRadius(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_lg_blur_radius", 0f);
    }
}
