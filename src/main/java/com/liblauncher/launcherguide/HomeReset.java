package com.liblauncher.launcherguide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Lets the user pick the default home app again: a second home activity of this app
 * (setting.sub.HomeReset) is enabled for a moment, which makes the system drop the remembered
 * default and ask on the next home intent, and is disabled again after the home intent is sent.
 * showHomeChooser() is the default-launcher switch of the settings; reset() runs when the launcher exits.
 */
public final class HomeReset {
    private HomeReset() {
    }

    /** Shows the home app chooser (the default-launcher switch). */
    public static void showHomeChooser(Activity activity) {
        reset(activity);
    }

    /** Clears the remembered home app and sends the home intent so the user chooses again. */
    public static void reset(Activity activity) {
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        ComponentName fakeHome = new ComponentName(context, com.sp.launcher.setting.sub.HomeReset.class);
        pm.setComponentEnabledSetting(fakeHome, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        try {
            activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
            // No home app to show: nothing else to do.
        } finally {
            pm.setComponentEnabledSetting(fakeHome, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
