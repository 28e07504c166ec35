// Stand-in for Play Billing's internal log entry (Play Billing is not on Maven Central): built by zzhd, its bytes are empty.
package com.google.android.gms.internal.play_billing;

public final class zzhe {
    public static zzhd zzy() {
        return new zzhd();
    }

    public byte[] zzc() {
        return new byte[0];
    }
}
