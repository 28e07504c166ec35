package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The online wallpaper page's model: configState follows the wallpaper config's fetch
 * (FetchConfigCoroutine.fetchWallpaperConfig): DefaultInstance while it runs, then ConfigSuccess
 * or ConfigError.
 */
public class WallpaperOnlineViewModel extends ViewModel {
    public final String tag = "WallpaperOnlineViewModel";
    public final MutableLiveData<Object> configState = new MutableLiveData<>();
}
