package com.sp.ad.billing;

import android.text.TextUtils;

import com.afollestad.materialdialogs.m;
import com.afollestad.materialdialogs.u;

import org.sollelor.core.ay;
import org.sollelor.core.bw;

final class PurchaseResultListener extends ay {

	final PrimeBillingActivity activity;
	
	PurchaseResultListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a(Object r) {
		bw item = (bw)r;
		activity.inventoryLoaded = true;
		if (TextUtils.equals("super_p_prime", item.a)) {
			PurchaseStore.markPurchased(activity);
			activity.purchased = true;
		}
	}

	@Override
	public final void a(int count, Exception e) {
		activity.inventoryLoaded = true;
		if (e != null) {
			e.getMessage();
		}
		m builder = new m(activity);
		builder.a(2131297135).e(u.a).b(2131297136).d(2131296346).c(2131296432).a(new RetryDialogCallback(activity.billing)).e();
		builder.g();
	}
}
