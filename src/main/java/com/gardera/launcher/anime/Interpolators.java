package com.gardera.launcher.anime;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/** The interpolators the launcher's animations share (drop onto a target, popups). */
public final class Interpolators {
    public static final Interpolator LINEAR = new LinearInterpolator();
    /** Fast start, gentle end: a dropped icon flying to its target. */
    public static final Interpolator MOTION = new DecelerateInterpolator(1.5f);
    /** Quick fade of the dragged view as it lands. */
    public static final Interpolator FADE = new DecelerateInterpolator(0.75f);
    /** A popup scaling down as it closes. */
    public static final Interpolator SCALE_DOWN = new PathInterpolator(0.4f, 0f, 1f, 1f);

    private Interpolators() {
    }
}
