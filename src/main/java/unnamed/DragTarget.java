package unnamed;

/** A place outside the folder that a dragged folder item is being handed to. */
public interface DragTarget {
}
