/*
 * Home-screen widget provider for the simple-circle battery layout. onUpdate reads the battery
 * intent once and hands it to updateWidgetView for each widget id. Besides the progress bitmap,
 * percentage text and charging icon, updateWidgetView renders a rounded-square background into a
 * bitmap with a Material shape drawable and sends it as the bgPreview image.
 */
package com.dalnorio.lib.battery;

import com.sp.launcher.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.LauncherUtils;
import unnamed.CommonUtils;

public final class SimpleCircleBatteryWidget extends BaseWidget {

    public final void updateWidgetView(int widgetId, Context ctx, Intent batteryIntent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
        RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.layout_battery_simple_circle);

        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // A missing EXTRA_STATUS is treated as charging, so the icon shows. INVISIBLE rather than
        // GONE keeps the icon's space.
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        int variant = SimpleCircleBatteryWidgetView.instanceCount;
        // Always passes 0 as the last argument, the value SimpleCircleBatteryWidgetView passes for
        // its light variant.
        Bitmap bitmap = LauncherUtils.createProgressIcon(ctx, level, 0);
        views.setImageViewBitmap(R.id.progress_indicator, bitmap);
        views.setTextViewText(R.id.status_text, level + "%");
        // The corner radius comes from main_bg_radius, and the square's side comes from
        // main_bg_size truncated to whole pixels.
        float radius = ctx.getResources().getDimension(R.dimen.main_bg_radius);
        ShapeAppearanceModel shapeModel = new ShapeAppearanceModel().withCornerSize(radius);
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeModel);
        // An alpha of 0xF2 is 242 of 255, so the fill is white at about 95% opacity.
        int background = 0xF2FFFFFF;
        ColorStateList backgroundColor = ColorStateList.valueOf(background);
        backgroundDrawable.setFillColor(backgroundColor);
        int bgSize = (int) ctx.getResources().getDimension(R.dimen.main_bg_size);
        // RemoteViews carries images as bitmaps or resources, so the drawable is drawn into an
        // offscreen bitmap, with bounds set to cover the whole bitmap.
        Bitmap shapeBitmap = Bitmap.createBitmap(bgSize, bgSize, Bitmap.Config.ARGB_8888);
        backgroundDrawable.setBounds(new Rect(0, 0, bgSize, bgSize));
        Canvas shapeCanvas = new Canvas(shapeBitmap);
        backgroundDrawable.draw(shapeCanvas);
        views.setViewVisibility(R.id.charging_icon, (charging) ? View.VISIBLE : View.INVISIBLE);
        views.setImageViewBitmap(R.id.bgPreview, shapeBitmap);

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

        // Each widget gets its own try, so one failure does not stop the others. A null
        // batteryIntent makes every call throw and be skipped.
        for (int appWidgetId : widgetIds) {
            try {
                updateWidgetView(appWidgetId, ctx, batteryIntent);
            } catch (Exception ignored) {
            }
        }
    }
}
