package com.sp.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.SettingsObserver;

/**
 * A volume slider of one audio stream for the switch widget's settings: an icon and a SeekBar
 * that sets the stream's volume. The bar follows changes made elsewhere through a SettingsObserver
 * on the system settings (the subclass says which mode); the screen unregisters it on destroy.
 */
public abstract class VolumeSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;
    public final SeekBar seekBar;
    public final SettingsObserver observer;
    public final int stream;

    protected VolumeSeekBar(Context context, AttributeSet attrs, int stream, int observerMode, int iconRes) {
        super(context, attrs);
        this.stream = stream;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(stream));
        seekBar.setProgress(audioManager.getStreamVolume(stream));
        seekBar.setOnSeekBarChangeListener(this);
        observer = new SettingsObserver(this, new Handler(Looper.getMainLooper()), observerMode);
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            try {
                audioManager.setStreamVolume(stream, progress, 0);
            } catch (SecurityException e) {
                // Do-not-disturb may forbid the change; the bar goes back to the real volume.
                bar.setProgress(audioManager.getStreamVolume(stream));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
