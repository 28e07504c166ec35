/*
 * Animates the collapse of the dragged row and its destination row in a DragSortListView, then
 * clears the list's drag bookkeeping. On the first update where each row is on screen,
 * onAnimationUpdate caches its collapsed height from getChildHeight and the excess over it; every
 * update then sets the row's layout height to the collapsed height plus that excess scaled by 1 -
 * f. onAnimationEnd removes the float view, resets the tracked positions to -1 and sets dragState
 * to 3 or 0 depending on inTouchEvent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.sp.sidebar.dslv.DragSortListView;

public final class DragCollapseAnimation extends ListAnimator {

    public final DragSortListView listView;
    public float collapseRange;
    public float collapseRangeDest;
    public int srcCollapsedHeight;
    public int dstCollapsedHeight;
    public int srcPosition;
    public int dstPosition;

    public DragCollapseAnimation(DragSortListView dragSortListView, int i) {
        super(dragSortListView, i);
        this.collapseRange = 0.0f;
        this.collapseRangeDest = 0.0f;
        // -1 means not yet measured; the first update that finds the row visible replaces it.
        this.srcCollapsedHeight = -1;
        this.dstCollapsedHeight = -1;
        this.listView = dragSortListView;
    }

    @Override
    public final void onAnimationEnd() {
        DragSortListView dragSortListView = this.listView;
        dragSortListView.getHeaderViewsCount();
        // dragState is set to 1 while the float view is removed and items are adjusted, then
        // replaced by 3 or 0 depending on whether a touch event is in progress.
        dragSortListView.dragState = 1;
        dragSortListView.removeFloatView();
        dragSortListView.adjustAllItems();
        dragSortListView.floatPos = -1;
        dragSortListView.srcPos = -1;
        dragSortListView.firstExpPos = -1;
        dragSortListView.secondExpPos = -1;
        if (dragSortListView.inTouchEvent) {
            dragSortListView.dragState = 3;
        } else {
            dragSortListView.dragState = 0;
        }
    }

    @Override
    public final void onAnimationUpdate(float f) {
        int max;
        float f2 = 1.0f - f;
        DragSortListView dragSortListView = this.listView;
        int firstVisiblePosition = dragSortListView.getFirstVisiblePosition();
        // getChildAt takes an index relative to the first visible row, so a row scrolled off
        // screen yields null and is skipped for this frame.
        View childAt = dragSortListView.getChildAt(this.srcPosition - firstVisiblePosition);
        if (childAt != null) {
            if (this.srcCollapsedHeight == -1) {
                int position = this.srcPosition;
                int flags = DragSortListView.instanceFlags;
                int collapsedHeight = dragSortListView.getChildHeight(childAt, position, false);
                this.srcCollapsedHeight = collapsedHeight;
                // Example: a row 120 tall with a collapsed height of 40 gives a range of 80.
                this.collapseRange = childAt.getHeight() - collapsedHeight;
            }
            // With a range of 80 and f = 0.75 the extra height is 20, making the row 60 tall; the
            // floor of 1 keeps it one pixel above collapsed height even at f = 1.
            max = Math.max((int) (this.collapseRange * f2), 1);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.height = this.srcCollapsedHeight + max;
            childAt.setLayoutParams(layoutParams);
        }
        int i = this.dstPosition;
        // When the destination is the source row, that row was already resized above, so it is not
        // resized a second time.
        if (i != this.srcPosition) {
            View childAt2 = dragSortListView.getChildAt(i - firstVisiblePosition);
            if (childAt2 != null) {
                if (this.dstCollapsedHeight == -1) {
                    int position2 = this.dstPosition;
                    int flags2 = DragSortListView.instanceFlags;
                    int collapsedHeight2 = dragSortListView.getChildHeight(childAt2, position2, false);
                    this.dstCollapsedHeight = collapsedHeight2;
                    this.collapseRangeDest = childAt2.getHeight() - collapsedHeight2;
                }
                int iMax = Math.max((int) (f2 * this.collapseRangeDest), 1);
                ViewGroup.LayoutParams layoutParams2 = childAt2.getLayoutParams();
                layoutParams2.height = this.dstCollapsedHeight + iMax;
                childAt2.setLayoutParams(layoutParams2);
            }
        }
    }
}
