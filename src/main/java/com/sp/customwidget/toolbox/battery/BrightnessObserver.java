package com.sp.customwidget.toolbox.battery;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/** Tells the switcher that the screen brightness or its mode changed, so it reads its rows again. */
public class BrightnessObserver extends ContentObserver {
    public final SwitcherActivity activity;

    public BrightnessObserver(SwitcherActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.postUpdate();
    }
}
