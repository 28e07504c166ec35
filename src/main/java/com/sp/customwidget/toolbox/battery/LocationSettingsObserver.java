package com.sp.customwidget.toolbox.battery;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/** Tells the switcher that the location providers changed, so it reads its rows again. */
public class LocationSettingsObserver extends ContentObserver {
    public final SwitcherActivity activity;

    public LocationSettingsObserver(SwitcherActivity activity) {
        super(new Handler(Looper.getMainLooper()));
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.postUpdate();
    }
}
