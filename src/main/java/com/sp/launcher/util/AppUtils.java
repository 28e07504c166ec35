package com.sp.launcher.util;

import android.content.Context;

/** The premium and ad checks that the launcher, its ads and the purchase gate share. */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isPrime(Context context) {
        return PrimeUtils.isPrimeUser(context);
    }

    /** A prime user sees no ads. */
    public static boolean isAdDisabled(Context context) {
        return isPrime(context);
    }

    /**
     * Whether an installed package came from a preloaded ad offer. The program keeps no record
     * of preload offers (no offer service runs), so every install counts as a natural one.
     */
    public static boolean shouldPreload(Context context, String packageName) {
        return false;
    }
}
