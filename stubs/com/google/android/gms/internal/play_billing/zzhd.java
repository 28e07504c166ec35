// Stand-in for Play Billing's internal log-entry builder (Play Billing is not on Maven Central): keeps nothing it is given.
package com.google.android.gms.internal.play_billing;

public final class zzhd {
    public zzhd zzn(zzgu base) {
        return this;
    }

    public zzhd zzl(zzga event) {
        return this;
    }

    public zzhd zzm(zzge action) {
        return this;
    }

    public Object zzf() {
        return new zzhe();
    }
}
