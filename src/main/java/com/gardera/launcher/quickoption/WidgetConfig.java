package com.gardera.launcher.quickoption;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.R;

import unnamed.LauncherAppWidgetInfo;

/** Opens the settings screen of a system widget placed on a page, when its provider has one. */
public class WidgetConfig extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new Factory<LauncherLib>() {
        @Override
        public final boolean canShow(LauncherLib launcher, View view) {
            return getProvider((Context) launcher, (ItemInfo) view.getTag()) != null;
        }

        @Override
        public final GlobalOption create(LauncherLib launcher, View view) {
            return new WidgetConfig(R.drawable.action_system_setting, R.string.quick_option_widget_settings,
                    launcher, (ItemInfo) view.getTag());
        }
    };

    public WidgetConfig(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    /** The widget's provider when it has a settings activity, else null. */
    public static AppWidgetProviderInfo getProvider(Context context, ItemInfo item) {
        if (!(item instanceof LauncherAppWidgetInfo)) return null;
        AppWidgetProviderInfo provider = AppWidgetManager.getInstance(context)
                .getAppWidgetInfo(((LauncherAppWidgetInfo) item).appWidgetId);
        return provider != null && provider.configure != null ? provider : null;
    }

    @Override
    public final void onClick(View view) {
        AbstractFloatingView.closeAllOpenViews(launcher);
        Context context = (Context) launcher;
        AppWidgetProviderInfo provider = getProvider(context, itemInfo);
        if (provider == null) return;
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(provider.configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ((LauncherAppWidgetInfo) itemInfo).appWidgetId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // The settings activity is not exported to the launcher.
        }
    }
}
