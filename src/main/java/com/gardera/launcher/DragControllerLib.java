package com.gardera.launcher;

import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Runs a drag: tells its listeners when a drag starts and ends, and keeps the drop targets and
 * the last touch point.
 */
public class DragControllerLib {
    public final ArrayList<DragListenerLib> listeners = new ArrayList<>();
    public final ArrayList<DropTargetLib> dropTargets = new ArrayList<>();
    public final Point lastTouchPoint = new Point();
    public DropTargetLib.DragObjectLib activeDrag;
    public DragOptions options;

    /** Told when a drag starts and ends. */
    public interface DragListenerLib {
        void onDragStart(DropTargetLib.DragObjectLib dragObject, DragOptions options);

        void onDragEnd();
    }

    public boolean isDragging() {
        return activeDrag != null;
    }

    public void addDragListener(DragListenerLib listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeDragListener(DragListenerLib listener) {
        listeners.remove(listener);
    }

    public void addDropTarget(DropTargetLib target) {
        if (!dropTargets.contains(target)) dropTargets.add(target);
    }

    public void removeDropTarget(DropTargetLib target) {
        dropTargets.remove(target);
    }

    public void startDrag(DropTargetLib.DragObjectLib dragObject, DragOptions options) {
        this.activeDrag = dragObject;
        this.options = options != null ? options : new DragOptions();
        for (DragListenerLib listener : new ArrayList<>(listeners)) listener.onDragStart(dragObject, this.options);
    }

    public void endDrag() {
        if (activeDrag == null) return;
        activeDrag.dragComplete = true;
        activeDrag = null;
        for (DragListenerLib listener : new ArrayList<>(listeners)) listener.onDragEnd();
    }

    public void cancelDrag() {
        if (activeDrag != null) activeDrag.cancelled = true;
        endDrag();
    }

    /** Follows the finger while dragging; the drag ends when it lifts. */
    public boolean onTouchEvent(MotionEvent ev) {
        lastTouchPoint.set((int) ev.getX(), (int) ev.getY());
        if (activeDrag == null) return false;
        activeDrag.x = (int) ev.getX();
        activeDrag.y = (int) ev.getY();
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) endDrag();
        else if (action == MotionEvent.ACTION_CANCEL) cancelDrag();
        return true;
    }
}
