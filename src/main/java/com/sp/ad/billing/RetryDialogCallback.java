package com.sp.ad.billing;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

import org.sollelor.core.a;

final class RetryDialogCallback extends n {
	final a billing;
	
	RetryDialogCallback(a billing) {
		this.billing = billing;
	}
	
	@Override
	public final void a(h d) {
		super.a(d);
		if (billing != null) {
			billing.a(new RetryPurchaseCheckListener(this));
		}
	}

}
