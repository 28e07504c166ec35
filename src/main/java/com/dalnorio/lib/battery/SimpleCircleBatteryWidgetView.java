/*
 * Shows the simple-circle battery widget in the app: a progress ring bitmap from
 * LauncherUtils.createProgressIcon, the level as a percentage, and a charging icon shown only
 * while charging. Each instance takes the next value of its own static counter and alternates
 * between a light and a dark look, which sets the icon tints, text color and background colors.
 * The same variant is also passed to createProgressIcon. The constructor paints once from the
 * sticky battery broadcast, and the receiver is registered only while the view is attached.
 * onMeasure makes the content square at a fixed text size and onLayout centres it.
 */
package com.dalnorio.lib.battery;

import com.sp.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import unnamed.LauncherUtils;
import unnamed.BaseWidgetView;

public final class SimpleCircleBatteryWidgetView extends BaseWidgetView {
    public final TextView percentText;
    public final ImageView chargingIcon;
    public final ImageView ringImage;
    /**
     * Fixed once at class load as 36 times the system display density, in pixels; for example, 99
     * px at density 2.75.
     */
    public static final float baseTextSize = (36.0f) * Resources.getSystem().getDisplayMetrics().density;
    public final int variant;

    /**
     * Never reset, and separate from the counter in SimpleCircle1BatteryWidgetView.
     */
    public static int instanceCount = 0;

    public SimpleCircleBatteryWidgetView(Context ctx, AttributeSet attrs) {
        super(ctx);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_battery_simple_circle, getContentContainer(), true);

        // These defaults are replaced in the variant branch below before applyColors runs.
        bgStartColor = 0xE5FFFFFF; // Translucent white
        bgEndColor = 0xE5FFFFFF; // Translucent white

        this.percentText = findViewById(R.id.status_text);
        this.chargingIcon = findViewById(R.id.charging_icon);

        ImageView accessIconBottom = findViewById(R.id.leftAccessImage);
        this.ringImage = findViewById(R.id.progress_indicator);

        findViewById(R.id.widget_container).setPadding(0, 0, 0, 0);
        View safeRingImage = findViewById(R.id.bgPreview);
        safeRingImage.setBackground(null);
        safeRingImage.setVisibility(View.INVISIBLE);

        setupContent();

        // Because of the pre-increment, the first instance gets 1 (dark), the next 0 (light), and
        // so on.
        this.variant = (++instanceCount) % 2;
        findViewById(R.id.bgPreview).setVisibility(View.INVISIBLE);

        if (variant == 0) {
            // Default to LIGHT look
            chargingIcon.setColorFilter(Color.BLACK);
            accessIconBottom.setColorFilter(Color.BLACK);

            bgStartColor = 0xF2FFFFFF; // Translucent white
            bgEndColor = 0xF2FFFFFF; // Translucent white
            this.percentText.setTextColor(Color.BLACK);
        } else {
            chargingIcon.setColorFilter(Color.WHITE);
            accessIconBottom.setColorFilter(Color.WHITE);

            bgStartColor = 0xF2000000;
            bgEndColor = 0xF2000000;
            this.percentText.setTextColor(Color.WHITE);
        }

        applyColors();

        // A null receiver only fetches the last sticky battery intent; if there is none,
        // updateBatteryLevel gets null and returns at once.
        Intent batteryStatus = ContextCompat.registerReceiver(
                getContext().getApplicationContext(),
                null, // Receiver is null for sticky broadcast
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_EXPORTED
        );
        updateBatteryLevel(batteryStatus);

        // Created last because it is final; registering it waits for onAttachedToWindow.
        this.receiver = new SimpleCircleBatteryReceiver(this);
    }

    @Override
    public final String getWidgetName() {
        return this.getContext().getResources().getString(R.string.battery_widget_simple_x);
    }

    /**
     * A missing EXTRA_STATUS counts as not charging, so the icon is GONE, and a missing
     * EXTRA_LEVEL shows 0%.
     */
    public final void updateBatteryLevel(Intent intent) {
        if (intent == null) return;

        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
        Context context = getContext();

        // The variant, 0 or 1, is passed as the last argument.
        Bitmap ringBitmap = LauncherUtils.createProgressIcon(context, level, this.variant);

        Drawable bgDrawable = new BitmapDrawable(ringBitmap);
        this.ringImage.setImageDrawable(bgDrawable);

        StringBuilder percentText = new StringBuilder();
        percentText.append(level);
        percentText.append("%");
        this.percentText.setText(percentText.toString());

        // Hide charging icon when not charging
        chargingIcon.setVisibility(status != BatteryManager.BATTERY_STATUS_CHARGING
                ? View.GONE
                : View.VISIBLE);
    }

    public final SimpleCircleBatteryReceiver receiver;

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

    /**
     * unregisterReceiver throws when receiver is not registered, for example after a failed
     * attach, and the catch ignores that.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            getContext().unregisterReceiver(this.receiver);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Centres the content container: the space left after the inset and container size is clamped
     * at 0, so an oversized container stays at the padding corner, then halved and added to the
     * padding.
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
     * Applies the fixed text size, then measures the container again as an exact square of its
     * smaller side, so 300 by 220 becomes 220 by 220.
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
