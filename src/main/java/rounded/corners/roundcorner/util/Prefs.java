package rounded.corners.roundcorner.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The rounded-corner settings, kept in the default shared preferences (the keys SaveStyleClickListener,
 * the colour picker and the other versions' listeners write too).
 */
public final class Prefs {
    public static final String KEY_ENABLE = "pref_enable_corner";
    public static final String KEY_SERVICE = "pref_enable_corner_notification";
    public static final String KEY_RADIUS = "pref_corner_radius";
    public static final String KEY_COLOR = "pref_corner_color";
    public static final String KEY_STYLE = "pref_style_selected";
    public static final String KEY_CORNERS = "pref_corner_selected";
    public static final String KEY_PROTECT = "pref_corner_protect_process";

    public static final int DEFAULT_RADIUS = 24;
    public static final int MAX_RADIUS = 100;
    public static final int DEFAULT_COLOR = 0xFF000000;

    private Prefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLE, false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLE, enabled).commit();
    }

    /** Whether the service keeps its notification (with the on/off button) posted. */
    public static boolean isServiceEnabled(Context context) {
        return prefs(context).getBoolean(KEY_SERVICE, true);
    }

    public static void setServiceEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_SERVICE, enabled).commit();
    }

    /** The corner radius in dp, 0..MAX_RADIUS (the seek bar's range). */
    public static int getRadius(Context context) {
        int radius = prefs(context).getInt(KEY_RADIUS, DEFAULT_RADIUS);
        return Math.max(0, Math.min(MAX_RADIUS, radius));
    }

    public static void setRadius(Context context, int radius) {
        prefs(context).edit().putInt(KEY_RADIUS, Math.max(0, Math.min(MAX_RADIUS, radius))).commit();
    }

    public static int getColor(Context context) {
        return prefs(context).getInt(KEY_COLOR, DEFAULT_COLOR);
    }

    public static void setColor(Context context, int color) {
        prefs(context).edit().putInt(KEY_COLOR, color).commit();
    }

    /** The index of the style chosen in CornerStyleActivity (its order of drawables). */
    public static int getStyle(Context context) {
        return prefs(context).getInt(KEY_STYLE, 0);
    }

    /**
     * Which of the four corners are drawn, in the order top left, top right, bottom left, bottom
     * right. Stored as "true,false,true,false," (the form the corner list dialog writes); missing
     * or unreadable entries count as shown.
     */
    public static boolean[] getSelectedCorners(Context context) {
        boolean[] selected = {true, true, true, true};
        String stored = prefs(context).getString(KEY_CORNERS, null);
        if (stored != null) {
            String[] parts = stored.split(",");
            for (int i = 0; i < selected.length && i < parts.length; i++) {
                if ("false".equals(parts[i].trim())) {
                    selected[i] = false;
                }
            }
        }
        return selected;
    }

    public static void setSelectedCorners(Context context, boolean[] selected) {
        StringBuilder sb = new StringBuilder();
        for (boolean b : selected) {
            sb.append(b).append(',');
        }
        prefs(context).edit().putString(KEY_CORNERS, sb.toString()).commit();
    }

    /** Whether the process guard (screen on/off watcher) runs; off unless set. */
    public static boolean isProtectEnabled(Context context) {
        return prefs(context).getBoolean(KEY_PROTECT, false);
    }
}
