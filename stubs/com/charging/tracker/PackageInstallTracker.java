// Stand-in for the charging-screen ad SDK's install tracker: it reports installs to the SDK's ad server, which does not exist here, so nothing is tracked.
package com.charging.tracker;

import android.content.Context;

public final class PackageInstallTracker {
    private static PackageInstallTracker instance;

    private PackageInstallTracker() {
    }

    public static synchronized PackageInstallTracker getInstance(Context context) {
        if (instance == null) {
            instance = new PackageInstallTracker();
        }
        return instance;
    }

    public void onPackageAdded(String packageName) {
    }
}
