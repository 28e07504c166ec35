package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The initializer of a lazy value, by kind:
 * 13: WallpaperViewModel's LiveData, empty until the wallpapers are posted.
 * Other kinds are their owners' and are not known here.
 */
public final class ServiceFootstepStrategy implements ActionSupplier {
    public final int kind;

    public ServiceFootstepStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 13:
                return new MutableLiveData<>();
            default:
                throw new IllegalStateException("ServiceFootstepStrategy kind " + kind);
        }
    }
}
