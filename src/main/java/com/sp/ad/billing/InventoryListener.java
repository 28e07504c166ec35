/*
 * Inventory callback that marks billing ready and, when the in-app product list holds a purchased
 * super_p_prime, saves the purchase flag and sets alreadyPrime on the activity.
 */
package com.sp.ad.billing;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;

final class InventoryListener implements Inventory.Callback {
	
	final PrimeBillingActivity activity;
	
	InventoryListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoaded(Inventory.Products inventory) {
		activity.billingReady = true;
		Inventory.Product purchaseList = inventory.get("inapp");
		// Without an inapp product the flags stay unchanged, but billing still counts as ready.
		if (purchaseList != null) {
			if (purchaseList.getPurchaseInState("super_p_prime", Purchase.State.PURCHASED) != null) {
				PurchaseStore.markPurchased(activity);
				activity.alreadyPrime = true;
			}
		}
	}
}
