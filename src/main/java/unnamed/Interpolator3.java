package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashMap;

/**
 * Small shared helpers: integer settings stored as strings, linear interpolation, string joins
 * and the data-binding layout-name tables.
 */
public final class Interpolator3 {
    private Interpolator3() {
    }

    /**
     * Reads a setting stored as a string (list preferences) as an int. A missing or unparsable
     * value gives the default.
     */
    public static int getIntPref(Context context, String key, String defaultValue) {
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    public static int getPrefIntOr(Context context, String key, String defaultValue) {
        return getIntPref(context, key, defaultValue);
    }

    public static int getPreviewBackgroundStyle(Context context, String key, String defaultValue) {
        return getIntPref(context, key, defaultValue);
    }

    /**
     * (a - b) * t + c: with c = b this moves from b towards a by the fraction t.
     */
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /** prefix followed by value, as the data-binding mapper words its errors. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String appendTriple(StringBuilder builder, String a, String b, String c) {
        return appendThree(builder, a, b, c);
    }

    /** Puts two layout names with their layout ids. */
    public static void putLayoutPair(int id, HashMap map, String name, int id2, String name2) {
        map.put(name, id);
        map.put(name2, id2);
    }

    public static void putTwoEntries(int id, HashMap map, String name, int id2, String name2) {
        putLayoutPair(id, map, name, id2, name2);
    }
}
