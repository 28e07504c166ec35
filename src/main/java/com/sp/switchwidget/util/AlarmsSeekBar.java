package com.sp.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

/** The alarm volume (SettingsObserver mode 0). */
public class AlarmsSeekBar extends VolumeSeekBar {
    public AlarmsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, AudioManager.STREAM_ALARM, 0, android.R.drawable.ic_lock_idle_alarm);
    }
}
