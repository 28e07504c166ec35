/*
 * Ready listener for the retry path; it starts the super_p_prime in-app purchase on the parent
 * callback's checkout purchase flow, as PurchaseCheckListener does for the first attempt.
 */
package com.sp.ad.billing;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;

final class RetryPurchaseCheckListener extends Checkout.EmptyListener {
	
	final RetryDialogCallback parent;
	
	RetryPurchaseCheckListener(RetryDialogCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onReady(BillingRequests check) {
		try {
			check.purchase("inapp", "super_p_prime", null, parent.billing.getPurchaseFlow());
		} catch (Exception e) {
		}
	}

}
