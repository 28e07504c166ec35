package com.sp.customwidget.toolbox.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells the switcher that the ringer mode changed, so it reads its rows again. */
public class RingerModeReceiver extends BroadcastReceiver {
    public final SwitcherActivity activity;

    public RingerModeReceiver(SwitcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.postUpdate();
    }
}
