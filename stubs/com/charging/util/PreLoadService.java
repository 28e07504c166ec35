// Stand-in for the charging-screen ad SDK's install attribution of preloaded offers: no offer server, so no install is attributed.
package com.charging.util;

import android.content.Context;

public final class PreLoadService {
    private PreLoadService() {
    }

    public static void onPackageInstalled(Context context, String packageName, String pidKey, String mpidKey) {
    }
}
