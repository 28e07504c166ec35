package com.sp.notificationtoolbar;

import android.content.Context;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The toast the notification toolbar's clean tool shows: how much memory the clean freed, or
 * that nothing was left to free.
 */
public class CleanToastView extends TextView {
    private Toast toast;

    public CleanToastView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void show(long freedBytes) {
        Context context = getContext();
        if (freedBytes > 0) {
            setText("Freed " + Formatter.formatShortFileSize(context, freedBytes));
        } else {
            setText("Memory is already optimized");
        }
        toast = new Toast(context.getApplicationContext());
        toast.setView(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
