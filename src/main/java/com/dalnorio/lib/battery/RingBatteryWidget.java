/*
 * Renders an app widget that shows the battery level as a gradient arc on a 322-degree track, plus
 * a percentage label, on an opaque rounded background. onUpdate reads the battery intent once and
 * passes it to updateRingWidget for every widget id, catching failures per id. updateRingWidget
 * draws the background bitmap and the arc bitmap, sets the label and pushes one RemoteViews. It
 * follows the same drawing steps as the horse ring widget, with different colours and track alpha
 * and without a charging indicator.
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
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.CommonUtils;
import unnamed.LauncherUtils;

public final class RingBatteryWidget extends BaseWidget {

    public final void updateRingWidget(int appWidgetId, Context context, Intent batteryIntent) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131558781);
        // A missing level extra counts as 0, so the arc has zero sweep and the label reads "0%".
        int level = batteryIntent.getIntExtra("level", 0);

        LauncherUtils.createProgressIcon(context, level, 0);

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel()
                .withCornerSize(context.getResources()
                        .getDimension(2131167280)));
        // -16777216 has all colour bits clear and full alpha, so the background is opaque.
        shapeDrawable.setFillColor(ColorStateList.valueOf(-16777216));
        int size = (int) context.getResources().getDimension(2131165585);
        // The background bitmap uses the rounded pixel size, while the arc bitmap above uses the
        // float dimension truncated to int.
        int size2 = context.getResources().getDimensionPixelSize(2131165613);
        Bitmap bitmap1 = Bitmap.createBitmap(size2, size2, Bitmap.Config.ARGB_8888);
        shapeDrawable.setBounds(new Rect(0, 0, size2, size2));
        shapeDrawable.draw(new Canvas(bitmap1));

        views.setImageViewBitmap(2131362833, bitmap1);

        float strokeWidth1 = context.getResources().getDimension(2131165556);
        float angle = 19;

        int endAngle = 322;
        // The level scales the sweep linearly; for example, level 75 gives 0.75 * 322 = 241.5
        // degrees.
        float sweepAngle1 = level / 100f * (float) endAngle;
        int fillColor = 16777215;
        int color2 = 51;
        int startColor = -724961;
        int endColor = -14624777;
        float rotate = 90f;
        Bitmap arcBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas arcCanvas = new Canvas(arcBitmap);
        // The oval is inset by one stroke width per side; the stroke straddles the path, so each
        // edge keeps a half-stroke of margin.
        RectF rectF = new RectF(context.getResources().getDimension(2131165556),
                context.getResources().getDimension(2131165556),
                size - strokeWidth1, size - strokeWidth1);
        float bgStartAngle = angle;
        float bgSweepAngle = endAngle;
        float progressStartAngle = angle;
        float progressSweepAngle = sweepAngle1;
        int[] gradientColors = {startColor, endColor};
        // At level 75 the stops are 19/360 ≈ 0.053 and 260.5/360 ≈ 0.724; the gradient and the arc
        // share the rotated frame, so the stops line up with the arc's ends.
        float[] gradientPositions = {progressStartAngle / 360f,
                (progressStartAngle + progressSweepAngle) / 360f};
        // This must run before drawing, because the 90-degree turn places the track's 38-degree
        // gap at the bottom for both arcs and the shader.
        arcCanvas.rotate(rotate, size / 2, size / 2);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStrokeWidth(strokeWidth1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(fillColor);

        // The track keeps the colour's RGB but with alpha 51 out of 255, which is fainter than the
        // horse variant's 70.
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
        // Drawn after the track so that the progress stroke sits on top of it.
        arcCanvas.drawArc(rectF, progressStartAngle, progressSweepAngle, false, progressPaint);

        views.setImageViewBitmap(2131363325, arcBitmap);
        views.setTextViewText(2131363326, level + "%");

        manager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        Intent batteryIntent = CommonUtils.registerActionReceiver(Intent.ACTION_BATTERY_CHANGED,
                context.getApplicationContext(), null, Context.RECEIVER_EXPORTED);
        // A per-id try block means that an exception for one widget, including one thrown while
        // reading the intent, leaves the remaining ids still updating.
        for (int widgetId : appWidgetIds) {
            try {
                updateRingWidget(widgetId, context, batteryIntent);
            } catch (Exception ignored) {
            }
        }
    }
}
