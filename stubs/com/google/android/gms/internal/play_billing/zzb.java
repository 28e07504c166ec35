// Stand-in for Play Billing's internal log helper (BillingHelper; Play Billing is not on Maven Central): logs a warning.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
