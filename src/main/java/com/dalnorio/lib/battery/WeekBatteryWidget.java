/*
 * Draws a home-screen widget that shows the battery level as one of ten images, a charging
 * indicator, and two images chosen by the day of the week, all over a rounded background painted
 * into a bitmap. onUpdate and onReceive both end in updateWidget, once per widget id. onUpdate
 * uses the ids the system passes, and onReceive uses every id of this provider when a
 * battery-change broadcast arrives. updateWidget reads the sticky battery intent and builds a
 * fresh RemoteViews from one layout, so no view state carries over between calls.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import java.util.Calendar;

import unnamed.CommonUtils;
import unnamed.MiscHelpers;

public final class WeekBatteryWidget extends BaseWidget {
    /**
     * Rebuilds one widget from scratch. If no sticky battery intent comes back, the battery and
     * day images stay unset, but the background is still drawn and the update is still sent.
     */
    public final void updateWidget(int appWidgetId, Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131558804);
        // sticky battery intent, no receiver is actually registered
        Intent intent = CommonUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
        if (intent != null) {
            // A missing level extra reads as 0 and takes the lowest image. The thresholds are
            // strict, so each image covers ten points: 85 takes the second branch, 80 the third,
            // and 10 or below the last.
            int level = intent.getIntExtra("level", 0);
            if (level > 90) {
                remoteViews.setImageViewResource(2131364073, 2131230963);
            } else if (level > 80) {
                remoteViews.setImageViewResource(2131364073, 2131230962);
            } else if (level > 70) {
                remoteViews.setImageViewResource(2131364073, 2131230960);
            } else if (level > 60) {
                remoteViews.setImageViewResource(2131364073, 2131230958);
            } else if (level > 50) {
                remoteViews.setImageViewResource(2131364073, 2131230956);
            } else if (level > 40) {
                remoteViews.setImageViewResource(2131364073, 2131230953);
            } else if (level > 30) {
                remoteViews.setImageViewResource(2131364073, 2131230951);
            } else if (level > 20) {
                remoteViews.setImageViewResource(2131364073, 2131230948);
            } else if (level > 10) {
                remoteViews.setImageViewResource(2131364073, 2131230946);
            } else {
                remoteViews.setImageViewResource(2131364073, 2131230943);
            }
            // Status 2 is BatteryManager's charging value. Any other status, or a missing one read
            // as 4, gives 8 (GONE) instead of 0 (VISIBLE) for the charging view.
            int visibility = intent.getIntExtra("status", 4) == 2 ? 0 : 8;
            remoteViews.setViewVisibility(2131364072, visibility);
            // Field 7 is Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, so the seven
            // cases in each switch cover every value and none needs a default.
            int dayOfWeek = Calendar.getInstance().get(7);
            switch (dayOfWeek) {
                case 1:
                    remoteViews.setImageViewResource(2131364071, 2131230968);
                    break;
                case 2:
                    remoteViews.setImageViewResource(2131364071, 2131230966);
                    break;
                case 3:
                    remoteViews.setImageViewResource(2131364071, 2131230970);
                    break;
                case 4:
                    remoteViews.setImageViewResource(2131364071, 2131230971);
                    break;
                case 5:
                    remoteViews.setImageViewResource(2131364071, 2131230969);
                    break;
                case 6:
                    remoteViews.setImageViewResource(2131364071, 2131230965);
                    break;
                case 7:
                    remoteViews.setImageViewResource(2131364071, 2131230967);
                    break;
            }
            switch (dayOfWeek) {
                case 1:
                    remoteViews.setImageViewResource(2131363308, 2131230957);
                    break;
                case 2:
                    remoteViews.setImageViewResource(2131363308, 2131230955);
                    break;
                case 3:
                    remoteViews.setImageViewResource(2131363308, 2131230952);
                    break;
                case 4:
                    remoteViews.setImageViewResource(2131363308, 2131230950);
                    break;
                case 5:
                    remoteViews.setImageViewResource(2131363308, 2131230947);
                    break;
                case 6:
                    remoteViews.setImageViewResource(2131363308, 2131230945);
                    break;
                case 7:
                    remoteViews.setImageViewResource(2131363308, 2131230942);
                    break;
            }
        }
        // RemoteViews cannot carry a Drawable object, so the rounded shape is painted into a
        // square bitmap and sent as that.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(2131167280)));
        // OR-ing in 0xFF000000 forces full alpha onto the 24-bit colour value.
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(0xFF000000 | 16701922));
        int dimension = (int) context.getResources().getDimension(2131165613);
        int dimension2 = (int) context.getResources().getDimension(2131165613);
        Bitmap bitmap = Bitmap.createBitmap(dimension, dimension2, Bitmap.Config.ARGB_8888);
        materialShapeDrawable.setBounds(new Rect(0, 0, dimension, dimension2));
        materialShapeDrawable.draw(new Canvas(bitmap));
        remoteViews.setImageViewBitmap(2131362833, bitmap);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        intent.getAction();
        WeekBatteryWidget.class.toString();
        // Only battery broadcasts cause a refresh. super.onReceive still runs first for every
        // intent.
        if (MiscHelpers.equalsNullSafe(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, WeekBatteryWidget.class);
            // Refreshes every placed instance of this provider, because a battery broadcast names
            // no widget.
            int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
            // Skips the loop when no sticky battery intent is available. updateWidget reads the
            // intent again for each widget and does not reuse this result.
            if (CommonUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2) != null) {
                for (int appWidgetId : appWidgetIds) {
                    updateWidget(appWidgetId, context);
                }
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager widgetManager, int[] appWidgetIds) {
        super.onUpdate(context, widgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(appWidgetId, context);
        }
    }
}
