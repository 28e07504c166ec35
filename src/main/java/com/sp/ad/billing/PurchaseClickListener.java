package com.sp.ad.billing;

import android.view.View;
import android.widget.Toast;

import com.sp.launcher.R;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;

/** The apply button of PrimeActivityShow: a prime user only gets a toast, anyone else buys super_p_prime. */
final class PurchaseClickListener implements View.OnClickListener {

	final PrimeActivityShow activity;

	PurchaseClickListener(PrimeActivityShow activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.isPremium) {
			Toast.makeText(activity, R.string.prime_user, Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.billingHelper == null) {
			return;
		}
		activity.billingHelper.whenReady(new Checkout.EmptyListener() {
			@Override
			public void onReady(BillingRequests requests) {
				try {
					requests.purchase("inapp", "super_p_prime", null, activity.billingHelper.getPurchaseFlow());
				} catch (Exception e) {
				}
			}
		});
	}
}
