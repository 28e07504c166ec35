package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sp.launcher.widget.weather.LiquidGlassWeatherWidgetView;

/**
 * The liquid glass weather widget following the wallpaper's colour (mode 3, the only one): its
 * text turns dark over a light wallpaper and white over a dark one.
 */
public final class WallpaperColorObserver implements Observer<Integer> {
    public final LiquidGlassWeatherWidgetView view;
    public final int mode;

    public WallpaperColorObserver(LiquidGlassWeatherWidgetView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onChanged(Integer color) {
        if (color == null) {
            return;
        }
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0;
        applyTextColor(view, luminance > 0.5 ? 0xFF202124 : Color.WHITE);
    }

    /** Sets the colour of every text in the widget's content (nothing before its layout is inflated). */
    public static void applyTextColor(LiquidGlassWeatherWidgetView widget, int color) {
        if (widget.binding != null) {
            tint(widget.binding.content, color);
        }
    }

    private static void tint(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tint(group.getChildAt(i), color);
            }
        }
    }
}
