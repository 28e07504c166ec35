/*
 * Returns true for prime users; otherwise launches PrimeBillingActivity and returns false, so the
 * caller can stop.
 */
package com.sp.ad.billing;

import android.app.Activity;

import com.sp.launcher.util.AppUtils;

public final class PurchaseGate {
	
	public static boolean requirePurchase(Activity c) {
		final boolean proVer;
		if (AppUtils.isPrime(c)) {
			proVer = true;
		} else {
			proVer = false;
			PrimeBillingActivity.start(c);
		}
		return proVer;
	}

}
