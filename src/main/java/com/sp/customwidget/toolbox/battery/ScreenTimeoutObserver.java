package com.sp.customwidget.toolbox.battery;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/** Tells the switcher that the screen timeout changed, so it reads its rows again. */
public class ScreenTimeoutObserver extends ContentObserver {
    public final SwitcherActivity activity;

    public ScreenTimeoutObserver(SwitcherActivity activity) {
        super(new Handler(Looper.getMainLooper()));
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.postUpdate();
    }
}
