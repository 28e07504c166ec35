package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import kotlin.Pair;

import java.util.HashMap;
import java.util.List;

/**
 * Small shared helpers: integer settings stored as strings, linear interpolation, string joins
 * and the data-binding layout-name tables.
 */
public final class CommonHelpers {
    private CommonHelpers() {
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
     * Turns a hue by the rotation of the keyframe range it falls in. keyframes holds Pairs of an
     * Integer start hue and an Integer rotation in degrees, in ascending hue order; the hue in
     * [start, next start) is turned by that rotation and wrapped into 0..360. A hue outside 0..360
     * counts as 0, and a hue that no range holds is returned as it is.
     */
    public static double interpolate(double hue, List keyframes) {
        double sourceHue = (hue < 0 || hue >= 360) ? 0 : hue;
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Pair current = (Pair) keyframes.get(i);
            Pair next = (Pair) keyframes.get(i + 1);
            if ((Integer) current.getFirst() <= sourceHue && sourceHue < (Integer) next.getFirst()) {
                double turned = (sourceHue + (Integer) current.getSecond()) % 360.0;
                return turned < 0 ? turned + 360.0 : turned;
            }
        }
        return hue;
    }

    /** Whether an item filter was handed the folder the item sits in (null for an item outside folders). */
    public static boolean isFolder(FolderInfo2 parent) {
        return parent != null;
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
