/*
 * Shows the same battery-and-weekday display inside the app as a live view, inflating the layout
 * the home-screen widget uses and setting the same images directly on its views. The constructor
 * fills the views once from the sticky battery intent. While the view is attached to a window,
 * batteryReceiver passes each later battery broadcast to updateBattery, and detaching unregisters
 * it. onMeasure squares the content view to its smaller side, and onLayout centres it inside the
 * padding.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import unnamed.BaseWidgetView;
import unnamed.MiscHelpers;
import unnamed.ViewUtils2;

public final class WeekBatteryWidgetView extends BaseWidgetView {
    /**
     * Zero, used as padding and margin values and as View.VISIBLE in updateBattery.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Registered only between onAttachedToWindow and onDetachedFromWindow, and it forwards battery
     * broadcasts to updateBattery on this view.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MiscHelpers.equalsNullSafe(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
                WeekBatteryWidgetView.this.updateBattery(intent);
            }
        }
    };
    public final ImageView batteryIcon;
    public final View chargingView;
    public final ImageView dayBackground;
    public final ImageView dayIcon;

    public WeekBatteryWidgetView(Context context, AttributeSet attributeSet) {
        super(context);
        // Same layout resource and view ids as the RemoteViews built by WeekBatteryWidget, so the
        // in-app view and the home-screen widget share one structure.
        LayoutInflater.from(getContext()).inflate(2131558804, getContentView(), true);
        View findViewById = findViewById(2131364073);
        this.batteryIcon = (ImageView) findViewById;
        View findViewById2 = findViewById(2131364072);
        this.chargingView = findViewById2;
        View findViewById3 = findViewById(2131363308);
        this.dayBackground = (ImageView) findViewById3;
        View findViewById4 = findViewById(2131364071);
        this.dayIcon = (ImageView) findViewById4;
        // This view may be missing from the layout, hence the null check. When it is present, its
        // padding is cleared.
        View findViewById5 = findViewById(2131362832);
        if (findViewById5 != null) {
            findViewById5.setPadding(DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG);
        }
        setupBackground();
        backgroundColor = 16701922;
        accentColor = 16701922;
        // null receiver: only reads the sticky battery intent
        updateBattery(ContextCompat.registerReceiver(getContext().getApplicationContext(), null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2));
    }

    @Override
    public final String getWidgetProviderName() {
        String resourceName = getContext().getResources().getString(2131952210);
        return resourceName;
    }

    /**
     * Does nothing for a null intent, as when no sticky battery broadcast exists at construction.
     * Otherwise it maps the level to one of ten images with strict thresholds (45 takes the sixth,
     * 40 the seventh), shows the charging view only while charging, and sets the day icon and
     * background.
     */
    public final void updateBattery(Intent intent) {
        // Starts as View.VISIBLE and becomes GONE (8) unless status is 2, the charging value. A
        // missing status reads as 4 and hides the view.
        int visibility = DEFAULT_FLAG;
        if (intent != null) {
            int level = intent.getIntExtra("level", 0);
            if (level > 90) {
                ViewUtils2.setBatteryIcon(this, 2131230963, this.batteryIcon);
            } else if (level > 80) {
                ViewUtils2.setBatteryIcon(this, 2131230962, this.batteryIcon);
            } else if (level > 70) {
                ViewUtils2.setBatteryIcon(this, 2131230960, this.batteryIcon);
            } else if (level > 60) {
                ViewUtils2.setBatteryIcon(this, 2131230958, this.batteryIcon);
            } else if (level > 50) {
                ViewUtils2.setBatteryIcon(this, 2131230956, this.batteryIcon);
            } else if (level > 40) {
                ViewUtils2.setBatteryIcon(this, 2131230953, this.batteryIcon);
            } else if (level > 30) {
                ViewUtils2.setBatteryIcon(this, 2131230951, this.batteryIcon);
            } else if (level > 20) {
                ViewUtils2.setBatteryIcon(this, 2131230948, this.batteryIcon);
            } else if (level > 10) {
                ViewUtils2.setBatteryIcon(this, 2131230946, this.batteryIcon);
            } else {
                ViewUtils2.setBatteryIcon(this, 2131230943, this.batteryIcon);
            }
            if (intent.getIntExtra("status", 4) != 2) {
                visibility = 8;
            }
            this.chargingView.setVisibility(visibility);
            ViewGroup.LayoutParams layoutParams = this.chargingView.getLayoutParams();
            // The cast requires the parent to supply margin-aware layout params, and any other
            // kind throws ClassCastException. The margins are raw pixels and are re-applied on
            // every update.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(170, DEFAULT_FLAG, DEFAULT_FLAG, 194);
            this.chargingView.setLayoutParams(marginLayoutParams);
            // 7 is Calendar.DAY_OF_WEEK, 1 Sunday to 7 Saturday, so both switches cover every day
            // without a default.
            int dayOfWeek = Calendar.getInstance().get(7);
            switch (dayOfWeek) {
                case 1:
                    ViewUtils2.setBatteryIcon(this, 2131230968, this.dayIcon);
                    break;
                case 2:
                    ViewUtils2.setBatteryIcon(this, 2131230966, this.dayIcon);
                    break;
                case 3:
                    ViewUtils2.setBatteryIcon(this, 2131230970, this.dayIcon);
                    break;
                case 4:
                    ViewUtils2.setBatteryIcon(this, 2131230971, this.dayIcon);
                    break;
                case 5:
                    ViewUtils2.setBatteryIcon(this, 2131230969, this.dayIcon);
                    break;
                case 6:
                    ViewUtils2.setBatteryIcon(this, 2131230965, this.dayIcon);
                    break;
                case 7:
                    ViewUtils2.setBatteryIcon(this, 2131230967, this.dayIcon);
                    break;
            }
            switch (dayOfWeek) {
                case 1:
                    ViewUtils2.setBatteryIcon(this, 2131230957, this.dayBackground);
                    break;
                case 2:
                    ViewUtils2.setBatteryIcon(this, 2131230955, this.dayBackground);
                    break;
                case 3:
                    ViewUtils2.setBatteryIcon(this, 2131230952, this.dayBackground);
                    break;
                case 4:
                    ViewUtils2.setBatteryIcon(this, 2131230950, this.dayBackground);
                    break;
                case 5:
                    ViewUtils2.setBatteryIcon(this, 2131230947, this.dayBackground);
                    break;
                case 6:
                    ViewUtils2.setBatteryIcon(this, 2131230945, this.dayBackground);
                    break;
                case 7:
                    ViewUtils2.setBatteryIcon(this, 2131230942, this.dayBackground);
                    break;
            }
            ViewGroup.LayoutParams layoutParams2 = this.dayIcon.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            // Moves the day icon down by 200 pixels. setLayoutParams is what makes the new margin
            // take effect, since it requests a new layout.
            marginLayoutParams2.setMargins(DEFAULT_FLAG, 200, DEFAULT_FLAG, DEFAULT_FLAG);
            this.dayIcon.setLayoutParams(marginLayoutParams2);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any error from registration is caught, so a failed registration does not propagate out
        // of onAttachedToWindow.
        try {
            ContextCompat.registerReceiver(getContext(), this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
        } catch (Throwable th) {
            // ignored
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregisterReceiver throws if the receiver is not registered, for example after a failed
        // registration on attach, and that exception is dropped here.
        try {
            getContext().unregisterReceiver(this.batteryReceiver);
        } catch (Throwable th) {
            // ignored
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // center the content view inside the padded area
        int offsetX = (getMeasuredWidth() - getHorizontalPadding() - getContentView().getMeasuredWidth()) / 2;
        if (offsetX < 0) {
            offsetX = 0;
        }
        int offsetY = (getMeasuredHeight() - getVerticalPadding() - getContentView().getMeasuredHeight()) / 2;
        if (offsetY < 0) {
            offsetY = 0;
        }
        View content = getContentView();
        int paddingLeft = getPaddingLeft() + offsetX;
        int paddingTop = getPaddingTop() + offsetY;
        int paddingLeft2 = getPaddingLeft() + offsetX;
        int contentRight = getContentView().getMeasuredWidth() + paddingLeft2;
        int paddingTop2 = getPaddingTop() + offsetY;
        // The right and bottom edges are the shifted start plus the content's measured size, so
        // the content keeps the size onMeasure gave it.
        content.layout(paddingLeft, paddingTop, contentRight, getContentView().getMeasuredHeight() + paddingTop2);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so the content view has measured sizes to compare.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // make the content view square using its smaller side
        int min = getContentView().getMeasuredWidth();
        int measuredHeight = getContentView().getMeasuredHeight();
        if (min > measuredHeight) {
            min = measuredHeight;
        }
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY));
    }
}
