package com.sp.ad.billing;

import android.view.View;
import android.widget.Toast;

import com.sp.launcher.IntentUtils;

final class StatusClickListener implements View.OnClickListener {

	final PrimeBillingActivity activity;
	
	StatusClickListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!IntentUtils.isPurchaseAvailable(activity.getApplicationContext())) {
			Toast.makeText(activity,
					2131297141,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (!activity.inventoryLoaded) {
			Toast.makeText(activity,
					2131297133,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.purchased) {
			Toast.makeText(activity,
					2131297142,
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity,
					2131297143,
					Toast.LENGTH_SHORT).show();
		}
	}
}
