package com.sp.ad.billing;

import android.widget.Toast;

import com.sp.launcher.R;

import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Purchase;

/**
 * PrimeActivityShow's purchase flow: a bought super_p_prime is stored and closes the offer; a
 * refused purchase leaves the user unpaid and says so.
 */
final class SetupFinishedListener extends EmptyRequestListener<Purchase> {

	final PrimeActivityShow activity;

	SetupFinishedListener(PrimeActivityShow activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Purchase purchase) {
		activity.isPurchaseFlowDone = true;
		if ("super_p_prime".equals(purchase.sku)) {
			PurchaseStore.markPurchased(activity);
			activity.isPremium = true;
			activity.finish();
		}
	}

	@Override
	public final void onError(int response, Exception e) {
		activity.isPurchaseFlowDone = true;
		Toast.makeText(activity, R.string.prime_purchase_failed, Toast.LENGTH_SHORT).show();
	}
}
