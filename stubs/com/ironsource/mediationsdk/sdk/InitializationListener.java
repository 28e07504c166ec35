// Stand-in for ironSource / LevelPlay mediation (com.ironsource.sdk:mediationsdk): told when initialization completes (never, here).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
