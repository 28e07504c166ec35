/*
 * Tracks a widget host view while it is dragged so its alpha can be reset to 1 when the drag ends.
 * A drag of anything else unregisters this listener.
 */
package unnamed;

import android.view.View;

import com.sp.launcher.Launcher;
import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;
import com.gardera.launcher.LauncherAppWidgetHostView;

public final class WidgetDragListener implements DragControllerLib.DragListenerLib {
    public final Launcher launcher;
    public LauncherAppWidgetHostView dragView;

    public WidgetDragListener(Launcher l) {
        this.launcher = l;
    }

    @Override
    public final void onDragStart(DropTargetLib.DragObjectLib dragObject, DragOptions options) {
        if (dragObject instanceof DragObject) {
            View inner = ((DragObject) dragObject).dragView;

            if (inner instanceof LauncherAppWidgetHostView)
                dragView = (LauncherAppWidgetHostView) inner;
            else {
                // Once removed, later drags no longer reach this listener.
                launcher.dragController.removeDragListener(this);
            }
        }
    }

    @Override
    public final void onDragEnd() {
        // dragView stays set after the drag, so a later onDragEnd with no new start resets the
        // same view again.
        if (dragView != null)
            dragView.setAlpha(1f);
    }
}
