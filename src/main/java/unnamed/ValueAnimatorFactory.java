package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/** Makes the animators of the folder icon's background, the edit mode pages and the drop target bar. */
public final class ValueAnimatorFactory {
    private ValueAnimatorFactory() {
    }

    public static ValueAnimator ofFloat(float... values) {
        return ValueAnimator.ofFloat(values);
    }

    public static ValueAnimator create(float[] values) {
        return ValueAnimator.ofFloat(values);
    }

    public static AnimatorSet createAnimatorSet() {
        return new AnimatorSet();
    }

    public static ObjectAnimator createAnimator(Object target, String property, float... values) {
        return ObjectAnimator.ofFloat(target, property, values);
    }
}
