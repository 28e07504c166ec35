package com.sp.ad.billing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.b.a.d;
import com.sp.launcher.LauncherApplication;
import com.sp.launcher.Utilities;
import com.sp.launcher.util.PrimeUtils;

import org.a.a.a.bh;
import org.a.a.a.bl;

/**
 * Purchase screen for prime. Every billing call is guarded by a null check on billingHelper,
 * because the helper is only created when a LauncherApplication can be reached.
 */
public class PrimeBillingActivity extends AppCompatActivity implements View.OnClickListener {
    org.a.a.a.a_2 billingHelper;
    boolean billingReady;
    boolean alreadyPrime;
    private View primaryButton;
    private View secondaryButton;
    private bh queryHandle = null;

    public PrimeBillingActivity() {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Purchase results come back through here and are passed on only when a helper exists.
        if (this.billingHelper != null) {
            this.billingHelper.a(requestCode, resultCode, data);
        }

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case 2131230836:
                this.finish();
                break;
            case 2131231429:
                // The checks run in a fixed order. A user who is already prime gets that message
                // first, even when billing is not ready yet. Only after that are readiness and
                // device billing availability checked.
                if (this.alreadyPrime) {
                    Toast.makeText(this, 2131755678, 0).show();
                    return;
                }

                if (!this.billingReady) {
                    Toast.makeText(this, 2131755665, 0).show();
                    return;
                }

                if (!Utilities.isBillingAvailable(this.getApplicationContext())) {
                    Toast.makeText(this, 2131755673, 0).show();
                    return;
                }

                if (this.billingHelper != null) {
                    this.billingHelper.a(new PrimaryPurchaseListener(this));
                    return;
                }

                return;
            // Same guard sequence as the primary button. Only the purchase listener differs.
            case 2131231431:
                if (this.alreadyPrime) {
                    Toast.makeText(this, 2131755678, 0).show();
                    return;
                }

                if (!this.billingReady) {
                    Toast.makeText(this, 2131755665, 0).show();
                    return;
                }

                if (!Utilities.isBillingAvailable(this.getApplicationContext())) {
                    Toast.makeText(this, 2131755673, 0).show();
                    return;
                }

                if (this.billingHelper != null) {
                    this.billingHelper.a(new SecondaryPurchaseListener(this));
                    return;
                }

                return;
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        // Falls back to the static application context. If neither one is a LauncherApplication,
        // billingHelper stays null and both purchase buttons do nothing after their checks.
        Object context = this.getApplication();
        if (!(context instanceof LauncherApplication)) {
            context = LauncherApplication.getContext();
            if (context instanceof LauncherApplication) {
                context = (LauncherApplication) context;
            } else {
                context = null;
            }
        }

        if (context != null) {
            this.billingHelper = org.a.a.a.a_2.a(this, ((LauncherApplication) context).getBilling());
        }

        this.setContentView(2131427367);
        // Fullscreen, with translucent status and navigation bars where supported
        this.getWindow().setFlags(1024, 1024);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = this.getWindow();
            window.setFlags(67108864, 67108864);
            window.setFlags(0x8000000, 0x8000000);
        }

        // The window background is removed, so the layout must draw its own background.
        this.getWindow().setBackgroundDrawable(null);
        this.primaryButton = this.findViewById(2131231429);
        this.secondaryButton = this.findViewById(2131231431);
        this.primaryButton.setOnClickListener(this);
        this.secondaryButton.setOnClickListener(this);
        this.alreadyPrime = PrimeUtils.isPrimeUser(this);

        // Any exception during setup or the product query is handed to d.a so the screen still
        // opens. queryHandle stays null if the failure came before it was assigned.
        if (this.billingHelper != null) {
            try {
                this.billingHelper.b();
                this.billingHelper.a(new PurchaseFlowListener(this, (byte) 0));
                this.queryHandle = this.billingHelper.c();

                // These product ids must match the ones set up for the app in the billing backend.
                // Three are subscriptions and one is a one-time purchase.
                this.queryHandle.a(bl.b()
                        .c()
                        .a("subs", "p_launcher_subscription_month")
                        .a("subs", "p_launcher_subscription_half_year")
                        .a("subs", "p_launcher_subscription_year")
                        .a("inapp", "super_p_prime"), new InventoryCallback(this, (byte) 0));
            } catch (Exception e) {
                d.a(this, e);
            }
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        // queryHandle is non-null only if setup got that far. It is released before the helper.
        if (this.queryHandle != null) {
            this.queryHandle.a();
        }
        if (this.billingHelper != null) {
            this.billingHelper.d();
        }
    }

    protected void onPause() {
        super.onPause();
        d.a(this);
    }

    protected void onResume() {
        super.onResume();
        d.b(this);
    }
}
