/*
 * Draws a home-screen app widget that shows the battery level as a gradient arc on a ring,
 * together with a percentage label and a charging indicator. onUpdate reads the battery-changed
 * intent once and hands it to updateHorseRing for every widget id. For one id, updateHorseRing
 * builds a RemoteViews for a single layout, renders a rounded background bitmap and an arc bitmap,
 * sets the text and the indicator's visibility, and pushes the result through AppWidgetManager.
 * Nothing is kept between calls, so each update redraws everything from the intent.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.CommonUtils;
import unnamed.LauncherUtils;

public final class HorseBatteryWidget extends BaseWidget {

    public final void updateHorseRing(
            int appWidgetId, Context context, Intent batteryIntent) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131558765);

        // A missing level extra reads as 0, which gives a zero-length progress arc and the label
        // "0%".
        int level = batteryIntent.getIntExtra("level", 0);

        LauncherUtils.createProgressIcon(context, level, 0);

        // The background is a rounded square whose corner radius comes from a dimension resource;
        // filling it with ColorStateList.valueOf(0) leaves the fill fully transparent.
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(
                new ShapeAppearanceModel().withCornerSize(context.getResources()
                        .getDimension(2131167280)));
        shapeDrawable.setFillColor(ColorStateList.valueOf(0));
        // The side of the arc bitmap is the float dimension cut down by the int cast, while size2
        // comes from getDimensionPixelSize, which rounds; the two bitmaps can therefore differ in
        // size.
        int size = (int) context.getResources().getDimension(2131165585);
        int size2 = context.getResources().getDimensionPixelSize(2131165613);
        Bitmap bitmap1 = Bitmap.createBitmap(size2,
                size2, Bitmap.Config.ARGB_8888);
        shapeDrawable.setBounds(new Rect(0, 0, size2, size2));
        shapeDrawable.draw(new Canvas(bitmap1));

        views.setImageViewBitmap(2131362833, bitmap1);

        float strokeWidth1 = context.getResources().getDimension(2131165556);
        float angle = 19;

        int endAngle = 322;
        // The progress arc takes a share of the 322-degree track equal to the level; for example,
        // level 50 gives 50 / 100 * 322 = 161 degrees.
        float sweepAngle1 = level / 100f * (float) endAngle;
        int fillColor = 16777215;
        int color2 = 70;
        int startColor = -1661737;
        int endColor = -828449;
        float rotate = 90f;
        Bitmap arcBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas arcCanvas = new Canvas(arcBitmap);
        // The oval is inset by one full stroke width on each side, and the stroke is centred on
        // that path, so half a stroke of margin stays inside the bitmap edge.
        RectF rectF = new RectF(context.getResources().getDimension(2131165556),
                context.getResources().getDimension(2131165556),
                size - strokeWidth1, size - strokeWidth1);
        float bgStartAngle = angle;
        float bgSweepAngle = endAngle;
        float progressStartAngle = angle;
        float progressSweepAngle = sweepAngle1;
        int[] gradientColors = {startColor, endColor};
        // Gradient stops are fractions of a full turn measured from angle 0 of the same rotated
        // canvas, so they line up with the arc; at level 50 they are 19/360 ≈ 0.053 and 180/360 =
        // 0.5.
        float[] gradientPositions = {progressStartAngle / 360f,
                (progressStartAngle + progressSweepAngle) / 360f};
        // Turning the canvas 90 degrees about its centre moves the 38-degree gap between 341 and
        // 19 degrees down to the bottom of the ring; drawArc and the gradient both use this
        // rotated frame.
        arcCanvas.rotate(rotate, size / 2, size / 2);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStrokeWidth(strokeWidth1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(fillColor);

        // setAlpha replaces only the alpha channel of the track colour set just above, so the full
        // 322-degree track is drawn at 70 out of 255.
        paint.setAlpha(color2);
        arcCanvas.drawArc(rectF, bgStartAngle, bgSweepAngle, false, paint);

        // Progress arc
        Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        progressPaint.setStrokeWidth(strokeWidth1);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        SweepGradient gradient = new SweepGradient(size / 2, size / 2,
                gradientColors, gradientPositions);
        progressPaint.setShader(gradient);
        // The progress arc is drawn after the track, so it paints over the same start angle.
        arcCanvas.drawArc(rectF, progressStartAngle, progressSweepAngle, false, progressPaint);


        views.setImageViewBitmap(2131362656, arcBitmap);
        views.setTextViewText(2131362657,
                String.valueOf(level) + "%");

        // If the status extra is missing, the fallback value is not CHARGING, so the indicator is
        // hidden.
        boolean isCharging = batteryIntent.getIntExtra("status", 4) ==
                BatteryManager.BATTERY_STATUS_CHARGING;
        views.setViewVisibility(2131362655,
                isCharging ? View.VISIBLE : View.GONE);

        // Every view change above reaches the host only through this single updateAppWidget call.
        manager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // The battery intent is read once per onUpdate, and all ids share the same snapshot.
        Intent batteryIntent = CommonUtils.registerActionReceiver(Intent.ACTION_BATTERY_CHANGED,
                context.getApplicationContext(), null, Context.RECEIVER_EXPORTED);
        // Each id is updated inside its own try block, so an exception for one widget is swallowed
        // and the loop moves on to the next id.
        for (int widgetId : appWidgetIds) {
            try {
                updateHorseRing(widgetId, context, batteryIntent);
            } catch (Exception ignored) {
            }
        }
    }
}
