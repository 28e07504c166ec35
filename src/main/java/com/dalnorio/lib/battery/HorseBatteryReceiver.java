package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Live battery updates for {@link HorseBatteryWidgetView}: each ACTION_BATTERY_CHANGED broadcast redraws it.
 */
public final class HorseBatteryReceiver extends BroadcastReceiver {

    public final HorseBatteryWidgetView widgetView;

    public HorseBatteryReceiver(HorseBatteryWidgetView view) {
        this.widgetView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.bindBatteryIntent(intent);
    }
}
