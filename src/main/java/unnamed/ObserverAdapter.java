package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Modes 0 and 1 hand the value to the target, a function. Other modes treat the target as a
 * WallpaperPreviewPresenter.
 */
public final class ObserverAdapter implements Observer {
    public final Object target;
    public final int mode;
    public ObserverAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
            case 1:
                // The wallpaper colour reaches the target's function (ComposeWidgetLibWrapView's
                // WallpaperColorHandler).
                ((Function1) this.target).invoke(obj);
                return;
            default:
                WallpaperPreviewPresenter wallpaperPreviewPresenter = (WallpaperPreviewPresenter) this.target;
                Boolean bool = (Boolean) obj;
                // The workspace preview's surface and its callback.
                View view = wallpaperPreviewPresenter.surfaceView;
                WorkspacePreviewSurfaceCallback callback = wallpaperPreviewPresenter.wallpaperHolder;
                // Removes the preview and re-adds it at its old index so it keeps its place among
                // its siblings, so the callback's surfaceCreated draws the preview again. The
                // callback drops its renderer's reply in between. The view must have a parent.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                int indexOfChild = viewGroup.indexOfChild(view);
                viewGroup.removeView(view);
                if (callback != null) {
                    callback.callback = null;
                }
                viewGroup.addView(view, indexOfChild);
        }
    }
}
