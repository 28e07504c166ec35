package unnamed;

/** The drag preview of a view that needs no change to be drawn: closing it restores nothing. */
public final class DragPreviewImpl implements DragPreview {
    /** The kind of view drawn (DraggableView.DRAGGABLE_ICON or DRAGGABLE_WIDGET). */
    public final int viewType;

    public DragPreviewImpl(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void close() {
    }
}
