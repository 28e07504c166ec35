/*
 * Animates an item's icon on press and release, reading the template's public context directly.
 * ACTION_DOWN plays the down animation once and clears isEnableDown. ACTION_UP or ACTION_CANCEL
 * plays the up animation and posts a StarShapeResetTask to restore the flag after 100 ms, so
 * further presses in between start no new down animation.
 */
package com.sp.customwidget.freestyle.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sp.launcher.R;

class StarShapeTouchListener implements View.OnTouchListener {
    final StarShapeTemplate template;
    private boolean isEnableDown = true;

    public StarShapeTouchListener(StarShapeTemplate template) {
        this.template = template;
    }

    public static void resetEnableDown(StarShapeTouchListener listener) {
        listener.isEnableDown = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View viewById = v.findViewById(R.id.icon);
        if (viewById != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && isEnableDown) {
                Animation loadAnimation = AnimationUtils.loadAnimation(
                        template.context
                        , R.anim.menu_customize_icon_down);
                // Fill-after holds the pressed frame until the up animation starts.
                loadAnimation.setFillAfter(true);

                viewById.startAnimation(loadAnimation);
                isEnableDown = false;
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                final Animation loadAnimation = AnimationUtils.loadAnimation(
                		template.context
                        , R.anim.menu_customize_icon_up);
                loadAnimation.setFillAfter(true);
                final Runnable resetTask = new StarShapeResetTask(StarShapeTouchListener.this);
                viewById.startAnimation(loadAnimation);
                // template.context must be an Activity, because the reset is posted on its decor
                // view's handler.
                final Activity context2 = (Activity) template.context;
				context2.getWindow()
                        .getDecorView().getHandler().removeCallbacks(resetTask);
                ((Activity) context2).getWindow()
                        .getDecorView().getHandler()
                        .postDelayed(resetTask, 100);
            }
        }
        // The event is left unconsumed so the click listener still receives the tap.
        return false;
    }
}
