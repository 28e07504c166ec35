/*
 * Keeps the purchase flag under is_purchased in the default shared preferences; it reads false
 * until markPurchased writes true with a synchronous commit.
 */
package com.sp.ad.billing;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PurchaseStore {
	
	public static boolean isPurchased(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean("is_purchased", false);
	}

	public static void markPurchased(Context c) {
		PreferenceManager.getDefaultSharedPreferences(c).edit().putBoolean("is_purchased", true).commit();
	}
}
