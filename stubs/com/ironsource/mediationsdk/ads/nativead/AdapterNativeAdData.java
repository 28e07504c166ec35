// Stand-in for ironSource / LevelPlay mediation (com.ironsource.sdk:mediationsdk): the texts of a loaded native ad (none load here).
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
    public abstract String getTitle();
}
