package com.sp.customwidget.toolbox.battery;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/** Tells the switcher that the haptic feedback setting changed, so it reads its rows again. */
public class HapticFeedbackObserver extends ContentObserver {
    public final SwitcherActivity activity;

    public HapticFeedbackObserver(SwitcherActivity activity) {
        super(new Handler(Looper.getMainLooper()));
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.postUpdate();
    }
}
