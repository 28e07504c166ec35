package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Window helpers of the widget screens, and the text their debug log lines carry. */
public final class WidgetUtils {
    private WidgetUtils() {
    }

    /** Dark status-bar icons (light = true) for a light screen behind them. */
    public static void setLightStatusBars(View decorView, boolean light) {
        Window window = null;
        if (decorView.getContext() instanceof android.app.Activity) {
            window = ((android.app.Activity) decorView.getContext()).getWindow();
        }
        if (window != null) {
            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(light);
        }
    }

    /** The content is laid out under a transparent status bar. */
    public static void setTransparentStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** The content is laid out under a transparent navigation bar. */
    public static void setTransparentNavigationBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** The text a widget's log line shows for value (its type, name or folder). */
    public static String describe(Object value) {
        return "widget: " + value;
    }
}
