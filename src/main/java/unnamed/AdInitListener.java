package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import j$.util.Objects;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status map is turned into a string and discarded, so completion has no other effect.
        Objects.toString(initializationStatus.getAdapterStatusMap());
    }
}
