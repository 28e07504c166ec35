// Stand-in for the charging-screen ad SDK's advertising-id helper: no Google Play services here, so there is no advertising id.
package com.charging.util;

import android.content.Context;

public final class AdvertisingIdUtil {
    private AdvertisingIdUtil() {
    }

    public static String getAdvertisingId(Context context) {
        return "";
    }
}
