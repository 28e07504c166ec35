/*
 * Animates a ZoomController's scale from fromScale to toScale around a fixed pivot, one step per
 * animation frame, timed from construction. A step does nothing once the controller has no view.
 */
package unnamed;

import android.view.View;

public final class ZoomAnimator implements Runnable {
   public final float pivotX;
   public final float pivotY;
    public final ZoomController owner;
   public final long startTimeMillis;
   public final float fromScale;
   public final float toScale;

   public ZoomAnimator(ZoomController owner, float fromScale, float toScale, float pivotX, float pivotY) {
      this.owner = owner;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.startTimeMillis = System.currentTimeMillis();
      this.fromScale = fromScale;
      this.toScale = toScale;
   }

   @Override
   public void run() {
      View view = this.owner.getView();
      if (view != null) {
         // Animation runs over 200 ms.
         float progress = Math.min(1.0F, 1.0f * (float)(System.currentTimeMillis() - this.startTimeMillis) / (float)200);
         float interpolation = ZoomController.interpolator.getInterpolation(progress);
         float from = this.fromScale;
         // Dividing the wanted scale by owner.getScale() gives the factor that postScale applies
         // on top of the matrix.
         float scale = CommonHelpers.interpolate(this.toScale, from, interpolation, from) / this.owner.getScale();
         this.owner.matrix.postScale(scale, scale, this.pivotX, this.pivotY);
         this.owner.updateMatrix();
         // Reposts itself until the eased progress reaches 1, which takes 200 ms at most when the
         // interpolator returns 1 at full progress.
         if (interpolation < 1.0F) {
            view.postOnAnimation(this);
         }
      }

   }
}
