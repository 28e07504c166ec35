package rounded.corners.roundcorner;

import android.app.AlertDialog;
import android.view.View;

import rounded.corners.roundcorner.util.Prefs;

/**
 * The corner dialog's OK button: stores which corners are ticked, redraws the corners and closes
 * the dialog.
 */
final class DialogCloseClickListener implements View.OnClickListener {
    final MainActivity activity;
    final CornerStyleListAdapter adapter;
    final AlertDialog dialog;

    DialogCloseClickListener(MainActivity activity, CornerStyleListAdapter adapter, AlertDialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Prefs.setSelectedCorners(activity.getApplicationContext(), adapter.checkedStates);
        activity.cornerManager.update(true, false, false);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
