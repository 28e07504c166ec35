/*
 * Handles a click that dismisses the given dialog, enables the HomeReset component and launches a
 * HOME intent from the stored context, logging whether the launch succeeded. If the launch throws,
 * HomeReset is switched back to disabled.
 */
package com.sp.launcher.setting.pref;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import unnamed.PrefsHelper;
import com.sp.launcher.setting.sub.HomeReset;

final class HomeResetClickListener implements View.OnClickListener {
    final Dialog activeDialog;
    final Context context;

    HomeResetClickListener(Dialog activeDialog, Context context) {
        this.activeDialog = activeDialog;
        this.context = context;
    }

    public void citrus() {}

    @Override
    public final void onClick(View v) {
        activeDialog.dismiss();
        ComponentName componentName = new ComponentName(context, HomeReset.class);
        PackageManager packageManager = context.getPackageManager();
        // DONT_KILL_APP keeps this process running while the component's enabled state changes.
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // When SettingsActivity.useResolverActivity returns true, the intent is pinned to the
        // system ResolverActivity instead of being left for the platform to resolve by the HOME
        // category.
        if (SettingsActivity.useResolverActivity(context)) {
            intent.setComponent(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
        }
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
            PrefsHelper.logEvent(context, "new_popup_set_default_para", "can");
        } catch (Exception ex) {
            PrefsHelper.logEvent(context, "new_popup_set_default_para", "cannot");
            PrefsHelper.logEvent(context, "new_cannot_popup_set_default_para", Build.MODEL);
            packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
