package com.sp.switchwidget.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import unnamed.ActionReceiver;

/**
 * The ring volume (SettingsObserver mode 7). It also follows the ringer mode, since silent and
 * vibrate set the ring volume to 0 (receiver, ActionReceiver 11, unregistered by the screen).
 */
public class RingtoneSeekBar extends VolumeSeekBar {
    public final BroadcastReceiver receiver;

    public RingtoneSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, AudioManager.STREAM_RING, 7, android.R.drawable.ic_lock_silent_mode_off);
        receiver = new ActionReceiver(this, 11);
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
