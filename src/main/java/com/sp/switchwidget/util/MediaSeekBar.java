package com.sp.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

/** The media volume (SettingsObserver mode 6). */
public class MediaSeekBar extends VolumeSeekBar {
    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, AudioManager.STREAM_MUSIC, 6, android.R.drawable.ic_media_play);
    }
}
