/*
 * Purchase-flow listener: on success it marks billing ready and, for the super_p_prime SKU, saves
 * the purchase and sets alreadyPrime; on failure it also marks billing ready and shows an error
 * dialog whose retry button starts the purchase again.
 */
package com.sp.ad.billing;

import com.sp.launcher.R;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Purchase;

final class PurchaseResultListener extends EmptyRequestListener<Purchase> {

	final PrimeBillingActivity activity;
	
	PurchaseResultListener(PrimeBillingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(Purchase item) {
		activity.billingReady = true;
		// TextUtils.equals accepts a null sku and treats it as a different product.
		if (TextUtils.equals("super_p_prime", item.sku)) {
			PurchaseStore.markPurchased(activity);
			activity.alreadyPrime = true;
		}
	}

	@Override
	public final void onError(int count, Exception e) {
		activity.billingReady = true;
		if (e != null) {
			e.getMessage();
		}
		MaterialDialog builder = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
		// The negative button has no callback; the positive one hands the activity's billingHelper
		// to RetryDialogCallback, which skips the retry when it is null.
		builder.title(R.string.prime_purchase_error_title, null).message(R.string.prime_purchase_error_message, null, null).negativeButton(R.string.prime_purchase_cancel, null, null).positiveButton(R.string.prime_purchase_retry, null, new RetryDialogCallback(activity.billingHelper));
		builder.show();
	}
}
