package com.sp.ad.billing;

import android.view.View;

/** The cancel button of PrimeActivityShow; back is ignored there, so this is the way out. */
final class DismissClickListener implements View.OnClickListener {

	final PrimeActivityShow activity;

	DismissClickListener(PrimeActivityShow activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
