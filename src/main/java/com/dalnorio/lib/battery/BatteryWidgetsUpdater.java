package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.dalnorio.lib.base.widgets.BaseWidget;

/**
 * Follows the battery for the launcher's battery app widgets: each ACTION_BATTERY_CHANGED draws
 * every placed one of them again (BaseWidget.updateAll), from the level the broadcast left.
 */
public final class BatteryWidgetsUpdater extends BroadcastReceiver {
    private static final BaseWidget[] PROVIDERS = {
            new BlackYellowBatteryWidget(), new Capsule1BatteryWidget(), new Capsule2BatteryWidget(),
            new Capsule3BatteryWidget(), new CapsuleBatteryWidget(), new CatBatteryWidget(),
            new HorseBatteryWidget(), new RainbowBatteryWidget(), new RingBatteryWidget(),
            new SimpleCircle1BatteryWidget(), new SimpleCircleBatteryWidget(), new WeekBatteryWidget(),
    };

    /** Listens, while the process lives, for the battery's changes. */
    public static void register(Context context) {
        ContextCompat.registerReceiver(context.getApplicationContext(), new BatteryWidgetsUpdater(),
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (BaseWidget provider : PROVIDERS) {
            provider.updateAll(context);
        }
    }
}
