package com.gardera.launcher.quickoption;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** The curves of the long-press menu's open and close animations. */
final class QuickOptionAnimationCreator {
    /** Fast start, long settle: the menu grows from 0.8 to full size. */
    public static final Interpolator SCALE_INTERPOLATOR = new PathInterpolator(0.3f, 0f, 0.1f, 1f);

    private QuickOptionAnimationCreator() {
    }
}
