/*
 * Click listener that reports purchase status in a toast, checking in turn whether purchasing is
 * available on the device, whether billing has answered, and whether prime is already owned.
 */
package com.sp.ad.billing;

import com.sp.launcher.R;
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
					R.string.prime_billing_unavailable,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// InventoryListener and PurchaseResultListener set billingReady to true; before either has
		// run, clicks get the not-ready toast.
		if (!activity.billingReady) {
			Toast.makeText(activity,
					R.string.prime_billing_not_ready,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.alreadyPrime) {
			Toast.makeText(activity,
					R.string.prime_already_purchased,
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity,
					R.string.prime_purchase_starting,
					Toast.LENGTH_SHORT).show();
		}
	}
}
