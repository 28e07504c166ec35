/*
 * On each network change, reads whether the helper's stored values include "mobile" and "wifi" and
 * posts both flags through the handler.
 */
package unnamed;

import java.util.HashMap;

public final class NetworkChangeListener implements OnNetworkChangeListener {
    public final ToggleStripView handler;

    public NetworkChangeListener(ToggleStripView handler) {
        this.handler = handler;
    }

    @Override
    public final void onChange() {
        // A missing helper counts as both networks being enabled
        PrefsHelper prefsHelper = AppUtils.prefsHelper;
        // containsValue scans the map's values, not its keys.
        final boolean containsValue = (prefsHelper != null ? ((HashMap)prefsHelper.valueMap).containsValue("mobile") : true);
        final PrefsHelper prefsHelper2 = AppUtils.prefsHelper;
        final boolean containsValue2 = (prefsHelper2 != null ? ((HashMap)prefsHelper2.valueMap).containsValue("wifi") : true);
        this.handler.post(new NetworkStateUpdate(this, containsValue, containsValue2));
    }
}
