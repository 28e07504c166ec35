package unnamed;

import android.animation.AnimatorListenerAdapter;

/** An animator listener that does nothing at any step (for animations that need one set). */
public final class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
