package rounded.corners.roundcorner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rounded.corners.roundcorner.util.Prefs;

/**
 * Hears the service's ".action_enable_corner" broadcast (sent after the notification button
 * toggled the corners) and sets MainActivity's switch to the stored state.
 */
final class ToggleReceiver extends BroadcastReceiver {
    final MainActivity activity;

    /** The byte only selects this constructor. */
    ToggleReceiver(MainActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null
                && intent.getAction().equals(activity.getPackageName() + ".action_enable_corner")) {
            boolean enabled = Prefs.isEnabled(context);
            if (activity.enableCheckBox.isChecked() != enabled) {
                activity.enableCheckBox.setChecked(enabled);
            }
        }
    }
}
