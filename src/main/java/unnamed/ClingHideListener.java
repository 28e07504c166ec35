/*
 * Finishes a Cling hide animation: when the animator ends, it sets the cling to GONE and then runs
 * the stored DelayedAction2.
 */
package unnamed;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.sp.launcher.Cling;

public final class ClingHideListener extends AnimatorListenerAdapter {
   public final int mode;
   public final Cling mView;
   public final DelayedAction2 endAction;

   public ClingHideListener(Cling cling, DelayedAction2 delayedAction2, int mode)  {
      this.mode = mode;
      this.mView = cling;
      this.endAction = delayedAction2;
   }

   /**
    * Android also calls onAnimationEnd after a cancel, so a cancelled hide still hides the cling
    * and runs the end action.
    */
   @Override
   public final void onAnimationEnd(Animator animator) {
      // The cling is removed from layout before endAction runs.
      this.mView.setVisibility(View.GONE);
      this.endAction.run();
   }
}
