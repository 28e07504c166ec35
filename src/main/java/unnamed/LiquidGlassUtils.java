package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Window;

/**
 * Helpers of the liquid glass screens: dp to px, a transparent edge-to-edge window for the glass
 * preview, and refresh() which drops what was sampled so every glass view samples again (and redraws the
 * views given to register()).
 */
public final class LiquidGlassUtils {
    /** Bumped by refresh(); glass views compare it with the one they sampled at. */
    public static volatile int generation = 0;

    private LiquidGlassUtils() {
    }

    public static float dpToPx(Resources res, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public static void setupWindow(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void refresh() {
        generation++;
        synchronized (registered) {
            for (android.view.View view : registered.keySet()) {
                view.postInvalidate();
            }
        }
    }

    /** Views drawn over or as glass (the search button): each refresh() redraws them. Held weakly. */
    private static final java.util.WeakHashMap<android.view.View, Boolean> registered = new java.util.WeakHashMap<>();

    public static void register(android.view.View view) {
        synchronized (registered) {
            registered.put(view, Boolean.TRUE);
        }
    }
}
