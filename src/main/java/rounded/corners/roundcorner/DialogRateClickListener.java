package rounded.corners.roundcorner;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The corner dialog's store button: opens the recommended launcher's store page (MainActivity's
 * storeUrl), then closes the dialog whether or not the page opened.
 */
final class DialogRateClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    DialogRateClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.storeUrl));
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
