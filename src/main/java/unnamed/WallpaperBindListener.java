package unnamed;

import android.view.View;

import com.sp.launcher.viewmodels.LocalWallpaperViewModel;
import com.sp.launcher.widget.weather.LiquidGlassWeatherWidgetView;

/** Binds the liquid glass weather widget to the wallpaper once it is attached (then lets go). */
public final class WallpaperBindListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final LiquidGlassWeatherWidgetView widget;
    public final LocalWallpaperViewModel viewModel;

    public WallpaperBindListener(View view, LiquidGlassWeatherWidgetView widget, LocalWallpaperViewModel viewModel) {
        this.view = view;
        this.widget = widget;
        this.viewModel = viewModel;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        widget.bindWallpaper(viewModel);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
