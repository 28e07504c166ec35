package unnamed;

import androidx.lifecycle.Observer;

/**
 * WallpaperTabFragment's observers of the store's wallpaper events: kind 0, a wallpaper was
 * downloaded, and kind 1, one was applied. Either way the local grid reads its folder again and
 * the online page reloads the next time it shows. Kind 2: the online config was fetched (and
 * kept), so the online page reads it now.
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
        if (kind == 2) {
            if (fragment.localPage != null) {
                fragment.localPage.loadData();
            }
            return;
        }
        if (fragment.wallpaperView != null) {
            fragment.wallpaperView.reload();
        }
        if (kind == 0 || kind == 1) {
            fragment.refreshPending = true;
        }
    }
}
