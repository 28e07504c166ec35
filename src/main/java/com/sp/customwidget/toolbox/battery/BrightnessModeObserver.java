package com.sp.customwidget.toolbox.battery;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/** Tells the switcher that the auto-rotate setting changed, so it reads its rows again. */
public class BrightnessModeObserver extends ContentObserver {
    public final SwitcherActivity activity;

    public BrightnessModeObserver(SwitcherActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.postUpdate();
    }
}
