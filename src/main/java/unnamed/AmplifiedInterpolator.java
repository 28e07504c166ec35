/*
 * Eases progress out: with u = input − 1 it returns u³ + 1, or u⁵ + 1 once setAmplified gets a
 * radius above 10 (10 itself stays cubic).
 */
package unnamed;

import android.view.animation.Interpolator;

public final class AmplifiedInterpolator implements Interpolator {

    public boolean isAmplified = false;

    public void setAmplified(float radius) {
        isAmplified = radius > 10;
    }

    @Override
    public float getInterpolation(float input) {
        input = input - 1.0f;
        float t2 = input * input;
        float result = input * t2;
        if (isAmplified) {
            // At input 0.5 this gives 0.96875, against 0.875 unamplified.
            return result * t2 + 1.0f;
        }
        return result + 1.0f;
    }
}
