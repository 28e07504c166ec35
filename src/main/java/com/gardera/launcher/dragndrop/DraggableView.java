package com.gardera.launcher.dragndrop;

import android.graphics.Rect;
import android.view.View;

import unnamed.DragPreview;
import unnamed.DragPreviewImpl;

/** A view that can be picked up and dragged (an icon, a folder icon, a widget). */
public interface DraggableView {
    int DRAGGABLE_ICON = 0;
    int DRAGGABLE_WIDGET = 1;

    default int getViewType() {
        return DRAGGABLE_ICON;
    }

    /** Gets the view ready to be drawn as the drag's picture; closing the result restores it. */
    default DragPreview prepareDrawDragView() {
        return new DragPreviewImpl(getViewType());
    }

    /** The part of the view that is drawn when the drag starts, in the view's coordinates. */
    default void getSourceVisualDragBounds(Rect bounds) {
        getWorkspaceVisualDragBounds(bounds);
    }

    /** The part of the view that is drawn while it sits on a page, in the view's coordinates. */
    default void getWorkspaceVisualDragBounds(Rect bounds) {
        View view = (View) this;
        bounds.set(0, 0, view.getWidth(), view.getHeight());
    }
}
