package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.widget.weather.LiquidGlassWeatherWidgetView;

/**
 * Keeps the liquid glass weather widget's glass (mode 1) the size of its content, with rounded
 * corners of 22 dp (never more than half the content's height), whenever the content is laid out.
 */
public final class GlassLayoutListener implements View.OnLayoutChangeListener {
    public final LiquidGlassWeatherWidgetView widget;
    public final int mode;

    public GlassLayoutListener(LiquidGlassWeatherWidgetView widget, int mode) {
        this.widget = widget;
        this.mode = mode;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (widget.glassView == null || widget.binding == null) {
            return;
        }
        View content = widget.binding.content;
        int width = content.getWidth();
        int height = content.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = widget.glassView.getLayoutParams();
        if (params != null && (params.width != width || params.height != height)) {
            params.width = width;
            params.height = height;
            widget.glassView.setLayoutParams(params);
        }
        float radius = 22f * widget.getResources().getDisplayMetrics().density;
        widget.glassView.setCornerRadius(Math.min(radius, height / 2f));
    }
}
