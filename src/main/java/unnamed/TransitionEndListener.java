/*
 * Waits for a layout transition on a paged view to end. Once no transition is running, it detaches
 * itself and refreshes that view's maximum horizontal scroll. Mode 0 expects the com.sp.launcher
 * PagedView and calls its updateMaxScrollX. Any other mode expects the other PagedView class and
 * computes the value here.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.PagedView;

public final class TransitionEndListener implements LayoutTransition.TransitionListener {
   public final int mode;
   public final ViewGroup target;

   @Override
   public final void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
   }

   @Override
   public final void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
      int mode = this.mode;
      ViewGroup target = this.target;
      switch (mode) {
         case 0:
            // Until the transition stops running, the listener stays attached and checks again on
            // the next end.
            if (!transition.isRunning()) {
               transition.removeTransitionListener(this);
               ((PagedView) target).updateMaxScrollX();
            }
            return;
         default:
            if (!transition.isRunning()) {
               transition.removeTransitionListener(this);
               com.welrovan.select.view.PagedView pagedView = (com.welrovan.select.view.PagedView) target;
               int childCount = pagedView.getChildCount();
               // first the index of the last page in reading order, then its scroll
               int maxScrollX = 0;
               // With no pages the value stays 0. Otherwise four pages use page 3 left to right,
               // and page 0 right to left.
               if (childCount > 0) {
                  if (!pagedView.isRtl) {
                     maxScrollX = childCount - 1;
                  }
                  maxScrollX = pagedView.getScrollForPage(maxScrollX);
               }
               pagedView.maxScrollX = maxScrollX;
            }
            return;
      }
   }

   public TransitionEndListener(ViewGroup target, int mode) {
      this.mode = mode;
      this.target = target;
   }
}
