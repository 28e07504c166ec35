/*
 * Animates an item's icon on press and release, using isEnableDown so the press animation starts
 * only once until a reset. ACTION_DOWN plays the down animation and clears the flag. ACTION_UP or
 * ACTION_CANCEL plays the up animation and schedules a SquareShapeResetTask that sets the flag
 * again after 100 ms.
 */
package com.sp.customwidget.freestyle.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sp.launcher.R;

class SquareShapeTouchListener implements View.OnTouchListener {
    final SquareShapeTemplate template;
    private boolean isEnableDown = true;

    public SquareShapeTouchListener(SquareShapeTemplate template) {
        this.template = template;
    }

    public static void resetEnableDown(SquareShapeTouchListener listener) {
        listener.isEnableDown = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Views with no R.id.icon descendant get no animation.
        View viewById = v.findViewById(R.id.icon);
        if (viewById != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && isEnableDown) {
                Animation loadAnimation = AnimationUtils.loadAnimation(
                        SquareShapeTemplate.getContext(template),
                        R.anim.menu_customize_icon_down);
                // Fill-after keeps the icon in its pressed state until the up animation replaces
                // it.
                loadAnimation.setFillAfter(true);

                viewById.startAnimation(loadAnimation);
                isEnableDown = false;
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                final Animation loadAnimation = AnimationUtils.loadAnimation(
                        SquareShapeTemplate.getContext(template),
                        R.anim.menu_customize_icon_up);
                loadAnimation.setFillAfter(true);
                final Runnable resetTask = new SquareShapeResetTask(SquareShapeTouchListener.this);
                // The template's context must be an Activity, since the cast is needed to reach
                // its window's decor-view handler that posts the reset.
                viewById.startAnimation(loadAnimation);
                ((Activity) SquareShapeTemplate.getContext(template)).getWindow()
                        .getDecorView().getHandler().removeCallbacks(resetTask);
                ((Activity) SquareShapeTemplate.getContext(template)).getWindow()
                        .getDecorView().getHandler()
                        .postDelayed(resetTask, 100);
            }
        }
        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false;
    }
}
