/*
 * Draws a battery gauge inside the base widget view's content container: a 322-degree ring with a
 * gap at the bottom, filled in proportion to the charge level with a two-color sweep gradient,
 * plus a percentage label. The constructor inflates the layout, hides the preview background,
 * reads the current sticky battery broadcast and paints once through updateBatteryLevel. The
 * receiver is registered for battery changes while the view is attached and unregistered on
 * detach. onMeasure makes the content container square and onLayout centres it.
 */
package com.dalnorio.lib.battery;

import com.sp.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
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

public final class RingBatteryWidgetView extends BaseWidgetView {
    public final ImageView ringImage;
    public final TextView percentText;

    public final static int placeholderZero = 0;

    /**
     * Created with this view and registered for ACTION_BATTERY_CHANGED only between
     * onAttachedToWindow and onDetachedFromWindow.
     */
    public final RingBatteryReceiver receiver = new RingBatteryReceiver(this);

    public RingBatteryWidgetView(Context ctx, AttributeSet attrs) {
        super(ctx);
        // Inflates with attachToRoot true, so the children are added straight into the content
        // container, where the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_battery_ring_white, getContentContainer(), true);

        // Default background: dark grey
        bgStartColor = 0xFF212121;
        bgEndColor = 0xFF212121;

        ImageView ringBg = (ImageView) findViewById(R.id.bgPreview);
        TextView textView = (TextView) findViewById(R.id.batteryRingText);
        ImageView ringImageView = (ImageView) findViewById(R.id.batteryRingImage);

        View contentView = findViewById(R.id.content);
        if (contentView != null) {
            contentView.setPadding(0, 0, 0, 0);
        }

        // The preview image is cleared and made INVISIBLE rather than GONE, so it still takes up
        // its space in the layout.
        ringBg.setBackground(null);
        ringBg.setVisibility(View.INVISIBLE);

        setupContent();

        this.ringImage = ringImageView;
        this.percentText = textView;

        // Registering with a null receiver subscribes nothing and returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if none has been sent, in which case
        // updateBatteryLevel returns without drawing.
        Intent intent = ContextCompat.registerReceiver(
                getContext().getApplicationContext(),
                null, // Receiver is null for sticky broadcast
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_EXPORTED
        );
        updateBatteryLevel(intent);
    }

    @Override
    public final String getWidgetName() {
        return this.getContext().getResources().getString(R.string.battery_widget_ring);
    }

