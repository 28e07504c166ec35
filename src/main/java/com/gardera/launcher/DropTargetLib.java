package com.gardera.launcher;

/**
 * Something a dragged item can be dropped on. DragObjectLib is the drag in flight, as the drop
 * targets and the drag listeners see it (unnamed.DragObject adds the launcher's item and views).
 */
public interface DropTargetLib {

    boolean isDropEnabled();

    class DragObjectLib {
        public int x = -1;
        public int y = -1;
        public int xOffset = -1;
        public int yOffset = -1;
        public boolean dragComplete;
        public boolean cancelled;
        public boolean deferDragViewCleanupPostAnimation = true;
        public Runnable onComplete;
    }
}
