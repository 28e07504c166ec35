// Stand-in for the Mobvista (Mintegral) SDK (com.mobvista.msdk): preloading asks for nothing, as no ad network is here.
package com.mobvista.msdk.out;

import java.util.Map;

public final class MobVistaSDK {
    MobVistaSDK() {
    }

    public void preload(Map<String, Object> properties) {
    }
}
