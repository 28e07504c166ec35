/*
 * Once the checkout is ready, starts the in-app purchase of super_p_prime through the activity's
 * purchase flow, whose listener receives the result.
 */
package com.sp.ad.billing;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;

final class PurchaseCheckListener extends Checkout.EmptyListener {

	final PrimeBillingActivity activity;
	
	PurchaseCheckListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReady(BillingRequests check) {
		try {
			check.purchase("inapp", "super_p_prime", null, activity.billingHelper.getPurchaseFlow());
		} catch (Exception e) {
		}
	}

}
