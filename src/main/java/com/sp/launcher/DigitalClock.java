package com.sp.launcher;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.DispatchRunnable2;
import unnamed.SettingsObserver;

/**
 * A text clock: hours and minutes, redrawn at the start of every minute (DispatchRunnable2 16)
 * while attached. The format follows the system's 24-hour setting (SettingsObserver 3).
 */
public class DigitalClock extends TextView {
    /** 0: hours and minutes. */
    public static int clockMode = 0;

    public final Calendar calendar = Calendar.getInstance();
    public CharSequence format;
    public Handler handler;
    public Runnable ticker;
    public boolean tickerStopped = true;
    public SettingsObserver formatObserver;

    public DigitalClock(Context context) {
        this(context, null);
    }

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        format = DateFormat.is24HourFormat(context) ? "k:mm" : "h:mm";
    }

    @Override
    protected void onAttachedToWindow() {
        tickerStopped = false;
        super.onAttachedToWindow();
        handler = new Handler();
        formatObserver = new SettingsObserver(this);
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, formatObserver);
        ticker = new DispatchRunnable2(this, 16);
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        tickerStopped = true;
        if (handler != null && ticker != null) {
            handler.removeCallbacks(ticker);
        }
        if (formatObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(formatObserver);
            formatObserver = null;
        }
    }
}
