/*
 * Holds one shared Interpolator2, FINAL_FRAME, which the static initializer creates once with
 * argument 0.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators2 {
  public static final Interpolator2 FINAL_FRAME;

  static {
    new LinearInterpolator();

    FINAL_FRAME = new Interpolator2(0);
    new DecelerateInterpolator();
  }
}
