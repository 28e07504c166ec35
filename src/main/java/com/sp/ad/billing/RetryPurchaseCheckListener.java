package com.sp.ad.billing;

import org.sollelor.core.ad;
import org.sollelor.core.an;

final class RetryPurchaseCheckListener extends an {
	
	final RetryDialogCallback parent;
	
	RetryPurchaseCheckListener(RetryDialogCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void a(ad check) {
		try {
			check.a("inapp", "super_p_prime", parent.billing.e());
		} catch (Exception e) {
		}
	}

}
