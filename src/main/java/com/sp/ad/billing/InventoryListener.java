package com.sp.ad.billing;

import org.sollelor.core.bi;
import org.sollelor.core.bj;
import org.sollelor.core.bk;
import org.sollelor.core.bx;

final class InventoryListener implements bi {
	
	final PrimeBillingActivity activity;
	
	InventoryListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a(bk inventory) {
		activity.inventoryLoaded = true;
		bj purchaseList = inventory.a("inapp");
		if (purchaseList != null) {
			if (purchaseList.a("super_p_prime", bx.PURCHASED) != null) {
				PurchaseStore.markPurchased(activity);
				activity.purchased = true;
			}
		}
	}
}
