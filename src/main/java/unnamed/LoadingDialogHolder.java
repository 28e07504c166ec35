package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "Loading" dialog of the 3D wallpaper store and preview: a spinner and a title the caller
 * sets. dialog is built at once and shown by the caller.
 */
public final class LoadingDialogHolder {
    public final AlertDialog dialog;
    public final TextView titleView;

    public LoadingDialogHolder(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setPadding(padding, 0, 0, 0);
        content.addView(titleView);
        dialog = new AlertDialog.Builder(context).setView(content).setCancelable(true).create();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
