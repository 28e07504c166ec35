/*
 * Runs the rainbow battery display as a live view that picks one of five level images and shows or
 * hides a charging indicator. The constructor inflates the widget layout into the base container,
 * clears padding on one child and binds the current sticky battery intent once. A receiver
 * registered on attach and unregistered on detach can rebind later intents. onMeasure and onLayout
 * keep the container square and centred, in the same way as the horse ring view.
 */
package com.dalnorio.lib.battery;

import com.sp.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import unnamed.BaseWidgetView;

public final class RainbowBatteryWidgetView extends BaseWidgetView {
    public final ImageView batteryIcon;
    public final View chargingIndicator;

    /**
     * This level is used when the intent has no level extra, which selects the lowest band.
     */
    public static final int defaultLevel = 0;

    /**
     * The same receiver instance has to be used on attach and on detach, so that
     * unregisterReceiver matches the earlier registration.
     */
    public final RainbowBatteryReceiver batteryReceiver = new RainbowBatteryReceiver(this);

    public RainbowBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(getContext()).inflate(2131558779, getContainer(), true);

        // A missing id yields null, and bindBatteryIntent would then fail on its first use of
        // batteryIcon or chargingIndicator.
        View iconView = findViewById(R.id.batterIcon);

        this.batteryIcon = (ImageView) iconView;
        View indicatorView = findViewById(2131363262);

        this.chargingIndicator = indicatorView;

        View paddedView = findViewById(2131362825);
        if (paddedView != null) {
            paddedView.setPadding(0, 0, 0, 0);
        }

        setupView();

        // These colours are assigned after setupView runs, so setupView sees the values that were
        // current before this point.
        backgroundColor = 16701922;
        secondaryBackgroundColor = 16701922;

        Context contextAppContext = getContext().getApplicationContext();
        // A null receiver means this call only fetches the current sticky battery intent, which
        // can be null, in which case bindBatteryIntent returns straight away.
        Intent registered = ContextCompat.registerReceiver(
                contextAppContext, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_EXPORTED
        );

        bindBatteryIntent(registered);
    }

    @Override
    public final String getWidgetName() {
        String string;
        string = this.getContext().getResources().getString(
                2131952204);
        return string;
    }

    public final void bindBatteryIntent(Intent intent) {
        if (intent == null) return;

        int level = intent.getIntExtra("level", defaultLevel);
        // The bands match RainbowBatteryWidget: above 80, above 60, above 40, above 20, else the
        // lowest; for example, level 21 selects the fourth image.
        if (level > 80) {
            batteryIcon.setImageDrawable(getResources().getDrawable(2131230936));
        } else if (level > 60) {
            batteryIcon.setImageDrawable(getResources().getDrawable(2131230935));
        } else if (level > 40) {
            batteryIcon.setImageDrawable(getResources().getDrawable(2131230934));
        } else if (level > 20) {
            batteryIcon.setImageDrawable(getResources().getDrawable(2131230933));
        } else {
            batteryIcon.setImageDrawable(getResources().getDrawable(2131230932));
        }

        // Only an explicit CHARGING status shows the indicator; a missing status defaults to
        // NOT_CHARGING.
        chargingIndicator.setVisibility(
                intent.getIntExtra("status",
                        BatteryManager.BATTERY_STATUS_NOT_CHARGING)
                        == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.GONE);

        // The cast below requires the indicator's parent to supply MarginLayoutParams; any other
        // type throws ClassCastException.
        ViewGroup.LayoutParams params = chargingIndicator.getLayoutParams();

        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 305, 0, 0);
        // setLayoutParams is called again so that the changed top margin, given in pixels,
        // triggers a new layout; changing the params object alone does not request one.
        chargingIndicator.setLayoutParams(params);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // A failed registration is swallowed, which leaves the view showing only the state
            // bound in the constructor.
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
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is swallowed here.
            getContext().unregisterReceiver(this.batteryReceiver);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int childWidth = getContainer().getMeasuredWidth();
        int childHeight = getContainer().getMeasuredHeight();

        int availableWidth = getMeasuredWidth() - getHorizontalPadding() - childWidth;
        int availableHeight = getMeasuredHeight() - getVerticalPadding() - childHeight;

        int xOffset = Math.max(availableWidth / 2, 0);
        int yOffset = Math.max(availableHeight / 2, 0);

        // The container is placed at the padding origin plus half the free space on each axis,
        // with the offsets clamped at 0 just above.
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

        // For example, a container measured at 240×320 is re-measured at exactly 240×240.
        int size = Math.min(childWidth, childHeight);
        getContainer().measure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
    }
}
