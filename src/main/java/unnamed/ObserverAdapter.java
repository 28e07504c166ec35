package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.customization.model.color.WallpaperColorsController;
import com.android.wallpaper.util.WallpaperColorWrap;

/**
 * Modes 0 and 1 feed the wallpaper colors controller. Other modes treat the target as a
 * WallpaperPreviewPresenter.
 */
public final class ObserverAdapter implements Observer {
    public final SectionController target;
    public final int mode;
    public ObserverAdapter(SectionController target, int i) {
        this.mode = i;
        this.target = target;
    }
    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                WallpaperColorsController controller = (WallpaperColorsController) this.target;
                controller.homeWallpaperColors = (WallpaperColorWrap) obj;
                controller.homeColorsReady = true;
                // loadColorsIfReady runs after each side reports, so it must cope with only one of
                // home or lock being ready.
                controller.loadColorsIfReady();
                return;
            case 1:
                WallpaperColorsController controller2 = (WallpaperColorsController) this.target;
                WallpaperColorWrap wallpaperColorWrap = (WallpaperColorWrap) obj;
                controller2.lockColorsReady = true;
                controller2.loadColorsIfReady();
                return;
            default:
                WallpaperPreviewPresenter wallpaperPreviewPresenter = (WallpaperPreviewPresenter) this.target;
                Boolean bool = (Boolean) obj;
                View view = wallpaperPreviewPresenter.previewView;
                PreviewSurfaceCallback callback = wallpaperPreviewPresenter.surfaceCallback;
                WallpaperColorWrap colorWrap = (WallpaperColorWrap) ((MutableLiveData) wallpaperPreviewPresenter.colorsViewModel.wallpaperColors.getValue()).getValue();
                // Removes the preview and re-adds it at its old index so it keeps its place among
                // its siblings. attachedView is cleared in between. The view must have a parent.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                int indexOfChild = viewGroup.indexOfChild(view);
                viewGroup.removeView(view);
                if (callback != null) {
                    callback.attachedView = null;
                }
                viewGroup.addView(view, indexOfChild);
        }
    }
}