    /**
     * Rebuilds the whole ring bitmap on every call, swaps it into ringImage and then rewrites the
     * label. Level is read as a percentage out of 100 because EXTRA_SCALE is not read, and a
     * missing EXTRA_LEVEL draws as 0%.
     */
    public final void updateBatteryLevel(Intent intent) {
        if (intent == null) return;

        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        // The bitmap is a square whose side is the main_bg_size dimension in pixels, truncated to
        // int for createBitmap.
        float widthFloat = getContext().getResources().getDimension(R.dimen.main_bg_size);

        Resources resources = getContext().getResources();

        resources.getDimensionPixelSize(R.dimen.main_bg_size);

        int widthi = (int) widthFloat;

        Bitmap bmp = Bitmap.createBitmap(
                widthi,
                widthi,
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bmp);

        Resources resources2 = getResources();

        // Bounds are inset by one stroke width on every side, and the stroke is centred on the
        // arc, so half a stroke of margin remains and the round caps stay inside the bitmap.
        RectF arcBounds = new RectF(
                resources2.getDimension(R.dimen.ring_progress_stroke),
                resources2.getDimension(R.dimen.ring_progress_stroke),
                widthFloat - resources2.getDimension(R.dimen.ring_progress_stroke),
                widthFloat - resources2.getDimension(R.dimen.ring_progress_stroke)
        );

        int[] colors = new int[]{
                0xFFF4F01F, 0xFF20D7F7
        };

        float startAngle = 19F;

        // Example: level 50 gives 322 * 0.5 = 161 degrees, so the fill runs from 19 to 180
        // degrees.
        float sweepAngle = 322F * (level / 100f);

        // Gradient stops are fractions of a full turn. At level 50 they are 19/360 ≈ 0.053 and
        // 180/360 = 0.5, so the two colors span exactly the filled part. The stops do not decrease
        // for any level of 0 or more.
        float currentEndRatio = (startAngle + sweepAngle) / 360f;
        float[] positions = new float[]{ 19f / 360f, currentEndRatio };

        float centerValue = widthFloat / 2f;
        // The canvas is rotated before both drawArc calls, and the shader is drawn in the same
        // rotated coordinates, so the gradient stays lined up with the arc.
        canvas.rotate(90f, centerValue, centerValue); // Rotate canvas 90° so the ring's gap sits at the bottom

        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        bgPaint.setStrokeWidth(resources2.getDimension(R.dimen.ring_progress_stroke)); // Set the paint's stroke width
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        // setAlpha below replaces the zero alpha of this color, so the track is drawn at alpha 51
        // (255 * 0.20 truncated).
        bgPaint.setColor(0x00FFFFFF); // White
        bgPaint.setAlpha((int) (255 * 0.20f)); // 20% opacity

        // The track always spans the full 322 degrees starting at 19, which leaves a 38-degree gap
        // centred on 0 degrees; the rotation moves that gap to the bottom.
        canvas.drawArc(
                arcBounds,
                startAngle,
                322F, // Sweep angle (fixed for track)
                false,
                bgPaint
        );

        Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        progressPaint.setStrokeWidth(resources2.getDimension(R.dimen.ring_progress_stroke));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        SweepGradient shader = new SweepGradient(centerValue, centerValue, colors, positions);
        progressPaint.setShader(shader);

        // Drawn after the track, over the same bounds and from the same start angle, so the
        // progress sits on top of it.
        canvas.drawArc(
                arcBounds,
                startAngle,
                sweepAngle, // Level-based sweep
                false,
                progressPaint
        );

        ringImage.setImageBitmap(bmp);

        // This local builder shadows the percentText field, so the TextView is reached through
        // this.percentText.
        StringBuilder percentText = new StringBuilder();
        percentText.append(level);
        percentText.append("%");
        this.percentText.setText(percentText.toString());
    }

    /**
     * Wrapped in a try so a failed registration does not break attaching, and the receiver is
     * registered again on each attach.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            ContextCompat.registerReceiver(
                    getContext(),
                    receiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    ContextCompat.RECEIVER_EXPORTED
            );
        } catch (Throwable ignored) {
        }
    }

    /**
     * Undoes the registration made on attach. unregisterReceiver throws when the receiver is not
     * registered, and the catch ignores that.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            getContext().unregisterReceiver(receiver);
        } catch (Throwable ignored) {
        }

    }

    /**
     * After the base layout, moves only the content container so it is centred in the space left
     * after the base class's insets, offset by the padding. Example: measured width 300, inset 40
     * and container 200 leave 60, so the container starts 30 px right of the left padding. A
     * negative remainder is clamped to 0, which pins an oversized container to the padding corner.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Center the content
        int width = getHorizontalInset();
        int widthRemaining = getMeasuredWidth() - width;
        int unitWidth = getContentContainer().getMeasuredWidth();
        widthRemaining -= unitWidth;
        if (widthRemaining < 0) widthRemaining = 0;
        widthRemaining /= 2;

        int height = getVerticalInset();
        int heightRemaining = getMeasuredHeight() - height;
        int bodyHeight = getContentContainer().getMeasuredHeight();
        heightRemaining -= bodyHeight;
        if (heightRemaining < 0) heightRemaining = 0;
        heightRemaining /= 2;

        getContentContainer().layout(
                getPaddingLeft() + widthRemaining,
                getPaddingTop() + heightRemaining,
                getPaddingLeft() + widthRemaining + getContentContainer().getMeasuredWidth(),
                getPaddingTop() + heightRemaining + getContentContainer().getMeasuredHeight()
        );
    }

    /**
     * Lets the base class measure first, then measures the content container again as an exact
     * square of its smaller side, so 240 by 180 becomes 180 by 180. The view's own measured size
     * stays as the base class set it.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthStart = getContentContainer().getMeasuredWidth();
        int heightStart = getContentContainer().getMeasuredHeight();
        int size = widthStart > heightStart ? heightStart : widthStart;

        // Make the content square, using its smaller side
        getContentContainer().measure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
    }
}
