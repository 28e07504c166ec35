// Stand-in for one of Play Billing's internal log records (Play Billing is not on Maven Central): carries nothing.
package com.google.android.gms.internal.play_billing;

public final class zzgu {
}
