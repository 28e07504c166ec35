/*
 * Updates a Capsule2BatteryWidgetView on each battery broadcast. It uses the same level bands,
 * tints, status rule and clip formula as Capsule1BatteryReceiver. The view constructs the receiver
 * after finding its child views, and it registers the receiver only while attached to a window.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * This class is a user defined BroadcastReceiver. A BroadcastReceiver is an android component which allows you to register for system or application events.
 *
 * All registered receivers for an event is notified by the Android runtime once this event happens.
 */
public final class Capsule2BatteryReceiver extends BroadcastReceiver {

    /**
     * Holds the view whose icon, bar image and texts each broadcast rewrites.
     */
    public final Capsule2BatteryWidgetView widgetView;

    public Capsule2BatteryReceiver(Capsule2BatteryWidgetView view) {
        this.widgetView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        ImageView icon = widgetView.batteryIcon;
        // Without an intent, the method returns without touching any view.
        if (intent != null) {
            // A missing level reads as 0, and the scale extra is ignored, so the value is treated
            // as a percent.
            int brightness = intent.getIntExtra("level", 0);
            long col;
            // A level of 51 takes the first branch, 50 the second and 12 the third; 11 and below
            // take the last. Each long literal is cast to int, which keeps its low 32 bits as an
            // ARGB color.
            if (brightness > 50) {
                icon.setImageDrawable(widgetView.getResources().getDrawable(2131232385));
                col = 4287228671L;
            } else if (brightness > 21) {
                icon.setImageDrawable(widgetView.getResources().getDrawable(2131232384));
                col = 4294825796L;
            } else if (brightness > 11) {
                icon.setImageDrawable(widgetView.getResources().getDrawable(2131232383));
                col = 4294814313L;
            } else {
                icon.setImageDrawable(widgetView.getResources().getDrawable(2131232382));
                col = 4294866294L;
            }
            int status = intent.getIntExtra("status", 4);

            // Only status 2, BatteryManager's charging value, picks the first text. A missing
            // status defaults to 4 and so gets the other text.
            if (status == 2) {
                widgetView.statusText.setText(widgetView.getResources().getText(2131952192));
            } else {
                widgetView.statusText.setText(widgetView.getResources().getText(2131952194));
            }
            Drawable mask = widgetView.getResources().getDrawable(2131232381);
            mask.setColorFilter(new PorterDuffColorFilter((int) col, PorterDuff.Mode.SRC_IN));
            // SRC_IN paints the color only where the bar is opaque. A level of 25 clips at 2500 *
            // 0.756 + 1218 = 3108 of 10000.
            Drawable img = new ClipDrawable(mask, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            // 0..100 % mapped to clip levels 1218..8778
            img.
                    setLevel((int) ((brightness * 100) * 0.756f + 1218));
            widgetView.batteryImage.setImageDrawable(img);
            widgetView.levelText.setText(String.valueOf(brightness));
            return;
        }

    }

}
