package com.sp.launcher.allapps;

import android.animation.Animator;
import android.view.View;

import com.sp.launcher.Launcher;

/**
 * Slides the app drawer (the launcher's AppsCustomizeTabHost) over the home screen: progress 0 is
 * the drawer open, 1 closed (moved down by its height). finishTransition settles the drawer where
 * the last animation left it.
 */
public class AllAppsTransitionController {
    /** The swipe that moves the drawer: state 1 idle, 2 dragging, 3 settling. */
    public static class SwipeDetector {
        public int state = 1;
    }

    /** How the drawer's content scrolls under the swipe: mode 1 lets the content scroll. */
    public static class ScrollState {
        public int mode;
    }

    public final Launcher launcher;
    public final SwipeDetector detector = new SwipeDetector();
    public final ScrollState scrollState = new ScrollState();
    public Animator currentAnimation;
    public float progress = 1f;

    public AllAppsTransitionController(Launcher launcher) {
        this.launcher = launcher;
    }

    /** Moves the drawer to progress (0 open .. 1 closed). */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        View drawer = launcher.appsCustomizeTabHost;
        if (drawer != null) {
            drawer.setTranslationY(this.progress * drawer.getHeight());
        }
    }

    /** The transition ended: an open drawer stays shown, a closed one is hidden. */
    public void finishTransition() {
        View drawer = launcher.appsCustomizeTabHost;
        if (drawer == null) return;
        if (progress <= 0f) {
            drawer.setTranslationY(0f);
            drawer.setVisibility(View.VISIBLE);
        } else if (progress >= 1f) {
            drawer.setVisibility(View.GONE);
            drawer.setTranslationY(0f);
        }
    }
}
