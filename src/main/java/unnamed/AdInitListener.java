package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.sdk.InitializationListener;

import java.util.Objects;

/**
 * The one init listener the launcher hands to every ad SDK it starts (Google Mobile Ads, Audience
 * Network in LauncherApplication, ironSource in LauncherActionRunnable); none of them acts on the result.
 */
public final class AdInitListener implements OnInitializationCompleteListener, AudienceNetworkAds.InitListener,
        InitializationListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status map is turned into a string and discarded, so completion has no other effect.
        Objects.toString(initializationStatus.getAdapterStatusMap());
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
    }

    @Override
    public final void onInitializationComplete() {
    }
}
