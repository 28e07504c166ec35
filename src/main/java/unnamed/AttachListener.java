package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.sp.launcher.viewmodels.LocalWallpaperViewModel;
import com.sp.launcher.views.LocalWallpaperBlurView;
import com.sp.launcher.widget.custom.ComposeWidgetLibWrapView;
import com.sp.launcher.widget.weather.LiquidGlassWeatherWidgetView;

/**
 * Runs, once, the wiring a view put off until it is attached (its lifecycle owner exists only
 * then). Mode 0: ComposeWidgetLibWrapView's launcher wiring (onFinishInflate's attached branch);
 * 2: LiquidGlassWeatherWidgetView's glass layer and wallpaper binding; 3:
 * LocalWallpaperBlurView.refreshWallpaper.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final int mode;
    public final View view;
    public final Object target;

    public AttachListener(int mode, View view, Object target) {
        this.mode = mode;
        this.view = view;
        this.target = target;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        switch (mode) {
            case 0:
                // Attached now, so onFinishInflate takes its attached branch.
                ((ComposeWidgetLibWrapView) target).onFinishInflate();
                break;
            case 2: {
                LiquidGlassWeatherWidgetView glass = (LiquidGlassWeatherWidgetView) target;
                LiquidGlassWeatherWidgetView.setupGlassView(glass);
                ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get(glass);
                if (owner != null) {
                    glass.bindWallpaper(new ViewModelProvider(owner).get(LocalWallpaperViewModel.class));
                }
                break;
            }
            default:
                ((LocalWallpaperBlurView) target).refreshWallpaper();
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
