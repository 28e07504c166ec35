// Stand-in for ironSource / LevelPlay mediation (com.ironsource.sdk:mediationsdk): which ad unit an event is about.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
