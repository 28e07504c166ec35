package unnamed;

import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;

import com.sp.launcher.viewmodels.LocalWallpaperViewModel;
import com.sp.launcher.widget.weather.LiquidGlassWeatherWidgetView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The coroutine the liquid glass weather widget runs in its owner's lifecycle scope: it follows
 * the wallpaper view model's text colour (white or dark) for as long as the scope lives.
 */
public final class WallpaperCollector implements Function2<Object, Object, Object> {
    public final LifecycleOwner owner;
    public final LocalWallpaperViewModel viewModel;
    public final LiquidGlassWeatherWidgetView widget;

    public WallpaperCollector(LifecycleOwner owner, LocalWallpaperViewModel viewModel,
            LiquidGlassWeatherWidgetView widget, Continuation<?> continuation) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.widget = widget;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Function2<Boolean, Continuation<? super Unit>, Object> apply = (useWhite, c) -> {
            WallpaperColorObserver.applyTextColor(widget, Boolean.TRUE.equals(useWhite) ? Color.WHITE : 0xFF202124);
            return Unit.INSTANCE;
        };
        FlowKt.launchIn(FlowKt.onEach(viewModel.getTextColorUseWhite(), apply), (CoroutineScope) scope);
        return Unit.INSTANCE;
    }
}
