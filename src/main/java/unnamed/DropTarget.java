package unnamed;

import android.graphics.Rect;

import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;

/**
 * A place of the launcher a dragged item can be dropped on (a folder, the delete bar). The drag
 * controller finds it by its hit rectangle in the drag layer and tells it as the drag enters,
 * moves over, leaves and drops.
 */
public interface DropTarget extends DropTargetLib {

    void getHitRectRelativeToDragLayer(Rect outRect);

    boolean acceptDrop(DragObject dragObject);

    void onDrop(DragObject dragObject, DragOptions options);

    void onDragEnter(DragObject dragObject);

    void onDragOver(DropTargetLib.DragObjectLib dragObject);

    void onDragExit(DropTargetLib.DragObjectLib dragObject);
}
