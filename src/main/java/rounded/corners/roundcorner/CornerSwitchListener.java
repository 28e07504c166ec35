/*
 * Handles changes to the main screen's enable checkbox. When overlay drawing isn't allowed, it
 * shows a dialog leading to the permission flow and unchecks the box. Otherwise it enables or
 * disables the corners, stores the choice and starts RadiusCornerService when the service
 * preference is on.
 */
package rounded.corners.roundcorner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.sp.launcher.R;

import rounded.corners.roundcorner.util.AndroidCompat;
import rounded.corners.roundcorner.util.Prefs;

final class CornerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    CornerSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Overlay permission is required before corners can be shown
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && !Settings.canDrawOverlays(activity) ||
                (TextUtils.equals("Xiaomi", Build.BRAND) && AndroidCompat.getMiuiVersion() > 8 && !AndroidCompat.canDrawOverlays(activity))) {
            if (TextUtils.equals("Xiaomi", Build.BRAND)) {
                new AlertDialog.Builder(activity).setMessage(R.string.d).setPositiveButton(R.string.c,
                        new OverlayPermissionDialogListener(this)).show();
            } else {
                new AlertDialog.Builder(activity).setMessage(R.string.j).setPositiveButton(R.string.c,
                        new SettingsDialogListener(this)).show();
            }
            activity.enableCheckBox.setChecked(false);

        } else {

            if (isChecked) {
                activity.cornerManager.enable();
            } else {
                activity.cornerManager.disable();
            }

            Prefs.setEnabled(activity.getApplicationContext(), isChecked);

            // The start intent has no action, so the service posts its notification, whose button
            // label reads the enabled flag saved just above.
            if (Prefs.isServiceEnabled(activity.getApplicationContext())) {
                Intent i = new Intent(activity, RadiusCornerService.class);
                i.setPackage(activity.getPackageName());
                activity.startService(i);

            }
        }
    }
}
