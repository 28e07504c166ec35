/*
 * Updates PendingFolder.animatedScale from a ValueAnimator's float value on each frame and redraws
 * hostView when it is present; the mode chosen at construction picks the formula.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScaleAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final PendingFolder owner;
   public final int scale;
   public final int mode;


   @Override
   public void onAnimationUpdate(ValueAnimator valueAnimator) {

      switch (mode) {
         case 0:


            // Example: a value of 0.5 with scale 2 gives (0.15 + 1) × 2 = 2.3; a value of 1
            // reaches 1.3 × scale.
            this.owner.animatedScale = ((Float) valueAnimator.getAnimatedValue() * 0.3F + 1.0F) * (float)this.scale;
            if(this.owner.hostView != null) {
               this.owner.hostView.invalidate();
            }

            break;
         default:


            this.owner.animatedScale = (float)this.scale * CommonHelpers.interpolate(1.0F, (Float) valueAnimator.getAnimatedValue(), 0.3F, 1.0F);
            if(this.owner.hostView != null) {
               this.owner.hostView.invalidate();
            }

            break;
      }

      return;
   }

   /**
    * a becomes scale and b becomes the mode.
    */
   public ScaleAnimatorUpdater(PendingFolder owner, int a, int b) {
      this.mode = b;
      this.owner = owner;
      this.scale = a;
   }
}
