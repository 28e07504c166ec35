/*
 * Positive-button handler for the brand-specific overlay dialog that asks AndroidCompat to request
 * the permission for the switch's activity, then dismisses the dialog.
 */
package rounded.corners.roundcorner;

import android.content.DialogInterface;

import rounded.corners.roundcorner.util.AndroidCompat;

final class OverlayPermissionDialogListener implements DialogInterface.OnClickListener {
    final CornerSwitchListener switchListener;

    OverlayPermissionDialogListener(CornerSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AndroidCompat.requestPermission(switchListener.activity);
        dialog.dismiss();
    }
}
