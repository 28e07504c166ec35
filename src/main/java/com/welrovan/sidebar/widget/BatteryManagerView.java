package com.welrovan.sidebar.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The sidebar's battery card: the battery level as text and a bar, read from the sticky
 * ACTION_BATTERY_CHANGED broadcast each time the card is updated. The sidebar sets its click
 * listener (the battery usage screen).
 */
public class BatteryManagerView extends BaseContainer {
    public final TextView levelTextView;
    public final ProgressBar progressBar;

    public BatteryManagerView(Context context) {
        this(context, null);
    }

    public BatteryManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        levelTextView = new TextView(context);
        levelTextView.setTextColor(Color.WHITE);
        addView(levelTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        onUpdate();
    }

    /** The battery level in percent, or -1 while the system has not reported one. */
    public int readLevel() {
        Intent status = getContext().getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return -1;
        }
        return level * 100 / scale;
    }

    @Override
    public void onUpdate() {
        int level = readLevel();
        levelTextView.setText(level < 0 ? "--" : level + "%");
        progressBar.setProgress(Math.max(level, 0));
    }
}
