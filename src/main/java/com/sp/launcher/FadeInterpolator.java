package com.sp.launcher;

import android.animation.TimeInterpolator;

/**
 * The press feedback of an icon: full strength within the first 5% of the time, held until 30%,
 * then fading out linearly to nothing at the end.
 */
final class FadeInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        if (input < 0.05f) {
            return input / 0.05f;
        }
        if (input < 0.3f) {
            return 1f;
        }
        return (1f - input) / 0.7f;
    }
}
