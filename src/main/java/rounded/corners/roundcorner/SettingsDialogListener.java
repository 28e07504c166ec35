package rounded.corners.roundcorner;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The overlay permission dialog's button: opens Android's "display over other apps" screen. */
final class SettingsDialogListener implements DialogInterface.OnClickListener {
    final CornerSwitchListener switchListener;

    SettingsDialogListener(CornerSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = switchListener.activity;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
