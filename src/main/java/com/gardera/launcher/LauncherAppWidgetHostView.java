package com.gardera.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.View;

/**
 * The frame every widget on the home screen sits in, system app widgets and the launcher's own
 * alike. A long press on it goes on to the launcher's long-click listener (drag, resize, menu).
 */
public class LauncherAppWidgetHostView extends AppWidgetHostView implements View.OnLongClickListener {

    public final Context hostContext;
    /** The orientation the widget was laid out for; a change asks for a new view. */
    public int previousOrientation;

    public LauncherAppWidgetHostView(Context context) {
        super(context);
        hostContext = context;
        previousOrientation = context.getResources().getConfiguration().orientation;
    }

    /** Marks the widget as laid out for the current orientation and lays it out again. */
    public void refreshState() {
        previousOrientation = hostContext.getResources().getConfiguration().orientation;
        requestLayout();
    }

    public boolean isReinflateRequired() {
        return previousOrientation != hostContext.getResources().getConfiguration().orientation;
    }

    @Override
    public boolean onLongClick(View view) {
        return performLongClick();
    }
}
