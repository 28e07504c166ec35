package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * The toggle strip's receiver: mode 0 follows the ringer mode (RINGER_MODE_CHANGED), mode 1 the
 * network (CONNECTIVITY_ACTION, before API 24).
 */
public final class PanelReceiver extends BroadcastReceiver {
    public final ToggleStripView panel;
    public final int mode;

    public PanelReceiver(ToggleStripView panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (mode == 0) {
            int ringerMode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, -1);
            int index = ToggleStripView.ringerIndexOf(ringerMode);
            if (index >= 0) {
                panel.updateRingerMode(index, false);
            }
        } else {
            panel.updateNetworkMode(SystemSettingsUtils.getNetworkMode(context));
        }
    }
}
