/*
 * Handles two controls on a premium-offer view, chosen by action. Action 0 starts the billing
 * flow, unless the user is already prime, in which case it only shows a toast; with no presenter
 * the click does nothing. Any other action removes the view from its parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sp.da.billing.PrimeActivityShowView;
import com.sp.launcher.R;

public final class PrimeClickListener implements View.OnClickListener {
    public final int action;
    public final PrimeActivityShowView activity;

    public PrimeClickListener(PrimeActivityShowView activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick( View v) {
        switch(action){
            case 0:
            {
                if(activity.isPrime){
                    Toast.makeText(activity.context,R.string.prime_user,Toast.LENGTH_SHORT).show();
                }else if(activity.presenter!=null){
                    BillingHelper billingHelper = activity.presenter;
                    BillingRunnable runnable = new BillingRunnable(billingHelper);
                    // Runs the billing flow now if setup is done; otherwise the helper connects first
                    // and then runs it.
                    if(billingHelper.isSetup){
                        runnable.run();
                    }else{
                        billingHelper.startConnection(runnable);
                    }
                }
                return;
            }
            default:
            {
                ViewGroup parent = (ViewGroup)activity.getParent();
                // A view that is already detached has no parent and is left as it is.
                if(parent!=null){
                    parent.removeView(activity);
                }
            }
        }
    }
}
