package com.gardera.launcher.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One notification in the long-press popup: its title over its text. A tap sends the
 * notification's own intent. With no info the view hides.
 */
public class NotificationMainView extends LinearLayout implements View.OnClickListener {
    public final TextView titleView;
    public final TextView textView;
    public NotificationInfo notificationInfo;

    public NotificationMainView(Context context) {
        this(context, null);
    }

    public NotificationMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        textView = new TextView(context);
        addView(titleView);
        addView(textView);
        setOnClickListener(this);
    }

    public void applyNotificationInfo(NotificationInfo info) {
        notificationInfo = info;
        if (info == null) {
            setVisibility(GONE);
            return;
        }
        titleView.setText(info.title);
        textView.setText(info.text);
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (notificationInfo != null && notificationInfo.intent != null) {
            try {
                notificationInfo.intent.send();
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
    }
}
