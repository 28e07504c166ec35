package unnamed;

import android.view.View;

import com.sp.launcher.util.ConfigUtils;

/** The rate dialog's buttons: 0 opens this app's store page, 1 only closes the dialog. */
public final class RateDialogClickListener implements View.OnClickListener {
    public final LikeRateDialog dialog;
    public final int button;

    public RateDialogClickListener(LikeRateDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        if (button == 0) {
            ConfigUtils.openMarket(dialog.getContext());
        }
        dialog.dismiss();
    }
}
