// Stand-in for ironSource / LevelPlay mediation (com.ironsource.sdk:mediationsdk): its log channels; writes to the Android log only.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API, CALLBACK, ADAPTER_API, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT;

    public void verbose(String message) {
        Log.v("IronLog", name() + ": " + message);
    }
}
