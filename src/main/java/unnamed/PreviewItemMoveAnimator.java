/*
 * Builds, but does not start, an animator that moves one folder preview item from its layout at
 * one position to its layout at another. The end scale and translation are kept in fields, and the
 * start values go to the update listener. The animator drives a 0 to 1 fraction over the given
 * duration. Nothing is built unless the icon's preview layout is a FolderAnimationPool, in which
 * case animator stays null.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.sp.launcher.FolderIcon;

public final class PreviewItemMoveAnimator {
  public ValueAnimator animator;
  public float translationY;
  public float translationX;
  public float scale;

  public PreviewItemMoveAnimator(FolderIcon icon, FolderIconState dragState, int startX, int startY, int endX, int endY, int duration, RunnableAnimatorListener oAdapter){
    PreviewLayout pool = icon.previewLayout;
    if(pool instanceof FolderAnimationPool) {
      FolderAnimationPool oP = (FolderAnimationPool) pool;
      oP.scratch.value = dragState.value;
      FolderIconState target = oP.computeState(endX, endY, oP.scratch);
      this.scale = target.scale;
      this.translationX = target.translationX;
      this.translationY = target.translationY;
      // The end values were copied into fields before this second computeState call, which is
      // passed the same scratch state.
      target = oP.computeState(startX, startY, oP.scratch);
      float oldS = target.scale;
      float oldX = target.translationX;
      float oldY = target.translationY;

      this.animator = ValueAnimatorFactory.create(new float[]{0.0F, 1.0F});
      ValueAnimator oAnimator = this.animator;
      IconShiftAnimatorListener oUpdate = new IconShiftAnimatorListener(this, dragState, oldX, oldY, oldS, icon);
      oAnimator.addUpdateListener(oUpdate);
      this.animator.setDuration((long)duration);
      if(oAdapter != null) {
        oAnimator = this.animator;
        RunnableAnimatorListener oListener = new RunnableAnimatorListener(oP, 2, oAdapter, false);
        oAnimator.addListener(oListener);
      }
    }
  }
}
