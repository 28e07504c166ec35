package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Live battery updates for {@link SimpleCircleBatteryWidgetView}: each ACTION_BATTERY_CHANGED broadcast redraws it.
 */
public final class SimpleCircleBatteryReceiver extends BroadcastReceiver {

    public final SimpleCircleBatteryWidgetView widgetView;

    public SimpleCircleBatteryReceiver(SimpleCircleBatteryWidgetView view) {
        this.widgetView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.updateBatteryLevel(intent);
    }
}
