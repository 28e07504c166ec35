/*
 * Moves a DragSortListView's float point toward the row it should settle on, over the duration
 * handed to SlideAnimation, and then ends the drag. Each frame, onAnimate calls computeTargetTop
 * and scales the starting offsets by the fraction of time still left. When the source row is no
 * longer on screen, computeTargetTop marks the animation abandoned and onAnimate stops moving the
 * view. deltaX, deltaY, fromPosition and toPosition must be assigned before the animation runs,
 * because nothing in this class sets them.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.sp.sidebar.dslv.DragSortListView;

/**
 * Slides the floating view of a {@link DragSortListView} towards its drop position
 * and resets the drag state of the list once finished.
 */
public final class DragSortSlideAnimation extends SlideAnimation {
    public final DragSortListView listView;
    /**
     * Starting horizontal offset. Each frame places x at the left padding plus this value times
     * the remaining fraction, so x reaches the padding at the end.
     */
    public float deltaX;
    /**
     * Starting vertical distance from the target top. onAnimate divides by it, so it should be
     * non-zero.
     */
    public float deltaY;

    public int fromPosition;
    public int toPosition;

    public DragSortSlideAnimation(DragSortListView listView, int animationDuration) {
        super(listView, animationDuration);
        this.listView = listView;
    }

    @Override
    public final void onFinish() {
        int defaultMode = DragSortListView.defaultMode;
        DragSortListView listView = this.listView;
        // The list sits in drag state 2 while its float view and positions are reset. It ends in
        // state 3 if a touch is still active, otherwise in state 0.
        listView.dragState = 2;
        listView.removeFloatView();
        listView.clearPositions();
        listView.sourcePosition = -1;
        listView.floatPosition = -1;
        listView.firstExpandedPosition = -1;
        listView.secondExpandedPosition = -1;
        listView.updateItems();
        if (listView.touchActive) {
            listView.dragState = 3;
            return;
        }
        listView.dragState = 0;
    }

    @Override
    public final void onAnimate(float percentTime) {
        final int targetTop = computeTargetTop();
        if (abandoned) return;
        final DragSortListView listView = this.listView;
        Point p = listView.floatLocation;
        final float currentDeltaY = p.y - targetTop;
        final float percentRemaining = 1f - percentTime;

        // Only move the view if we have not yet reached the target position
        if (percentRemaining < Math.abs(currentDeltaY / deltaY)) {
            p.y = targetTop + (int) (deltaY * percentRemaining);
            p.x = listView.getPaddingLeft() + (int) (deltaX * percentRemaining);
            int firstPosition = listView.getFirstVisiblePosition();
            int childDragPos = listView.getChildCount() / 2 + firstPosition;
            View childDrag = listView.getChildAt(listView.getChildCount() / 2);
            if (childDrag != null) listView.adjustItem(childDrag, childDragPos, true);
        }
    }

    public final int computeTargetTop() {
        final DragSortListView listView = this.listView;
        int firstPosition = listView.getFirstVisiblePosition();
        int itemHeight = listView.itemHeight;
        // Half of one row plus its divider, used to aim the float view between rows when the item
        // has moved.
        int halfHeight = (listView.getDividerHeight() + itemHeight) / 2;
        // Converts the adapter position to a child index, e.g. fromPosition 5 with the first
        // visible position 3 gives child 2.
        View first = listView.getChildAt(fromPosition - firstPosition);

        if (first != null) {
            final int movedFromPosition = fromPosition;
            final int movedToPosition = toPosition;

            if (movedFromPosition == movedToPosition) {
                return first.getTop();
            }
            // Moving down aims half a row above the source row's top. Moving up aims half a row
            // below its bottom, minus the float view's height, so that the view's bottom edge
            // lands there.
            if (movedFromPosition < movedToPosition) {
                return first.getTop() - halfHeight;
            }
            return first.getBottom() + halfHeight - listView.floatViewHeight;
        }
        // The source view is gone, so the animation can no longer be tracked
        abandoned = true;
        return -1;
    }
}
