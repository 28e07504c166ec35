package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.sp.launcher.viewmodels.LocalWallpaperViewModel;
import com.sp.launcher.views.LocalWallpaperBlurView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body run off the main thread after the local wallpaper changed (mode 1): the
 * wallpaper's average color and whether text over it should be white go to the
 * LocalWallpaperViewModel of the view's owner, which the glass widgets read.
 */
public final class WallpaperTask implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final LocalWallpaperBlurView view;
    public final int mode;

    public WallpaperTask(LocalWallpaperBlurView view, kotlin.coroutines.Continuation<?> continuation, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Bitmap bitmap = view.wallpaperBitmap;
        if (mode != 1 || bitmap == null || bitmap.isRecycled()) return Unit.INSTANCE;
        int color = averageColor(bitmap);
        // Dark wallpapers (luminance under one half) get white text; e.g. opaque black -> true.
        boolean useWhiteText = ColorUtils.calculateLuminance(color) < 0.5;
        LocalWallpaperViewModel viewModel = view.viewModel;
        if (viewModel == null) {
            ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get(view);
            if (owner == null) return Unit.INSTANCE;
            viewModel = new ViewModelProvider(owner).get(LocalWallpaperViewModel.class);
            view.viewModel = viewModel;
        }
        viewModel.updateWallpaperMetrics(color, useWhiteText);
        return Unit.INSTANCE;
    }

    /** The opaque average of the bitmap's pixels (scaled down to one pixel). */
    public static int averageColor(Bitmap bitmap) {
        Bitmap one = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        int pixel = one.getPixel(0, 0);
        if (one != bitmap) one.recycle();
        return Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel));
    }
}
