package com.sp.launcher.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sp.ad.billing.PurchaseStore;

/**
 * Whether the user is prime: only what a purchase that went through wrote counts, the one-time
 * super_p_prime (PurchaseStore) or a subscription (is_sub_user, written by MiscUtils.setSubUser).
 */
public final class PrimeUtils {

    private PrimeUtils() {
    }

    public static boolean isPrimeUser(Context context) {
        return PurchaseStore.isPurchased(context)
                || PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_sub_user", false);
    }
}
