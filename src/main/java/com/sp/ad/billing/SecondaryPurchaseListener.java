package com.sp.ad.billing;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;

/** The second offer button: buys the yearly subscription through the activity's purchase flow. */
final class SecondaryPurchaseListener extends Checkout.EmptyListener {

	final PrimeBillingActivity activity;

	SecondaryPurchaseListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReady(BillingRequests requests) {
		try {
			requests.purchase("subs", "p_launcher_subscription_year", null, activity.billingHelper.getPurchaseFlow());
		} catch (Exception e) {
		}
	}
}
