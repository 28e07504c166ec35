package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Live battery updates for {@link RainbowBatteryWidgetView}: each ACTION_BATTERY_CHANGED broadcast redraws it.
 */
public final class RainbowBatteryReceiver extends BroadcastReceiver {

    public final RainbowBatteryWidgetView widgetView;

    public RainbowBatteryReceiver(RainbowBatteryWidgetView view) {
        this.widgetView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.bindBatteryIntent(intent);
    }
}
