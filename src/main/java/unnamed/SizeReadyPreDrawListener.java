/*
 * Pre-draw listener that waits until a view has a usable size and then reports it once to every
 * pending size listener of its sizer. It holds the sizer through a weak reference. On each
 * pre-draw it asks the sizer for a target width and height, using the view's current size, layout
 * parameters and padding. Once both are usable, it notifies a copy of the pending listeners,
 * unregisters the sizer's stored pre-draw listener and clears the pending list. Until then it
 * leaves everything in place and tries again on the next pre-draw; the two modes run the same
 * steps for the two sizer types.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class SizeReadyPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    /**
     * Weak reference, so a registered listener does not keep the sizer alive; once the sizer is
     * collected, pre-draws do nothing.
     */
    public final WeakReference targetRef;

    public SizeReadyPreDrawListener(ViewSizer sizer) {
        this.mode = 1;
        this.targetRef = new WeakReference(sizer);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("CustomViewTarget", 2)) {
                    Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                CustomViewSizer sizer = (CustomViewSizer) this.targetRef.get();
                if (sizer != null) {
                    ArrayList arrayList = sizer.callbacks;
                    View view = sizer.view;
                    if (!arrayList.isEmpty()) {
                        // Padding is summed per axis and passed to getTargetSize with the current
                        // size and the layout parameter value, or 0 when the view has no layout
                        // parameters.
                        int paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
                        int paddingTop = view.getPaddingBottom() + view.getPaddingTop();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int paramWidth = layoutParams != null ? layoutParams.width : 0;
                        int width = view.getWidth();
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int targetWidth = sizer.getTargetSize(width, paramWidth, paddingLeft);
                        int targetHeight = sizer.getTargetSize(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingTop);
                        // A size counts as usable when it is positive or exactly
                        // Integer.MIN_VALUE; a width of 300 with a height of 0, for example, keeps
                        // waiting for a later pre-draw.
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            // Listeners are iterated over a copy, so they can change the pending
                            // list while being notified.
                            Iterator it = new ArrayList(arrayList).iterator();
                            while (it.hasNext()) {
                                ((SizeListener) it.next()).onSizeReady(targetWidth, targetHeight);
                            }
                            // The stored listener is removed only if the observer is still alive,
                            // but the reference is cleared and the list emptied either way, so the
                            // size is delivered only once.
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(sizer.preDrawListener);
                            }
                            sizer.preDrawListener = null;
                            arrayList.clear();
                        }
                    }
                }
                // Always returns true, so drawing is never cancelled.
                return true;
            default:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // Same steps as mode 0, for a ViewSizer and under the ViewTarget log tag.
                ViewSizer sizer2 = (ViewSizer) this.targetRef.get();
                if (sizer2 != null) {
                    ArrayList arrayList2 = sizer2.callbacks;
                    View view2 = sizer2.view;
                    if (!arrayList2.isEmpty()) {
                        int paddingLeft2 = view2.getPaddingLeft() + view2.getPaddingRight();
                        int paddingTop2 = view2.getPaddingBottom() + view2.getPaddingTop();
                        ViewGroup.LayoutParams layoutParams3 = view2.getLayoutParams();
                        int paramWidth2 = layoutParams3 != null ? layoutParams3.width : 0;
                        int width2 = view2.getWidth();
                        ViewGroup.LayoutParams layoutParams4 = view2.getLayoutParams();
                        int targetWidth2 = sizer2.getTargetSize(width2, paramWidth2, paddingLeft2);
                        int targetHeight2 = sizer2.getTargetSize(view2.getHeight(), layoutParams4 != null ? layoutParams4.height : 0, paddingTop2);
                        if ((targetWidth2 > 0 || targetWidth2 == Integer.MIN_VALUE) && (targetHeight2 > 0 || targetHeight2 == Integer.MIN_VALUE)) {
                            Iterator it2 = new ArrayList(arrayList2).iterator();
                            while (it2.hasNext()) {
                                ((SizeListener) it2.next()).onSizeReady(targetWidth2, targetHeight2);
                            }
                            ViewTreeObserver viewTreeObserver2 = view2.getViewTreeObserver();
                            if (viewTreeObserver2.isAlive()) {
                                viewTreeObserver2.removeOnPreDrawListener(sizer2.preDrawListener);
                            }
                            sizer2.preDrawListener = null;
                            arrayList2.clear();
                        }
                    }
                }
                return true;
        }
    }

    /**
     * This constructor builds mode 0; the ViewSizer constructor builds mode 1.
     */
    public SizeReadyPreDrawListener(CustomViewSizer sizer) {
        this.mode = 0;
        this.targetRef = new WeakReference(sizer);
    }
}
