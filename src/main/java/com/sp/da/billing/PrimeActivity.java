/*
 * Hosts the premium upgrade screen. onCreate inflates activity_prime through data binding and
 * stores the binding. It then gives the root PrimeActivityShowView a BillingHelper built with this
 * activity, which implements ListCallback, together with the current premium flag. Every later
 * method reads the shared binding field and throws through MiscHelpers.throwUninitialized while it
 * is still null, so each one depends on onCreate having run first. onItemsLoaded turns the
 * purchased products it receives into the launcher's premium flags.
 */
package com.sp.da.billing;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.liblauncher.ToolbarActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.BillingHelper;
import unnamed.FeatureFlags2;
import unnamed.LauncherUtils2;
import unnamed.ListCallback;
import unnamed.MiscHelpers;
import unnamed.MiscUtils;
import unnamed.PrimeActivityBinding;
import unnamed.PurchaseItem;

public final class PrimeActivity extends ToolbarActivity implements ListCallback {

    /**
     * Null until onCreate assigns it from DataBindingUtil.
     */
    public PrimeActivityBinding binding;

    @Override
    public final void applyWindowInsets(View attachedView, boolean paddingApplied) {
        PrimeActivityBinding primeActivityBinding = this.binding;

        if (primeActivityBinding == null) {
            MiscHelpers.throwUninitialized("binding");
            // Throwing null raises a NullPointerException if throwUninitialized returns normally,
            // so the method can never go on with a null binding.
            throw null;
        }

        View view = primeActivityBinding.root.findViewById(R.id.view1);

        // view1 is registered in insetViews before the super call, and the root is passed with
        // paddingApplied forced to true, whatever the caller gave.
        insetViews.add(view);
        PrimeActivityBinding primeActivityBinding2 = this.binding;

        if (primeActivityBinding2 != null) {
            super.applyWindowInsets(primeActivityBinding2.root, true);
        } else {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeatureFlags2.configureWindow(getWindow());
        FeatureFlags2.configureStatusBar(getWindow());
        // Sets this activity's content view and returns the generated binding, which is cast to
        // PrimeActivityBinding on the next line.
        ViewDataBinding setContentView = DataBindingUtil.setContentView(this, R.layout.activity_prime);

        this.binding = (PrimeActivityBinding) setContentView;
        // This activity is passed in both arguments, and as a ListCallback it is the one whose
        // onItemsLoaded and onCleared get called.
        BillingHelper billingHelper = new BillingHelper(this, this);
        PrimeActivityBinding primeActivityBinding = this.binding;

        if (primeActivityBinding != null) {
            PrimeActivityShowView primeTipsView = primeActivityBinding.root;

            // The root view has no presenter or premium flag of its own, so both are filled in
            // here once inflation is done.
            primeTipsView.presenter = billingHelper;
            primeTipsView.isPrime = LauncherUtils2.isPremium(primeTipsView.context);
        } else {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrimeActivityBinding primeActivityBinding = this.binding;

        if (primeActivityBinding != null) {
            // The close button is looked up on every resume and its listener is replaced each
            // time; a layout without that id is skipped instead of failing.
            View closeButton = primeActivityBinding.root.findViewById(R.id.close);

            if (closeButton != null) {
                closeButton.setOnClickListener(new ActionClickListener(this, 10));
            }
        } else {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void onItemsLoaded(ArrayList arrayList) {
        // Only a subscription product sets this to true; the one-time prime product marks the
        // purchase but leaves it false.
        boolean isPremium = false;

        if (arrayList != null) {
            int length = arrayList.size();

            for (int i = 0; i < length; i++) {
                Object productDetails = arrayList.get(i);

                PurchaseItem iapitem = (PurchaseItem) productDetails;

                // Matching uses contains, so any product id that has the substring counts, for
                // example one with a suffix after super_p_prime.
                if (iapitem.getProductId().contains("super_p_prime")) {
                    MiscUtils.markPurchased(getApplicationContext());
                    Launcher.C2 = true;
                } else if (iapitem.getProductId().contains("p_launcher_subscription_year")
                        || iapitem.getProductId().contains("p_launcher_subscription_half_year")
                        || iapitem.getProductId().contains("p_launcher_subscription_month")) {
                    Launcher.C2 = true;
                    isPremium = true;
                }
            }
        }

        // Runs even when the list is null or empty, and then passes false. For a list holding only
        // super_p_prime, markPurchased runs, C2 becomes true and the sub-user flag is still set to
        // false.
        MiscUtils.setSubUser(this, isPremium);
    }

    /**
     * Nothing to release when the billing callback is cleared.
     */
    @Override
    public final void onCleared() {

    }
}
