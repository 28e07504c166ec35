/*
 * Renders the battery app widget through RemoteViews. onUpdate fetches the battery-changed intent
 * once and calls drawBatteryWidget for each widget id. drawBatteryWidget reads the level and
 * charging status and draws a transparent rounded background and a horizontal progress bar into
 * bitmaps. It then sets the percent text and charging icon and pushes the result to
 * AppWidgetManager. The bar is drawn the same way as in the in-launcher battery view, apart from
 * the track proportions and the bitmap size resource.
 */
package com.dalnorio.lib.battery;

import com.sp.launcher.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import unnamed.CommonUtils;
import unnamed.LauncherUtils;

public final class BlackYellowBatteryWidget extends BaseWidget {

    /**
     * Builds a fresh RemoteViews on each call and sends it as the update for a single widget id.
     */
    public final void drawBatteryWidget(int appWidgetId, Context context, Intent intent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_simplebatterywidget_view);

        // Treats EXTRA_LEVEL as a 0–100 percentage; a missing extra gives 0, and then no fill is
        // drawn.
        int batteryPercent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
        // Only BATTERY_STATUS_CHARGING shows the charging icon; full, discharging or a missing
        // status hide it.
        boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING);

        int instanceCount = SimpleCircleBatteryWidgetView.instanceCount;
        LauncherUtils.createProgressIcon(context, batteryPercent, 0);

        // 1. Tạo khung nền Pill (Dùng MaterialShapeDrawable)
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel()
                .withCornerSize(context.getResources().getDimension(R.dimen.quick_app_flash_light_radius)));
        // The fill is transparent, so the rounded shape adds no visible colour; widget_bg still
        // gets a square bitmap of the remote shortcut size.
        backgroundDrawable.setFillColor(ColorStateList.valueOf(Color.TRANSPARENT));

        // 2. Vẽ khung nền lên Bitmap
        int progressBarBitmapSize = (int) context.getResources().getDimension(R.dimen.background_bitmap_size);
        int remoteSize = context.getResources().getDimensionPixelSize(R.dimen.widget_base_shortcut_size_remote);
        Bitmap backgroundBitmap = Bitmap.createBitmap(remoteSize, remoteSize, Bitmap.Config.ARGB_8888);
        backgroundDrawable.setBounds(new Rect(0, 0, remoteSize, remoteSize));
        Canvas backgroundCanvas = new Canvas(backgroundBitmap);
        backgroundDrawable.draw(backgroundCanvas);

        // Gán khung nền vào imageview widget_bg
        remoteViews.setImageViewBitmap(R.id.widget_bg, backgroundBitmap);

        // 3. Vẽ vạch progress bar lên Bitmap riêng
        Bitmap progressBitmap = Bitmap.createBitmap(progressBarBitmapSize, progressBarBitmapSize, Bitmap.Config.ARGB_8888);
        Canvas progressCanvas = new Canvas(progressBitmap);
        
        // Track geometry as fractions of the bitmap side: at 300 px the track is 240 wide and 9
        // high, starting at left 30 and top 145.5, so it sits centred.
        float progressBarWidth = progressBarBitmapSize * 0.8f;
        float progressBarHeight = progressBarBitmapSize * 0.03f;
		float left = (progressBarBitmapSize - progressBarWidth) / 2;
		float top = (progressBarBitmapSize - progressBarHeight) / 2;
        
		// Vẽ nền trắng mờ cho thanh tiến trình
        Paint progressBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressBackgroundPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.background_progress_stroke_size));
        progressBackgroundPaint.setStyle(Paint.Style.STROKE);
		progressBackgroundPaint.setColor(Color.WHITE);
        // An alpha of 51 out of 255 is 20 percent opacity.
        progressBackgroundPaint.setAlpha(51);
        progressCanvas.drawRoundRect(new RectF(left, top, left + progressBarWidth, top + progressBarHeight), 
									 progressBarHeight / 2, progressBarHeight / 2, progressBackgroundPaint);
		
		// Vẽ màu vàng cam cho thanh tiến trình
        Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        // The gradient runs across the whole track width, not just the filled part, so a partial
        // fill shows only the yellow end; CLAMP holds the end colours beyond that range.
        progressPaint.setShader(new LinearGradient(left, top + progressBarHeight / 2, left + progressBarWidth, top + progressBarHeight / 2,
                                                   new int[]{0xFFF4F01F, 0xFF20D7F7}, // Yellow, Cyan
                                                   new float[]{0.0f, 1.0f},
                                                   Shader.TileMode.CLAMP));
        
        // E.g. 50 percent of a 240 px track gives 120 px.
        float currentProgressLength = progressBarWidth * batteryPercent / 100f;

        // At 0 percent nothing is drawn here, so an empty battery shows only the track outline.
        if (currentProgressLength > 0) {
            float strokeWidth = context.getResources().getDimension(R.dimen.background_progress_stroke_size);
            // The fill is widened by half the stroke width on every side so it covers the stroked
            // outline; with stroke 4, left 30 and length 120 it spans from 28 to 152.
            float currentLeft = left - strokeWidth / 2;
            float currentTop = top - strokeWidth / 2;
            float currentRight = left + currentProgressLength + strokeWidth / 2;
            float currentBottom = top + progressBarHeight + strokeWidth / 2;
            progressCanvas.drawRoundRect(new RectF(currentLeft, currentTop, currentRight, currentBottom), 
                progressBarHeight * 2, progressBarHeight * 2, progressPaint);
        }

        // Gán vạch progress bar vào imageview widget_progress
        remoteViews.setImageViewBitmap(R.id.widget_progress, progressBitmap);
        
        remoteViews.setTextViewText(R.id.widget_text, batteryPercent + "%");
        remoteViews.setViewVisibility(R.id.widget_charging, isCharging ? View.VISIBLE : View.GONE);
        
        // Applies these views to this one widget id only.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Battery state is fetched once and shared by all ids in this update.
        Intent intent = CommonUtils.registerActionReceiver(Intent.ACTION_BATTERY_CHANGED, context.getApplicationContext(),
                null, ContextCompat.RECEIVER_EXPORTED);
        for (int appWidgetId : appWidgetIds) {
            // Each id is drawn in its own try block, so a failure for one widget leaves that
            // widget unchanged and the loop goes on to the rest.
            try {
                drawBatteryWidget(appWidgetId, context, intent);
            } catch (Exception ignored) {

            }
        }
    }
}
