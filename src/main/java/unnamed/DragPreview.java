package unnamed;

/**
 * What a draggable view hands back when it gets ready to be drawn as a drag preview: closing it
 * puts the view back as it was (icon, dot, badge shown again).
 */
public interface DragPreview extends AutoCloseable {
    @Override
    void close();
}
