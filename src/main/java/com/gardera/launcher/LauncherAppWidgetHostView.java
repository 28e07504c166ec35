package com.gardera.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;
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

    private final CheckLongPressHelper longPressHelper = new CheckLongPressHelper(this, this);

    /** A finger held on the widget is a long press even where the widget's own views take the touch. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // After the long press the rest of the gesture is the launcher's (its menu and the drag).
        if (longPressHelper.hasPerformedLongPress && ev.getActionMasked() != MotionEvent.ACTION_DOWN) return true;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) longPressHelper.postLongPressCheck();
        else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) longPressHelper.cancelLongPressCheck();
        return false;
    }
}
