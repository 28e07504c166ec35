package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launchable apps, most recently installed or updated first (KeySortComparator kind 2), as the
 * "top apps" the switches panel offers.
 */
public final class RecentAppsTracker {
    public static RecentAppsTracker instance;
    public final Context context;

    public RecentAppsTracker(Context context) {
        this.context = context;
    }

    public static synchronized RecentAppsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new RecentAppsTracker(context.getApplicationContext());
        }
        return instance;
    }

    /** One RecentAppEntry per launcher activity, newest lastUpdateTime first. */
    public List getTopComponents() {
        PackageManager packageManager = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList components = new ArrayList();
        for (ResolveInfo info : packageManager.queryIntentActivities(main, 0)) {
            RecentAppEntry key = new RecentAppEntry();
            key.componentName = new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(info.activityInfo.packageName, 0);
                key.installTime = packageInfo.firstInstallTime;
                key.lastUpdateTime = packageInfo.lastUpdateTime;
            } catch (PackageManager.NameNotFoundException e) {
                // Removed meanwhile: kept with no times, so it sorts last.
            }
            components.add(key);
        }
        Collections.sort(components, new KeySortComparator(2));
        return components;
    }
}
