package com.gardera.launcher.anime;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Class which ensures {@link #onAnimationSuccess()} is called only when the animation
 * finishes successfully.
 */
public abstract class AnimationSuccessListener extends AnimatorListenerAdapter {

    /**
     * Set by a cancel and never cleared here, so an animator that is cancelled once never reports
     * success again through this listener.
     */
    public boolean canceled;

    @Override
    public final void onAnimationCancel(Animator animator) {
        canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!canceled) {
            onAnimationSuccess();
        }
    }

    public abstract void onAnimationSuccess();
}
