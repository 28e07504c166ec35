/*
 * Animator listener that, at animation end, runs the workspace's pending empty-screen removal if
 * one is set, then the optional end action.
 */
package com.sp.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ScreenAnimEndListener extends AnimatorListenerAdapter {
    public final Workspace workspace;
    public final Runnable endAction;

    public ScreenAnimEndListener(Workspace workspace, Runnable runnable) {
        this.workspace = workspace;
        endAction = runnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The field is read when the animation ends rather than at construction, so a runnable set
        // during the animation still runs.
        Runnable mRemoveEmptyScreenRunnable = workspace.mRemoveEmptyScreenRunnable;
        if (mRemoveEmptyScreenRunnable != null) {
            mRemoveEmptyScreenRunnable.run();
        }
        Runnable action = this.endAction;
        if (action != null) {
            action.run();
        }
    }
}
