// Stand-in for ironSource / LevelPlay mediation (com.ironsource.sdk:mediationsdk): an ad placement.
package com.ironsource.mediationsdk.model;

public class Placement {
    public final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
