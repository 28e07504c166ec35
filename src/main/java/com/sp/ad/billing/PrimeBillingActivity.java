/*
 * Shows a screen for buying prime, built on the Checkout billing library. onCreate ties an
 * ActivityCheckout to the application's Billing object, starts it, registers a purchase-flow
 * listener and starts an inventory query for all purchases plus three subscription SKUs and one
 * in-app SKU. Both purchase buttons in onClick pass the same checks (already prime, billing not
 * ready, purchase unavailable) before handing a listener to whenReady. onActivityResult forwards
 * purchase results to the helper, and onDestroy cancels the query and stops the helper. Every
 * billing step is skipped when no LauncherApplication can be found.
 */
package com.sp.ad.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.launcher.IntentUtils;
import com.sp.launcher.LauncherApplication;
import com.sp.launcher.R;
import com.sp.launcher.util.PrimeUtils;
import com.umeng.analytics.MobclickAgent;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;

public class PrimeBillingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null when onCreate finds no LauncherApplication, so every use checks it for null first.
     */
    ActivityCheckout billingHelper;
    /**
     * Starts false and must be true before either purchase button goes past its checks.
     */
    boolean billingReady;
    /**
     * Read once in onCreate from PrimeUtils; when true, both buttons show a toast instead of
     * starting a purchase.
     */
    boolean alreadyPrime;
    private View primaryButton;
    private View secondaryButton;
    /**
     * Kept so onDestroy can cancel a load that is still running; stays null if setup failed before
     * it was assigned.
     */
    private Inventory queryHandle = null;

    public PrimeBillingActivity() {
    }

    /** Opens the purchase screen; PurchaseGate sends users here when a feature needs prime. */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PrimeBillingActivity.class));
    }

    /**
     * Purchase screens launched by the helper return their results here, and forwarding them lets
     * the helper finish the purchase flow it started.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.billingHelper != null) {
            this.billingHelper.onActivityResult(requestCode, resultCode, data);
        }

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prime_billing_close:
                this.finish();
                break;
            // The checks run in a fixed order, so a user who is already prime sees the
            // already-purchased toast even while billing is not ready.
            case R.id.prime_billing_primary_button:
                if (this.alreadyPrime) {
                    Toast.makeText(this, R.string.prime_already_purchased, 0).show();
                    return;
                }

                if (!this.billingReady) {
                    Toast.makeText(this, R.string.prime_billing_not_ready, 0).show();
                    return;
                }

                if (!IntentUtils.isPurchaseAvailable(this.getApplicationContext())) {
                    Toast.makeText(this, R.string.prime_billing_unavailable, 0).show();
                    return;
                }

                // whenReady runs the listener once billing is connected; with no helper, the click
                // does nothing.
                if (this.billingHelper != null) {
                    this.billingHelper.whenReady(new PurchaseCheckListener(this));
                    return;
                }

                return;
            // Same checks and order as the primary button; only the listener passed to whenReady
            // differs.
            case R.id.prime_billing_secondary_button:
                if (this.alreadyPrime) {
                    Toast.makeText(this, R.string.prime_already_purchased, 0).show();
                    return;
                }

                if (!this.billingReady) {
                    Toast.makeText(this, R.string.prime_billing_not_ready, 0).show();
                    return;
                }

                if (!IntentUtils.isPurchaseAvailable(this.getApplicationContext())) {
                    Toast.makeText(this, R.string.prime_billing_unavailable, 0).show();
                    return;
                }

                if (this.billingHelper != null) {
                    this.billingHelper.whenReady(new SecondaryPurchaseListener(this));
                    return;
                }

                return;
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        // Prefers the Application object, falls back to the static LauncherApplication.instance,
        // and ends as null when neither is a LauncherApplication, which leaves billingHelper null.
        Object context = this.getApplication();
        if (!(context instanceof LauncherApplication)) {
            context = LauncherApplication.instance;
            if (context instanceof LauncherApplication) {
                context = (LauncherApplication) context;
            } else {
                context = null;
            }
        }

        if (context != null) {
            // The helper follows this activity's lifecycle but shares the app-wide Billing object
            // returned by getBilling.
            this.billingHelper = Checkout.forActivity(this, ((LauncherApplication) context).getBilling());
        }

        this.setContentView(R.layout.prime_billing_activity);
        // Fullscreen, with translucent status and navigation bars where supported
        this.getWindow().setFlags(1024, 1024);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = this.getWindow();
            window.setFlags(67108864, 67108864);
            window.setFlags(0x8000000, 0x8000000);
        }

        this.getWindow().setBackgroundDrawable(null);
        this.primaryButton = this.findViewById(R.id.prime_billing_primary_button);
        this.secondaryButton = this.findViewById(R.id.prime_billing_secondary_button);
        this.primaryButton.setOnClickListener(this);
        this.secondaryButton.setOnClickListener(this);
        this.alreadyPrime = PrimeUtils.isPrimeUser(this);

        // Any exception during setup or the product query is handed to MobclickAgent.reportError so the screen still
        // opens. queryHandle stays null if the failure came before it was assigned.
        if (this.billingHelper != null) {
            try {
                this.billingHelper.start();
                // The purchase flow has to exist before a whenReady listener can start a purchase;
                // PurchaseResultListener receives the outcome.
                this.billingHelper.createPurchaseFlow(new PurchaseResultListener(this));
                this.queryHandle = this.billingHelper.makeInventory();

                // One request asks for every owned purchase plus details for four SKUs, and
                // InventoryListener receives the loaded result.
                this.queryHandle.load(Inventory.Request.create()
                        .loadAllPurchases()
                        .loadSkus("subs", "p_launcher_subscription_month")
                        .loadSkus("subs", "p_launcher_subscription_half_year")
                        .loadSkus("subs", "p_launcher_subscription_year")
                        .loadSkus("inapp", "super_p_prime"), new InventoryListener(this));
            } catch (Exception e) {
                MobclickAgent.reportError(this, e);
            }
        }

    }

    /**
     * The query is cancelled first so InventoryListener is not called on a destroyed activity, and
     * then stop releases the helper started in onCreate.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (this.queryHandle != null) {
            this.queryHandle.cancel();
        }
        if (this.billingHelper != null) {
            this.billingHelper.stop();
        }
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * onResume and onPause bracket the visible session for MobclickAgent, so the two calls must
     * stay paired.
     */
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
