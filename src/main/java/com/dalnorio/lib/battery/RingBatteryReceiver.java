package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Live battery updates for {@link RingBatteryWidgetView}: each ACTION_BATTERY_CHANGED broadcast redraws it.
 */
public final class RingBatteryReceiver extends BroadcastReceiver {

    public final RingBatteryWidgetView widgetView;

    public RingBatteryReceiver(RingBatteryWidgetView view) {
        this.widgetView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.updateBatteryLevel(intent);
    }
}
