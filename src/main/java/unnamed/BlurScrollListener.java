/*
 * Keeps a blur drawable's vertical offset in step with its host view's position on screen while
 * the view tree scrolls. The mode picks the host type: 0 casts the target to BlurConstraintLayout,
 * and any other value casts it to BlurView. Each callback reads the host's screen position into
 * the host's own location array. Only when the top coordinate has changed does it store that value
 * in lastTop, copy it to the drawable's topOffset and invalidate the drawable, so an unchanged
 * position causes no redraw.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.liblauncher.blur.util.BlurConstraintLayout;
import com.liblauncher.blur.util.BlurView;

public final class BlurScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int mode;

    public final View target;

    public BlurScrollListener(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public void onScrollChanged() {
        switch (this.mode) {
            case 0:
                BlurConstraintLayout blurConstraintLayout = (BlurConstraintLayout) this.target;
                int[] arrayOfInt = blurConstraintLayout.location;
                // Nothing is measured while the host has no drawable attached.
                if (blurConstraintLayout.drawable != null) {
                    blurConstraintLayout.getLocationOnScreen(arrayOfInt);
                    int i = arrayOfInt[1];
                    if (i != blurConstraintLayout.lastTop) {
                        blurConstraintLayout.lastTop = i;
                        BlurDrawable blurDrawable = blurConstraintLayout.drawable;
                        blurDrawable.topOffset = i;
                        blurDrawable.invalidateSelf();
                    }
                }
                break;
            default:
                BlurView blurView = (BlurView) this.target;
                int[] arrayOfInt1 = blurView.location;
                if (blurView.drawable != null) {
                    blurView.getLocationOnScreen(arrayOfInt1);
                    int i = arrayOfInt1[1];
                    // For BlurView a negative top wraps by the display height: a top of -300 on a
                    // display 2000 pixels high becomes 1700.
                    if (i < 0)
                        arrayOfInt1[1] = i + blurView.getResources().getDisplayMetrics().heightPixels;
                    float f = arrayOfInt1[1];
                    if (f != blurView.lastTop) {
                        blurView.lastTop = f;
                        BlurDrawable blurDrawable = blurView.drawable;
                        blurDrawable.topOffset = f;
                        blurDrawable.invalidateSelf();
                    }
                }
        }

    }
}
