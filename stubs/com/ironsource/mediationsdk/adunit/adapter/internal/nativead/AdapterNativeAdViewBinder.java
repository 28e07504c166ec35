// Stand-in for ironSource / LevelPlay mediation (com.ironsource.sdk:mediationsdk): binds a native ad to its views (none load here).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public abstract class AdapterNativeAdViewBinder {
}
