package com.gardera.launcher.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * The notification part of an app's long-press popup: the newest notification and the one
 * before it, from notificationInfos.
 */
public class NotificationContainer extends LinearLayout {
    public final ArrayList notificationInfos = new ArrayList();
    public final NotificationMainView primaryView;
    public final NotificationMainView secondaryView;

    public NotificationContainer(Context context) {
        this(context, null);
    }

    public NotificationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryView = new NotificationMainView(context);
        secondaryView = new NotificationMainView(context);
        addView(primaryView);
        addView(secondaryView);
    }
}
