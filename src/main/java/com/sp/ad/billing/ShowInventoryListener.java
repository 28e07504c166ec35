package com.sp.ad.billing;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;

/** PrimeActivityShow's inventory: an owned super_p_prime is stored and makes the user premium. */
final class ShowInventoryListener implements Inventory.Callback {

	final PrimeActivityShow activity;

	ShowInventoryListener(PrimeActivityShow activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoaded(Inventory.Products products) {
		if (products.get("inapp").getPurchaseInState("super_p_prime", Purchase.State.PURCHASED) != null) {
			PurchaseStore.markPurchased(activity);
			activity.isPremium = true;
		}
	}
}
