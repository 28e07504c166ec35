package unnamed;

import android.view.View;
import android.widget.Toast;

import com.sp.da.billing.UpgradePrimeDialogActivity;
import com.sp.launcher.R;

/** action 0 starts the purchase (a prime user only gets a toast); any other value closes the screen. */
public final class UpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final UpgradePrimeDialogActivity activity;

    public UpgradeClickListener(UpgradePrimeDialogActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (action != 0) {
            activity.finish();
            return;
        }
        if (activity.isPrime) {
            Toast.makeText(activity, R.string.prime_user, Toast.LENGTH_SHORT).show();
            return;
        }
        BillingHelper presenter = activity.presenter;
        if (presenter == null) {
            return;
        }
        BillingRunnable purchase = new BillingRunnable(presenter);
        if (presenter.isSetup) {
            purchase.run();
        } else {
            presenter.startConnection(purchase);
        }
    }
}
