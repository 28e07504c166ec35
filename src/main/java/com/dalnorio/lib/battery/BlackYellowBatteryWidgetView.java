/*
 * Draws the battery widget as a live view inside the launcher, using the same layout as the app
 * widget. The constructor inflates the layout, hides the background image and draws once from the
 * battery intent returned by registering a null receiver. After that, updateBattery runs on each
 * ACTION_BATTERY_CHANGED broadcast that BatteryReceiver gets while the view is attached to a
 * window. Each update redraws the progress bitmap, percent text and charging icon, and pins the
 * label and icon at fixed pixel margins. onMeasure squares the content view and onLayout centres
 * it.
 */
package com.dalnorio.lib.battery;

import com.sp.launcher.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import unnamed.BaseWidgetView;

public final class BlackYellowBatteryWidgetView extends BaseWidgetView {

    /**
     * Views from the inflated layout; updateBattery writes to all three on each call.
     */
    public final ImageView batteryImage;
    public final TextView percentLabel;
    public final View chargingIcon;


    /**
     * Created with the view and registered only between attach and detach; it holds the view
     * through a weak reference.
     */
    public final BatteryReceiver batteryReceiver = new BatteryReceiver(this);

    public BlackYellowBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.widget_simplebatterywidget_view, getContentView(), true);

        View backgroundView = this.findViewById(R.id.widget_bg);
        // Start and end colours are set equal before updateBackground applies them below.
        backgroundStartColor = backgroundEndColor = 0x212121;

        ImageView backgroundImage = (ImageView) backgroundView;
        this.chargingIcon = this.findViewById(R.id.widget_charging);
        this.percentLabel = this.findViewById(R.id.widget_text);

        this.batteryImage = this.findViewById(R.id.widget_progress);
        // widgetBackground may be absent from the layout; when it is found, its padding is
        // cleared.
        View v = this.findViewById(R.id.widgetBackground);
        if (v != null) {
            v.setPadding(0, 0, 0, 0);
        }

        View batteryLayout = this.findViewById(R.id.widget_bg);
        
        batteryLayout.setBackground(null);
        // INVISIBLE, unlike GONE, keeps widget_bg's space in the layout while hiding it; its
        // background drawable is removed too.
        batteryLayout.setVisibility(INVISIBLE);
        
        updateBackground();

        // With a null receiver, registering for the sticky ACTION_BATTERY_CHANGED returns its last
        // broadcast without subscribing, which gives a first value before the view is attached.
        // The result can be null, and updateBattery ignores null.
        Intent batteryStatus = ContextCompat.registerReceiver(this.getContext().getApplicationContext(), null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_EXPORTED);
        this.updateBattery(batteryStatus);
    }

    @Override
    public final String getTitle() {
        String ret = this.getContext().getResources().getString(R.string.widget_simple_battery_widget_title);
        assert ret != null;
        return ret;
    }

    /**
     * Default level when the intent lacks EXTRA_LEVEL; at 0 percent no fill is drawn.
     */
    public static final int zeroValue = 0;

    public final void updateBattery(Intent intent) {
        // A null intent leaves every view as it was.
        if (null != intent) {
            int batteryPercent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, zeroValue);

            // The bitmap side comes from the remote shortcut size resource; it is truncated to
            // whole pixels for the bitmap, while the float is kept for the geometry.
            float progressBitmapSize = this.getContext().getResources().getDimension(R.dimen.widget_base_shortcut_size_remote);
            Bitmap bitmap = Bitmap.createBitmap((int) progressBitmapSize, (int) progressBitmapSize, Bitmap.Config.ARGB_8888);
            assert bitmap != null;

            Canvas canvas = new Canvas(bitmap);

            // At 200 px the track is 180 wide and 8 high, at left 10 and top 96, centred in the
            // bitmap.
            float progressBarWidth = progressBitmapSize * 0.9f;
            float progressBarHeight = progressBitmapSize * 0.04f;
            float left = (progressBitmapSize - progressBarWidth) / 2;
            float top = (progressBitmapSize - progressBarHeight) / 2;

// Vẽ nền trắng mờ cho thanh tiến trình
            Paint progressBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            progressBackgroundPaint.setStrokeWidth(this.getContext().getResources().getDimension(R.dimen.background_progress_stroke_size));
            progressBackgroundPaint.setStyle(Paint.Style.STROKE);
            progressBackgroundPaint.setColor(Color.WHITE);
            // An alpha of 51 out of 255 is 20 percent opacity.
            progressBackgroundPaint.setAlpha(51);
            canvas.drawRoundRect(new RectF(left, top, left + progressBarWidth, top + progressBarHeight),
                    progressBarHeight / 2, progressBarHeight / 2, progressBackgroundPaint);

// Vẽ màu vàng cam cho thanh tiến trình
            Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            progressPaint.setStyle(Paint.Style.FILL);
            // The gradient spans the full track, so a 50 percent fill shows only its yellow half.
            progressPaint.setShader(new LinearGradient(left, top + progressBarHeight / 2, left + progressBarWidth, top + progressBarHeight / 2,
                    new int[]{0xFFF4F01F, 0xFF20D7F7}, // Yellow, Cyan
                    new float[]{0.0f, 1.0f},
                    Shader.TileMode.CLAMP));

            // E.g. 75 percent of a 180 px track is 135 px.
            float currentProgressLength = progressBarWidth * batteryPercent / 100f;

            // Skipped at 0 percent, so no fill is drawn over the empty track.
            if (currentProgressLength > 0) {
                float strokeWidth = this.getContext().getResources().getDimension(R.dimen.background_progress_stroke_size);
                // The fill grows by half a stroke on each side to cover the outline; with stroke
                // 4, left 10 and length 135 it spans from 8 to 147.
                float currentLeft = left - strokeWidth / 2;
                float currentTop = top - strokeWidth / 2;
                float currentRight = left + currentProgressLength + strokeWidth / 2;
                float currentBottom = top + progressBarHeight + strokeWidth / 2;
                canvas.drawRoundRect(new RectF(currentLeft, currentTop, currentRight, currentBottom),
                        progressBarHeight * 2, progressBarHeight * 2, progressPaint);
            }

            // Gán vạch progress (bitmap) vào imageview
            this.batteryImage.setImageBitmap(bitmap);

            this.percentLabel.setText(batteryPercent + "%");

            // Place the label at a fixed offset
            ViewGroup.LayoutParams fixedPercentLabel = this.percentLabel.getLayoutParams();
            ViewGroup.MarginLayoutParams newFixedPercentLabel = (ViewGroup.MarginLayoutParams) fixedPercentLabel;
            // setMargins takes raw pixel values; the cast above needs the label's parent to supply
            // MarginLayoutParams, or it throws ClassCastException.
            newFixedPercentLabel.setMargins(420, 400,0,0);
            this.percentLabel.setLayoutParams(newFixedPercentLabel);

            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
            // Only BATTERY_STATUS_CHARGING shows the icon; full, discharging or a missing status
            // hide it with GONE.
            this.chargingIcon.setVisibility((status == BatteryManager.BATTERY_STATUS_CHARGING) ? VISIBLE : GONE);
            ViewGroup.LayoutParams fixedChargingIcon = this.chargingIcon.getLayoutParams();
            ViewGroup.MarginLayoutParams newFixedChargingIcon = (ViewGroup.MarginLayoutParams) fixedChargingIcon;
            // Raw pixel offsets like the label's; the same cast rule applies to the icon's parent.
            newFixedChargingIcon.setMargins(370, 160,0,0);
            this.chargingIcon.setLayoutParams(newFixedChargingIcon);

        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registers on the same context that onDetachedFromWindow unregisters from; any
            // failure is swallowed, and the view then keeps its last drawn state.
            ContextCompat.registerReceiver(this.getContext(), batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_EXPORTED);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Unregistering throws if the receiver was never registered, e.g. when registration
            // failed on attach; the catch keeps detaching from crashing.
            this.getContext().unregisterReceiver(this.batteryReceiver);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int childWidthMeasured = this.getMeasuredWidth()
                - this.getHorizontalInset()
                - this.getContentView().getMeasuredWidth();
        // Halves the leftover width after the insets and content to centre it; e.g. width 300,
        // inset 20 and content 240 give a margin of 20.
        int marginLeft =  childWidthMeasured / 2;
        // Negative margins are clamped to 0, so oversized content starts at the padding edge
        // instead of shifting left or up.
        if (marginLeft < 0) {
            marginLeft = 0;
        }

        int childHeightMeasured = this.getMeasuredHeight()
                - this.getVerticalInset()
                - this.getContentView().getMeasuredHeight();
        int marginTop = childHeightMeasured / 2;
        if (marginTop < 0) {
            marginTop = 0;
        }
        this.getContentView().layout(
                this.getPaddingLeft() + marginLeft,
                this.getPaddingTop() + marginTop,
                this.getPaddingLeft() + marginLeft + this.getContentView().getMeasuredWidth(),
                this.getPaddingTop() + marginTop + this.getContentView().getMeasuredHeight());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childWidthMeasured = this.getContentView().getMeasuredWidth();
        int childHeightMeasured = this.getContentView().getMeasuredHeight();

        // Squares the content to its shorter measured side, e.g. 240x180 becomes 180x180, which
        // onLayout then centres.
        int restrictSize = Math.min(childWidthMeasured, childHeightMeasured);

        this.getContentView().measure(
                MeasureSpec.makeMeasureSpec(restrictSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(restrictSize, MeasureSpec.EXACTLY));
    }

    /**
     * A static nested class holds no hidden reference to the view; the WeakReference lets the view
     * be collected even while the receiver stays registered.
     */
    private static final class BatteryReceiver extends BroadcastReceiver {

        private final WeakReference<BlackYellowBatteryWidgetView> widgetViewWeakReference;

        BatteryReceiver(BlackYellowBatteryWidgetView widgetView) {
            this.widgetViewWeakReference = new WeakReference<>(widgetView);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            BlackYellowBatteryWidgetView widgetView = this.widgetViewWeakReference.get();

            // Once the view is gone, the receiver unregisters itself instead of updating.
            if (null == widgetView) {
                context.unregisterReceiver(this);
            } else {
                assert intent != null;
                // Ignores any broadcast whose action is not ACTION_BATTERY_CHANGED.
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    widgetView.updateBattery(intent);
                }
            }
        }
    }
}
