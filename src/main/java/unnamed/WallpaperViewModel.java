/*
 * Wraps a LazyDispatcher built from a ServiceFootstepStrategy initializer and returns its value
 * cast to MutableLiveData, throwing ClassCastException if it is another type.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class WallpaperViewModel extends ViewModel {
    public final LazyDispatcher source;

    public WallpaperViewModel() {
        ServiceFootstepStrategy initializer = new ServiceFootstepStrategy(13);
        this.source = new LazyDispatcher(initializer);
    }

    public final MutableLiveData getLiveData() {
        return (MutableLiveData) this.source.getValue();
    }
}
