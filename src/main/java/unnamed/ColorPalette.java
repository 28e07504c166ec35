package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The colours of a widget theme by role ("surface", "on_surface", "primary", ...). A value is an
 * ARGB string ("#FF1B6EF3", any form Color.parseColor reads) or a colour resource
 * ("@android:color/system_accent1_600", "@color/name" for the app's own).
 */
public final class ColorPalette {
    public final LinkedHashMap<String, String> colors = new LinkedHashMap<>();

    /** Role and value pairs: ("primary", "#FF1B6EF3", "surface", "@android:color/white", ...). */
    public ColorPalette(String... roleValuePairs) {
        for (int i = 0; i + 1 < roleValuePairs.length; i += 2) {
            colors.put(roleValuePairs[i], roleValuePairs[i + 1]);
        }
    }

    /**
     * The roles whose value gives a colour, in the palette's order. A resource that doesn't exist
     * adds its role to unresolved; a value that is no colour adds its role to invalid.
     */
    public ColorEntries resolve(Context context, List<String> unresolved, List<String> invalid) {
        ArrayList<ColorEntries.Entry> items = new ArrayList<>();
        Resources res = context.getResources();
        for (Map.Entry<String, String> e : colors.entrySet()) {
            String role = e.getKey();
            String value = e.getValue();
            if (value == null) {
                invalid.add(role);
            } else if (value.startsWith("@")) {
                int slash = value.indexOf('/');
                boolean system = value.startsWith("@android:");
                int id = slash < 0 ? 0 : res.getIdentifier(value.substring(slash + 1), "color",
                        system ? "android" : context.getPackageName());
                if (id == 0) {
                    unresolved.add(role);
                } else {
                    try {
                        items.add(new ColorEntries.Entry(role, ContextCompat.getColor(context, id)));
                    } catch (Resources.NotFoundException ex) {
                        unresolved.add(role);
                    }
                }
            } else {
                try {
                    items.add(new ColorEntries.Entry(role, Color.parseColor(value)));
                } catch (IllegalArgumentException ex) {
                    invalid.add(role);
                }
            }
        }
        return new ColorEntries(items);
    }
}
