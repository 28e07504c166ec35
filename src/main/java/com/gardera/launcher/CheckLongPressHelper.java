/*
 * Detects a long press on a view by posting a delayed task, and on a check calls either the
 * supplied listener or the view's own performLongClick. postLongPressCheck resets
 * hasPerformedLongPress and schedules the task; cancelLongPressCheck resets it and removes the
 * task. The flag stays true after a long press fires until the next post or cancel.
 */
package com.gardera.launcher;

import android.view.View;
import android.view.ViewConfiguration;

import unnamed.ClockDelayedTask;

/**
 * Helper class to check for long press for an item without being a full-blown
 * {@link android.view.View.OnLongClickListener}.
 */
public class CheckLongPressHelper {

    public final View view;
    public final View.OnLongClickListener longClickListener;
    public final float touchSlop;
    public final float longPressTimeoutFactor;

    public boolean hasPerformedLongPress;
    public ClockDelayedTask pendingLongPressTask;

    public CheckLongPressHelper(View vieww, LauncherAppWidgetHostView long_click_listener) {
        // Long presses are detected after 75% of the system long-press timeout rather than the
        // full timeout.
        longPressTimeoutFactor = 0.75f;
        view = vieww;
        longClickListener = long_click_listener;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    public final void cancelLongPressCheck() {
        hasPerformedLongPress = false;
        if (pendingLongPressTask != null) {
            view.removeCallbacks(pendingLongPressTask);
            pendingLongPressTask = null;
        }
    }

    public final void postLongPressCheck() {
        hasPerformedLongPress = false;
        // The task is created once and reused for later posts until a cancel or a completed check
        // clears it.
        if (pendingLongPressTask == null)
            pendingLongPressTask = new ClockDelayedTask(this, 11);
        ClockDelayedTask rd = pendingLongPressTask;
        // For a 400 ms system timeout, the delay is 0.75 × 400 = 300 ms.
        long delay = (long)(longPressTimeoutFactor * (float)ViewConfiguration.getLongPressTimeout());
        view.postDelayed(rd, delay);
    }

    public final void performLongPressCheck() {
        // Acts only while the view has a parent and its window has focus, no long press has fired
        // yet, and either the view is not pressed or a listener was supplied.
        if (view.getParent() != null && view.hasWindowFocus() && (!view.isPressed() || longClickListener != null) && !hasPerformedLongPress) {
            if ((longClickListener == null) ? view.performLongClick() : longClickListener.onLongClick(view)) {
                // stop checking for long press and cancel the current touch event
                view.setPressed(false);
                // Set only when the listener or performLongClick reports that it handled the
                // press.
                hasPerformedLongPress = true;
            }
            // After any check that passes the conditions, the pending task is dropped, so the next
            // post creates a new one.
            if (pendingLongPressTask != null) {
                view.removeCallbacks(pendingLongPressTask);
                pendingLongPressTask = null;
            }
        }
    }
}
