/*
 * Provides an app widget that shows one of five battery images chosen by charge level, plus a
 * charging indicator, on a rounded background that is always opaque. updateRainbowWidget does all
 * the drawing for one widget id: it reads the battery intent itself, picks the image, sets the
 * indicator, renders the background bitmap and pushes the RemoteViews. onUpdate calls it for the
 * ids the system passes in. onReceive calls it for every id of this provider when a
 * battery-changed broadcast arrives.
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
import android.os.BatteryManager;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.CommonUtils;
import unnamed.MiscHelpers;

public final class RainbowBatteryWidget extends BaseWidget {

    public final void updateRainbowWidget(int appWidgetId, Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131558779);

        // Each call reads the battery intent on its own, so onReceive and onUpdate only need to
        // supply the id.
        Intent batteryIntent = CommonUtils.registerActionReceiver(Intent.ACTION_BATTERY_CHANGED,
                context.getApplicationContext(), null, Context.RECEIVER_EXPORTED);

        // When the intent is null, the image and the indicator are left untouched, but the
        // background is still drawn and pushed.
        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra("level", 0);
            // Bands are exclusive at the lower end: 81–100 uses the first image, 61–80 the second,
            // 41–60 the third, 21–40 the fourth, and 20 or less the last; a level of exactly 60
            // therefore takes the third branch.
            if (level > 80) {
                views.setImageViewResource(2131363263,
                        2131230936);
            } else if (level > 60) {
                views.setImageViewResource(2131363263,
                        2131230935);
            } else if (level > 40) {
                views.setImageViewResource(2131363263,
                        2131230934);
            } else if (level > 20) {
                views.setImageViewResource(2131363263,
                        2131230933);
            } else {
                views.setImageViewResource(2131363263,
                        2131230932);
            }

            boolean isCharging = batteryIntent.getIntExtra("status", 4) ==
                    BatteryManager.BATTERY_STATUS_CHARGING;
            views.setViewVisibility(2131363262,
                    isCharging ? View.VISIBLE : View.GONE);
        }

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(
                new ShapeAppearanceModel().withCornerSize(context.getResources()
                        .getDimension(2131167280)));
        // ORing in 0xFF000000 sets the alpha to full, so the background is opaque whatever alpha
        // the base colour value has.
        shapeDrawable.setFillColor(ColorStateList.valueOf(0xFF000000 | 16701922));
        // Both sides come from the same dimension, so the background bitmap is square.
        int w = (int) context.getResources().getDimension(2131165613);
        int h = (int) context.getResources().getDimension(2131165613);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        shapeDrawable.setBounds(new Rect(0, 0, w, h));
        shapeDrawable.draw(new Canvas(bmp));

        views.setImageViewBitmap(2131362833, bmp);
        manager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        intent.getAction();
        RainbowBatteryWidget.class.toString();

        // The action check copes with a null action, so intents without one fall through and do
        // nothing beyond super.onReceive.
        if (MiscHelpers.equalsNullSafe(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName selfName = new ComponentName(context, RainbowBatteryWidget.class);
            // Every placed instance of this provider is refreshed, not only the ids carried by the
            // broadcast.
            int[] ids = mgr.getAppWidgetIds(selfName);
            Intent batteryIntent = CommonUtils.registerActionReceiver(Intent.ACTION_BATTERY_CHANGED,
                    context.getApplicationContext(), null, Context.RECEIVER_EXPORTED);
            // If no battery intent can be read, no widget is updated for this broadcast.
            if (batteryIntent == null) {
                return;
            }
            for (int widgetId : ids) {
                updateRainbowWidget(widgetId, context);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] range) {
        super.onUpdate(context, mgr, range);
        // Unlike the ring widgets, a failure for one id here is not caught and stops the loop.
        for (int id : range) {
            updateRainbowWidget(id, context);
        }
    }
}
