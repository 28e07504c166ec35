package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sp.launcher.R;

/**
 * The animated hint of the "set as default home" guide: two option rows of the system chooser
 * and a finger (movingView) that moves onto the first row and taps it. The animation runs
 * repeatCount more times after the first, one second apart; a negative count repeats for ever.
 */
public class GuideSetDefaultView extends FrameLayout {
    public View firstBackgroundView;
    public View secondBackgroundView;
    public View movingView;
    public AnimatorSet animatorSet;
    public int repeatCount = 2;

    public GuideSetDefaultView(Context context) {
        this(context, null);
    }

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        firstBackgroundView = new View(context);
        secondBackgroundView = new View(context);
        rows.addView(firstBackgroundView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (56 * d)));
        rows.addView(secondBackgroundView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (56 * d)));
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ImageView finger = new ImageView(context);
        finger.setImageResource(R.drawable.ic_user_guide);
        movingView = finger;
        LayoutParams lp = new LayoutParams((int) (40 * d), (int) (40 * d));
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        addView(finger, lp);
        resetViews();
    }

    /** Puts the finger and the rows back where every run starts. */
    public void resetViews() {
        movingView.setTranslationX(0f);
        movingView.setTranslationY(0f);
        movingView.setScaleX(1f);
        movingView.setScaleY(1f);
        firstBackgroundView.setBackgroundResource(R.drawable.setdefault_guide_bg1);
        secondBackgroundView.setBackgroundResource(R.drawable.setdefault_guide_bg2);
    }

    /** Builds the animation on first use and starts it. */
    public void startGuide() {
        if (animatorSet == null) {
            float d = getResources().getDisplayMetrics().density;
            ObjectAnimator moveX = ObjectAnimator.ofFloat(movingView, View.TRANSLATION_X, 0f, -60 * d);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(movingView, View.TRANSLATION_Y, 0f, -80 * d);
            ObjectAnimator pressX = ObjectAnimator.ofFloat(movingView, View.SCALE_X, 1f, 0.8f, 1f);
            ObjectAnimator pressY = ObjectAnimator.ofFloat(movingView, View.SCALE_Y, 1f, 0.8f, 1f);
            AnimatorSet move = new AnimatorSet();
            move.playTogether(moveX, moveY);
            move.setDuration(800);
            AnimatorSet press = new AnimatorSet();
            press.playTogether(pressX, pressY);
            press.setDuration(300);
            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(move, press);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    resetViews();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    firstBackgroundView.setBackgroundResource(R.drawable.setdefault_guide_bg2);
                    if (repeatCount != 0 && isAttachedToWindow()) {
                        postDelayed(() -> {
                            if (repeatCount != 0 && animatorSet != null && isAttachedToWindow()) {
                                repeatCount--;
                                animatorSet.start();
                            }
                        }, 1000L);
                    }
                }
            });
        }
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null)
            animatorSet.cancel();
    }
}
