// Stand-in for the charging-screen ad SDK's install attribution of organic installs: no ad server, so no install is attributed.
package com.charging.model;

import android.content.Context;

public final class NatureAdService {
    private NatureAdService() {
    }

    public static void onPackageInstalled(Context context, String packageName, String pidKey, String mpidKey) {
    }
}
