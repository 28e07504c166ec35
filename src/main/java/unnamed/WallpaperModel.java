package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The picker's shared wallpaper state: colors yields, on first use, the live colours of the
 * wallpaper shown (a WallpaperColorWrap), which the colour-dependent sections follow; and
 * whether the chosen icon pack is an installed one.
 */
public final class WallpaperModel extends ViewModel {
    public final LazyDispatcher colors = new LazyDispatcher(MutableLiveData::new);
    /** Whether the icon pack chosen is one the user installed (not a built-in one): a Boolean. */
    public final LazyDispatcher installedState = new LazyDispatcher(MutableLiveData::new);
}
