package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;

import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;

/**
 * The launcher's drag controller: follows the finger, finds the drop target under it, tells the
 * targets as the drag enters, moves over and leaves them, and drops on the last one.
 */
public class DragController extends DragControllerLib {
    public DragObject dragObject;
    public DropTarget lastDropTarget;
    public final Point lastTouch = new Point();
    public final int[] lastCoordinates = new int[2];
    public final Rect tmpRect = new Rect();

    /** Where the finger was when the drag began; a pre-drag condition measures the move from here. */
    public final Point dragStart = new Point();
    /** A drag held back by its options' pre-drag condition (the long-press menu is open). */
    public boolean preDragging;

    public void startDrag(DragObject dragObject, DragOptions options) {
        this.dragObject = dragObject;
        lastDropTarget = null;
        if (options != null && options.preDragCondition != null) {
            activeDrag = dragObject;
            this.options = options;
            preDragging = true;
            dragStart.set(lastTouch.x, lastTouch.y);
            options.preDragCondition.onPreDragStart();
            return;
        }
        super.startDrag(dragObject, options);
    }

    /** The finger moved far enough: the held-back drag starts and the listeners hear of it. */
    public void startHeldDrag() {
        preDragging = false;
        options.preDragCondition.onPreDragEnd(true);
        for (DragListenerLib listener : new ArrayList<>(listeners)) listener.onDragStart(dragObject, options);
    }

    /** The enabled drop target whose hit rectangle holds (x, y); dropCoordinates get (x, y) within it. */
    public DropTarget findDropTarget(int x, int y, int[] dropCoordinates) {
        for (int i = dropTargets.size() - 1; i >= 0; i--) {
            DropTargetLib lib = dropTargets.get(i);
            if (!(lib instanceof DropTarget) || !lib.isDropEnabled()) continue;
            DropTarget target = (DropTarget) lib;
            target.getHitRectRelativeToDragLayer(tmpRect);
            if (tmpRect.contains(x, y)) {
                dropCoordinates[0] = x - tmpRect.left;
                dropCoordinates[1] = y - tmpRect.top;
                return target;
            }
        }
        dropCoordinates[0] = x;
        dropCoordinates[1] = y;
        return null;
    }

    /** Tells the old target the drag left and the new one it entered, then the new one it moves over. */
    public void checkTouchMove(DropTarget dropTarget) {
        if (dragObject == null) return;
        if (dropTarget != lastDropTarget) {
            if (lastDropTarget != null) lastDropTarget.onDragExit(dragObject);
            if (dropTarget != null) dropTarget.onDragEnter(dragObject);
            lastDropTarget = dropTarget;
        }
        if (dropTarget != null) dropTarget.onDragOver(dragObject);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        lastTouch.set((int) ev.getX(), (int) ev.getY());
        if (dragObject == null) return super.onTouchEvent(ev);
        DropTarget target = findDropTarget(lastTouch.x, lastTouch.y, lastCoordinates);
        dragObject.x = lastCoordinates[0];
        dragObject.y = lastCoordinates[1];
        int action = ev.getActionMasked();
        if (preDragging) {
            if (action == MotionEvent.ACTION_MOVE && options.preDragCondition.shouldStartDrag(
                    Math.hypot(lastTouch.x - dragStart.x, lastTouch.y - dragStart.y))) {
                startHeldDrag();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The finger lifted before the drag started: the item stays, the menu stays open.
                preDragging = false;
                options.preDragCondition.onPreDragEnd(false);
                if (dragObject.dragSource != null) dragObject.dragSource.onDropCompleted(null, dragObject, false, false);
                endDrag();
                return true;
            }
            if (preDragging) return true;
        }
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN) {
            if (dragObject.dragView != null) dragObject.dragView.move(lastTouch.x, lastTouch.y);
            checkTouchMove(target);
        } else if (action == MotionEvent.ACTION_UP) {
            drop(target);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            cancelDrag();
        }
        return true;
    }

    /** Drops on the target if it takes the item, tells the source, and ends the drag. */
    public void drop(DropTarget target) {
        DragObject d = dragObject;
        boolean accepted = false;
        if (target != null) {
            d.dragComplete = true;
            target.onDragExit(d);
            if (target.acceptDrop(d)) {
                target.onDrop(d, options);
                accepted = true;
            }
        }
        d.dropped = accepted;
        if (d.dragSource != null) {
            d.dragSource.onDropCompleted(target instanceof android.view.View ? (android.view.View) target : null, d, false, accepted);
        }
        endDrag();
    }

    @Override
    public void endDrag() {
        // The drag's picture leaves the drag layer (a drop target's own animation keeps running on it).
        if (dragObject != null && dragObject.dragView != null) dragObject.dragView.remove();
        preDragging = false;
        super.endDrag();
        dragObject = null;
        lastDropTarget = null;
    }
}
