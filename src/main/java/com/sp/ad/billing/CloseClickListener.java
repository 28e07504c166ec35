/*
 * Click listener that closes PrimeBillingActivity by finishing it, whichever view was clicked.
 */
package com.sp.ad.billing;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	final PrimeBillingActivity activity;

	CloseClickListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
