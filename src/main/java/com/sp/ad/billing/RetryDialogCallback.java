/*
 * Kotlin function used as a dialog button callback: when invoked, it waits for the checkout to
 * become ready and then starts the super_p_prime purchase again, doing nothing if no checkout was
 * given.
 */
package com.sp.ad.billing;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.solovyev.android.checkout.ActivityCheckout;

final class RetryDialogCallback implements Function1<MaterialDialog, Unit> {
	final ActivityCheckout billing;
	
	RetryDialogCallback(ActivityCheckout billing) {
		this.billing = billing;
	}
	
	@Override
	public final Unit invoke(MaterialDialog d) {
		if (billing != null) {
			billing.whenReady(new RetryPurchaseCheckListener(this));
		}
		return Unit.INSTANCE;
	}

}
