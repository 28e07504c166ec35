package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Live battery updates for {@link SimpleCircle1BatteryWidgetView}: each ACTION_BATTERY_CHANGED broadcast redraws it.
 */
public final class SimpleCircle1BatteryReceiver extends BroadcastReceiver {

    public final SimpleCircle1BatteryWidgetView widgetView;

    public SimpleCircle1BatteryReceiver(SimpleCircle1BatteryWidgetView view) {
        this.widgetView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.updateBatteryLevel(intent);
    }
}
