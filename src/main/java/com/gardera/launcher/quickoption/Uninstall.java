package com.gardera.launcher.quickoption;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.R;

/** Asks the system to uninstall the app behind the item; offered for apps that are not part of the system. */
public class Uninstall extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo) view.getTag();
            return isUninstallable((Context) launcher, item == null ? null : item.getTargetComponent());
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            return new Uninstall(R.drawable.ic_popup_uninstall, R.string.popup_uninstall, launcher, (ItemInfo) view.getTag());
        }
    };

    public Uninstall(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    /** An installed app that is not a system app and not this launcher. */
    public static boolean isUninstallable(Context context, ComponentName component) {
        if (component == null || context.getPackageName().equals(component.getPackageName())) return false;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(component.getPackageName(), 0);
            return (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public final void onClick(View view) {
        AbstractFloatingView.closeAllOpenViews(launcher);
        ComponentName component = itemInfo.getTargetComponent();
        if (component == null) return;
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", component.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ((Context) launcher).startActivity(intent);
        } catch (RuntimeException e) {
            // No uninstaller on this device.
        }
    }
}
