/*
 * Home-screen widget provider that renders the first simple-circle battery layout through
 * RemoteViews. onUpdate reads the battery intent once and passes it to updateWidgetView for each
 * widget id. updateWidgetView fills in the progress bitmap, percentage text, charging icon and
 * background image, then pushes them to AppWidgetManager.
 */
package com.dalnorio.lib.battery;

import com.sp.launcher.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.LauncherUtils;
import unnamed.CommonUtils;

public final class SimpleCircle1BatteryWidget extends BaseWidget {

    public final void updateWidgetView(int widgetId, Context ctx, Intent batteryIntent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
        String packageName = ctx.getPackageName();

        RemoteViews views = new RemoteViews(packageName, R.layout.layout_battery_simple_circle_1);

        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // A missing EXTRA_STATUS counts as charging, so the charging icon is shown. INVISIBLE
        // rather than GONE keeps the icon's space in the layout.
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        int variant = SimpleCircleBatteryWidgetView.instanceCount;
        // Passes 0 as the last argument, the same value the in-app SimpleCircleBatteryWidgetView
        // passes for its light variant.
        Bitmap bitmap = LauncherUtils.createProgressIcon(ctx, level, 0);
        views.setImageViewBitmap(R.id.progress_indicator, bitmap);
        views.setTextViewText(R.id.status_text, level + "%");
        views.setViewVisibility(R.id.charging_icon, (charging) ? View.VISIBLE : View.INVISIBLE);
        views.setImageViewResource(R.id.bgPreview, R.drawable.dr_battery_widget_simple_circle_1_light);

        appWidgetManager.updateAppWidget(widgetId, views);
    }

    @Override
    public final void onUpdate(
            Context ctx,
            AppWidgetManager appWidgetManager,
            int[] widgetIds
    ) {
        super.onUpdate(ctx, appWidgetManager, widgetIds);

        Intent batteryIntent = CommonUtils.registerActionReceiver(
                Intent.ACTION_BATTERY_CHANGED,
                ctx.getApplicationContext(),
                null,
                ContextCompat.RECEIVER_EXPORTED
        );

        // Each widget is updated inside its own try, so one failure does not stop the rest. A null
        // batteryIntent makes getIntExtra throw, so every widget is skipped.
        for (int widgetId : widgetIds) {
            try {
                updateWidgetView(widgetId, ctx, batteryIntent);
            } catch (Exception e) {
            }
        }
    }
}
