package unnamed;

import androidx.lifecycle.Observer;

/**
 * WallpaperTabFragment's observers of the store's wallpaper events: kind 0, a wallpaper was
 * downloaded, and kind 1, one was applied. Either way the local grid reads its folder again and
 * the online page reloads the next time it shows.
 */
public final class WallpaperChangeObserver implements Observer<Object> {
    public final WallpaperTabFragment fragment;
    public final int kind;

    public WallpaperChangeObserver(WallpaperTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (fragment.wallpaperView != null) {
            fragment.wallpaperView.reload();
        }
        if (kind == 0) {
            fragment.refreshPending = true;
        }
    }
}
