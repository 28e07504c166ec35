/*
 * Shows the first simple-circle battery widget in the app: a thin green ring on a faint
 * full-circle track, the level as a percentage, and a charging icon shown only while charging.
 * Each new instance takes the next value of a static counter and alternates between a light and a
 * dark look, which sets the icon tints, text color, background colors and track shade. The
 * constructor paints once from the sticky battery broadcast, and the receiver is registered only
 * while the view is attached. onMeasure makes the content square at a fixed text size and onLayout
 * centres it.
 */
package com.dalnorio.lib.battery;

import com.sp.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import unnamed.BaseWidgetView;

public final class SimpleCircle1BatteryWidgetView extends BaseWidgetView {
    public final TextView percentText;
    public final ImageView chargingIcon;
    public final ImageView ringImage;
    /**
     * Shared by every instance of this class in the process and only ever incremented, so the
     * alternation carries on across all instances created.
     */
    public static int instanceCount = 0;
    /**
     * Computed once when the class loads as 36 times the system display density, in pixels; for
     * example, density 3.0 gives 108 px.
     */
    public static final float baseTextSize = (36.0f) * Resources.getSystem().getDisplayMetrics().density;
    public final int variant;

    public SimpleCircle1BatteryWidgetView(Context ctx, AttributeSet attrs) {
        super(ctx);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_battery_simple_circle_1, getContentContainer(), true);

        bgStartColor = 0xFFBCEEFD; // Light blue
        bgEndColor = 0xFFFFDBDB; // Light pink

        this.percentText = findViewById(R.id.status_text);
        this.chargingIcon = findViewById(R.id.charging_icon);

        ImageView accessIconBottom = findViewById(R.id.leftAccessImage);
        this.ringImage = findViewById(R.id.progress_indicator);

        findViewById(R.id.widget_container).setPadding(0, 0, 0, 0);
        View safeRingImage = findViewById(R.id.bgPreview);
        safeRingImage.setBackground(null);
        safeRingImage.setVisibility(View.INVISIBLE);

        setupContent();

        // Because of the pre-increment, the first instance gets 1 (dark), the second 0 (light) and
        // the third 1 again.
        this.variant = (++instanceCount) % 2;
        findViewById(R.id.bgPreview).setVisibility(View.INVISIBLE);

        if (variant == 0) {
            // Default to LIGHT look
            chargingIcon.setColorFilter(Color.BLACK);
            accessIconBottom.setColorFilter(Color.BLACK);

            bgStartColor = 0xFFBCEEFD; // Light blue
            bgEndColor = 0xFFFFDBDB; // Light pink
            this.percentText.setTextColor(Color.BLACK);
        } else {
            // Default to DARK look
            chargingIcon.setColorFilter(Color.WHITE);
            accessIconBottom.setColorFilter(Color.WHITE);

            bgStartColor = 0xF2000000; // Translucent black
            bgEndColor = 0xF2000000; // Translucent black
            this.percentText.setTextColor(Color.WHITE);
        }

        // Runs after the branch, so it sees the variant's bgStartColor and bgEndColor rather than
        // the values set at the top of the constructor.
        applyColors();

        // A null receiver only fetches the last sticky battery intent; if there is none, the
        // result is null and updateBatteryLevel returns at once.
        Intent batteryStatus = ContextCompat.registerReceiver(
                getContext().getApplicationContext(),
                null, // Receiver is null for sticky broadcast
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_EXPORTED
        );
        // updateBatteryLevel does not touch receiver, so it can run before receiver is assigned.
        updateBatteryLevel(batteryStatus);

        // receiver is final, so it has to be set here; onAttachedToWindow registers it.
        this.receiver = new SimpleCircle1BatteryReceiver(this);
    }

    @Override
    public final String getWidgetName() {
        return this.getContext().getResources().getString(R.string.battery_widget_simple_circle);
    }

    /**
     * Draws into a new bitmap on each call. A missing EXTRA_STATUS defaults to not charging, which
     * hides the charging icon.
     */
    public final void updateBatteryLevel(Intent intent) {
        if (intent == null) return;

        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);

        float widthFloat = getContext().getResources().getDimension(R.dimen.simple_circle_size);
        float center = widthFloat / 2f;
        // The 10 px stroke is centred on radius = center - 5, so its outer edge reaches exactly
        // the bitmap edge. For example, a 200 px side gives center 100 and radius 95, with the
        // stroke covering 90 to 100 from the centre. These 5 and 10 values are raw pixels and do
        // not scale with density.
        float radius = center - 5;

        int widthi = (int) widthFloat;

        Bitmap bmp = Bitmap.createBitmap(widthi, widthi, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The track alpha is 0x10, or 16 of 255: faint black on the light variant and faint white
        // on the dark one.
        if (variant == 0) {
            paint.setColor(0x10000000);
        } else {
            paint.setColor(0x10FFFFFF);
        }

        canvas.drawCircle(center, center, radius, paint);
        paint.setColor(0xFF62C261); // Green
        // An inset of 5 on each side matches the radius, so the arc lies exactly over the track
        // circle.
        RectF rectF = new RectF(5, 5, widthFloat - 5, widthFloat - 5);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise; level 25 gives 90 degrees, a
        // quarter of the ring.
        float sweepAngle = 360f * (level / 100f);
        canvas.drawArc(rectF, -90, sweepAngle, false, paint);

        Drawable drawable = new BitmapDrawable(bmp);
        ringImage.setImageDrawable(drawable);

        StringBuilder percentText = new StringBuilder();
        percentText.append(level);
        percentText.append("%");
        this.percentText.setText(percentText.toString());

        // Hide charging icon when not charging
        chargingIcon.setVisibility(status != BatteryManager.BATTERY_STATUS_CHARGING
                ? View.GONE
                : View.VISIBLE);
    }

    public final SimpleCircle1BatteryReceiver receiver;

    /**
     * Registers with the view's context on each attach; onDetachedFromWindow makes the matching
     * unregister call.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            ContextCompat.registerReceiver(
                    getContext(),
                    this.receiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    ContextCompat.RECEIVER_EXPORTED
            );
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            Context context = getContext();
            context.unregisterReceiver(this.receiver);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Uses the same centring as the other views: the space left after the inset and the container
     * size is clamped at 0, halved and added to the padding. Example: height 260, inset 20 and
     * container 200 leave 40, so the container top sits 20 below the top padding.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Center the content
        int unitWidth = getHorizontalInset();
        int topPadding = getVerticalInset();

        int width = getMeasuredWidth() - unitWidth - getContentContainer().getMeasuredWidth();
        int height = getMeasuredHeight() - topPadding - getContentContainer().getMeasuredHeight();

        if (width < 0) width = 0;
        if (height < 0) height = 0;

        width = width / 2;
        height = height / 2;

        View body = getContentContainer();
        int c2w = width + getPaddingLeft();
        int c2h = height + getPaddingTop();
        int right = getPaddingLeft() + width + getContentContainer().getMeasuredWidth();
        int bottom = getPaddingTop() + height + getContentContainer().getMeasuredHeight();

        body.layout(c2w, c2h, right, bottom);
    }


    /**
     * Sets the label to the fixed baseTextSize before measuring the content container again as a
     * square of its smaller side, so the text is measured at that size whatever the layout
     * declared.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthStart = getContentContainer().getMeasuredWidth();
        int heightStart = getContentContainer().getMeasuredHeight();
        int size = widthStart > heightStart ? heightStart : widthStart;

        percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        // Make the content square, using its smaller side
        getContentContainer().measure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
    }
}
