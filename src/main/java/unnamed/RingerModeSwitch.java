/*
 * Quick switch for the phone's ringer mode with three states that index iconResIds: 0 silent, 1
 * normal, 2 vibrate. bindView shows the current state's icon and registers ringerReceiver for
 * ringer-mode broadcasts, and unregister removes that receiver. toggle moves to the next state
 * once notification policy access is granted.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.sp.launcher.R;
import com.sp.switchwidget.SwitchViewImageView;

public final class RingerModeSwitch extends SwitchItem {
    public int[] iconResIds;
    public ImageView icon;
    public AudioManager audioManager;
    public ActionReceiver ringerReceiver;

    public RingerModeSwitch(final Activity activity) {
        super(activity);
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final void bindView(final SwitchViewImageView icon) {
        this.icon = icon;
        // iconResIds and audioManager must be set before this call, which createQuickSwitch does.
        icon.setImageResource(this.iconResIds[this.getRingerState()]);
        final IntentFilter intentFilter = new IntentFilter("android.media.RINGER_MODE_CHANGED");
        final ActionReceiver ringerReceiver = this.ringerReceiver;
        ContextCompat.registerReceiver(this.activity, ringerReceiver, intentFilter, 2);
    }

    @Override
    public final void unregister() {
        this.activity.unregisterReceiver(this.ringerReceiver);
    }

    @Override
    public final void toggle() {
        final Context activity = this.activity;
        final NotificationManager systemService = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android N on, changing the ringer mode needs notification policy access. Without it
        // the user is sent to that settings screen with a toast, and the state is left as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !systemService.isNotificationPolicyAccessGranted()) {
            activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            Toast.makeText(activity, R.string.sound_permission_req, Toast.LENGTH_LONG).show();
            return;
        }
        // Cycles silent -> normal -> vibrate
        final int n = (this.getRingerState() + 1) % 3;
        final AudioManager audioManager = this.audioManager;
        // Example: from vibrate (2), (2 + 1) % 3 = 0, so the phone goes silent with ringer
        // vibration off.
        if (n != 0) {
            if (n != 1) {
                if (n == 2) {
                    // System ringer mode 1 is vibrate; the vibrate setting for the ringer type is
                    // switched on.
                    audioManager.setRingerMode(1);
                    audioManager.setVibrateSetting(0, 1);
                }
            }
            else {
                audioManager.setRingerMode(2);
            }
        }
        else {
            audioManager.setRingerMode(0);
            audioManager.setVibrateSetting(0, 0);
        }
        // Remembered so getRingerState can return it when the system reports a mode other than the
        // three handled.
        this.ringerMode = n;
    }

    public final int getRingerState() {
        final AudioManager audioManager = this.audioManager;
        // Maps system modes to state indices: normal 2 to 1, vibrate 1 to 2, silent 0 to 0.
        if (audioManager.getRingerMode() == 2) {
            return 1;
        }
        if (audioManager.getRingerMode() == 1) {
            return 2;
        }
        if (audioManager.getRingerMode() == 0) {
            return 0;
        }
        return this.ringerMode;
    }
}
