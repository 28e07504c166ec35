package com.gardera.launcher;

import android.graphics.Point;

/** How a drag starts and ends: accessibility, a pre-drag condition, and whether the drop animates. */
public class DragOptions {
    public boolean isAccessibleDrag;
    public boolean skipAnimation;
    public Point systemDndStartPoint;
    public PreDragCondition preDragCondition;

    /** Holds a drag back until the finger has moved far enough (e.g. from a long-press popup). */
    public interface PreDragCondition {
        boolean shouldStartDrag(double distanceDragged);

        void onPreDragStart();

        void onPreDragEnd(boolean dragStarted);
    }
}
