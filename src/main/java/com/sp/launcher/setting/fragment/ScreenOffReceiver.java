package com.sp.launcher.setting.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the drawer sorting or style page when the screen turns off, so the drawer reads the new
 * order the next time it is opened.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    private final BasePreferenceFragment fragment;

    public ScreenOffReceiver(BasePreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = fragment.getActivity();
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
