/*
 * Runs the ring battery display as a live, in-process view rather than through RemoteViews. It
 * inflates the same layout that the horse widget uses and draws the same gradient arc from a
 * battery intent. The constructor binds the current battery state once. While the view is
 * attached, a receiver registered in onAttachedToWindow and removed in onDetachedFromWindow can
 * deliver further updates. onMeasure forces the inner container into a square, and onLayout then
 * centres that square inside the padded bounds.
 */
package com.dalnorio.lib.battery;

import com.sp.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import unnamed.BaseWidgetView;

public final class HorseBatteryWidgetView extends BaseWidgetView {
    public final ImageView ringImage;
    public final TextView percentText;
    public final View chargingIndicator;

    /**
     * This value is shown when the intent has no level extra, giving an empty arc and "0%".
     */
    public static final int defaultLevel = 0;

    /**
     * One receiver instance is built with this view and reused, so the same object that gets
     * registered on attach can be unregistered on detach.
     */
    public final HorseBatteryReceiver batteryReceiver = new HorseBatteryReceiver(this);

    public HorseBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(getContext()).inflate(2131558765, getContainer(), true);

        backgroundColor = 2171169;
        secondaryBackgroundColor = 2171169;

        // The layout must contain these ids with these view types; a missing id gives null here,
        // and a wrong type throws ClassCastException in the casts.
        View ringBgView = findViewById(R.id.batteryRingBg);
        ImageView imageView = (ImageView) ringBgView;
        View levelTextView = findViewById(R.id.level_text);
        this.percentText = (TextView) levelTextView;
        View arcView = findViewById(R.id.batteryArc);
        this.ringImage = (ImageView) arcView;
        View indicatorView = findViewById(2131362655);
        this.chargingIndicator = indicatorView;

        // The padding reset is skipped when this view is absent from the inflated layout.
        View paddedView = findViewById(2131362824);
        if (paddedView != null) {
            paddedView.setPadding(0, 0, 0, 0);
        }
        // The background ring image is made INVISIBLE rather than GONE, so it keeps its space in
        // the layout while the bitmap drawn into ringImage takes its place visually.
        imageView.setBackground(null);
        imageView.setVisibility(View.INVISIBLE);

        setupView();

        Context contextAppContext = getContext().getApplicationContext();

        // Registering with a null receiver only returns the current sticky battery intent, or null
        // if none exists, so the first render needs no broadcast to arrive.
        Intent registered = ContextCompat.registerReceiver(
                contextAppContext,
                null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_EXPORTED
        );
        bindBatteryIntent(registered);
    }

    @Override
    public final String getWidgetName() {
        String string = this.getContext().getResources().getString(
                2131952203);
        return string;
    }

    public final void bindBatteryIntent(Intent intent) {
        // With no intent, the views keep whatever they showed before.
        if (intent == null) return;

        int level = intent.getIntExtra("level", defaultLevel);
        float ringSizePx = getContext().getResources().getDimension(
                2131165613);
        getContext().getResources().getDimensionPixelSize(2131165613);
        // The bitmap side is the float dimension truncated to int; the arc oval below still uses
        // the untruncated float size.
        int w = (int) ringSizePx, h = (int) ringSizePx;

        float strokeW = getResources().getDimension(2131165556);
        float startAngle = 19f;
        float bgSweep = 322f;
        // For example, at level 25 the progress arc is 25 / 100 * 322 = 80.5 degrees, starting at
        // 19 degrees.
        float sweepProgress = level / 100f * bgSweep;

        int bgColor = 0x00FFFFFF;
        int bgAlpha = 70;
        int progressStartColor = -1661737;
        int progressEndColor = -828449;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas arcCanvas = new Canvas(bitmap);

        RectF rf = new RectF(strokeW, strokeW, ringSizePx - strokeW, ringSizePx - strokeW);

        int[] colors = {progressStartColor, progressEndColor};
        // Stops are fractions of a turn in the rotated frame; at level 25 they are 19/360 ≈ 0.053
        // and 99.5/360 ≈ 0.276, so the colour runs from start to end across the visible arc only.
        float[] positions = {startAngle / 360f, (startAngle + sweepProgress) / 360f};

        // The 90-degree rotation puts the gap of the 322-degree track at the bottom; the rotation
        // must come before both drawArc calls so that the track, the arc and the gradient share
        // one frame.
        arcCanvas.rotate(90f, ringSizePx / 2f, ringSizePx / 2f);
        {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            p.setStrokeWidth(strokeW);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setColor(bgColor);
            // This overrides the alpha of bgColor, so the track is drawn at 70 out of 255.
            p.setAlpha(bgAlpha);
            arcCanvas.drawArc(rf, startAngle, bgSweep, false, p);
        }
        {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            p.setStrokeWidth(strokeW);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            SweepGradient gShader = new SweepGradient(ringSizePx / 2f, ringSizePx / 2f, colors, positions);
            p.setShader(gShader);
            arcCanvas.drawArc(rf, startAngle, sweepProgress, false, p);
        }

        ringImage.setImageBitmap(bitmap);
        percentText.setText(level + "%");
        // A missing status extra defaults to NOT_CHARGING, so the indicator is hidden unless the
        // status is exactly CHARGING.
        chargingIndicator.setVisibility(
                intent.getIntExtra("status",
                        BatteryManager.BATTERY_STATUS_NOT_CHARGING)
                        == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Failures here are swallowed, so when registration fails the view simply stops
            // receiving live updates.
            ContextCompat.registerReceiver(
                    getContext(),
                    this.batteryReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    ContextCompat.RECEIVER_EXPORTED);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Catching Throwable absorbs the IllegalArgumentException that unregisterReceiver
            // throws when the receiver was never registered, for example after a failed attach.
            getContext().unregisterReceiver(this.batteryReceiver);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int childWidth = getContainer().getMeasuredWidth();
        int childHeight = getContainer().getMeasuredHeight();

        // The free space left after padding and the container's size; half of it is the offset
        // that centres the container.
        int availableWidth = getMeasuredWidth() - getHorizontalPadding() - childWidth;
        int availableHeight = getMeasuredHeight() - getVerticalPadding() - childHeight;

        // Offsets are clamped at 0, so a container larger than the space is pinned to the top-left
        // padding instead of moving off-screen; for example, 400 wide with 20 padding and a 200
        // container gives 180 free and an offset of 90.
        int xOffset = Math.max(availableWidth / 2, 0);
        int yOffset = Math.max(availableHeight / 2, 0);

        getContainer().layout(
                getPaddingLeft() + xOffset,
                getPaddingTop() + yOffset,
                getPaddingLeft() + xOffset + getContainer().getMeasuredWidth(),
                getPaddingTop() + yOffset + getContainer().getMeasuredHeight()
        );
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childWidth = getContainer().getMeasuredWidth();
        int childHeight = getContainer().getMeasuredHeight();

        // The container is measured again at the smaller of its two sides; for example, 300×200
        // becomes exactly 200×200, which onLayout then centres.
        int size = Math.min(childWidth, childHeight);
        getContainer().measure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
    }
}
