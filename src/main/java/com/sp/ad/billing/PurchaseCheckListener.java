package com.sp.ad.billing;

import org.sollelor.core.ad;
import org.sollelor.core.an;

final class PurchaseCheckListener extends an {

	final PrimeBillingActivity activity;
	
	PurchaseCheckListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a(ad check) {
		try {
			check.a("inapp", "super_p_prime", activity.billing.e());
		} catch (Exception e) {
		}
	}

}
