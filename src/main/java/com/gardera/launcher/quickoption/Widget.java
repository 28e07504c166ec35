package com.gardera.launcher.quickoption;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.R;

/**
 * Offered for an app that has widgets: opens the system widget picker with a new widget id of the
 * launcher's host, for the launcher to place the picked widget (request REQUEST_PICK_APPWIDGET).
 */
public class Widget extends GlobalOption<LauncherLib> {
    public static final int APPWIDGET_HOST_ID = 1024;
    public static final int REQUEST_PICK_APPWIDGET = 9;

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            ItemInfo item = (ItemInfo) view.getTag();
            return item != null && hasWidgets((Context) launcher, item.getTargetComponent());
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            return new Widget(R.drawable.ic_lib_widget, R.string.system_shortcut_widgets, launcher, (ItemInfo) view.getTag());
        }
    };

    public Widget(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    public static boolean hasWidgets(Context context, ComponentName component) {
        if (component == null) return false;
        try {
            return !AppWidgetManager.getInstance(context)
                    .getInstalledProvidersForPackage(component.getPackageName(), null).isEmpty();
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public final void onClick(View view) {
        AbstractFloatingView.closeAllOpenViews(launcher);
        Context context = (Context) launcher;
        AppWidgetHost host = new AppWidgetHost(context, APPWIDGET_HOST_ID);
        int appWidgetId = host.allocateAppWidgetId();
        Intent pick = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        try {
            if (context instanceof Activity) ((Activity) context).startActivityForResult(pick, REQUEST_PICK_APPWIDGET);
            else context.startActivity(pick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            // No widget picker on this device.
            host.deleteAppWidgetId(appWidgetId);
        }
    }
}
