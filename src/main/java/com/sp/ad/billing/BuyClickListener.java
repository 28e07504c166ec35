/*
 * Click listener that forwards the clicked view to PrimeBillingActivity.onClick, which decides
 * what the click does.
 */
package com.sp.ad.billing;

import android.view.View;

final class BuyClickListener implements View.OnClickListener {

	final PrimeBillingActivity activity;
	
	BuyClickListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.onClick(v);
	}

}
