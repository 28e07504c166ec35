// Stand-in for the Mobvista (Mintegral) SDK (com.mobvista.msdk): the SDK's factory.
package com.mobvista.msdk.out;

public final class MobVistaSDKFactory {
    private static final MobVistaSDK SDK = new MobVistaSDK();

    private MobVistaSDKFactory() {
    }

    public static MobVistaSDK getMobVistaSDK() {
        return SDK;
    }
}
