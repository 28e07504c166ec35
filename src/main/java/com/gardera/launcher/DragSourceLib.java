package com.gardera.launcher;

import android.view.View;

/** Where a drag started (a page, a folder, the drawer): told how the drop ended. */
public interface DragSourceLib {
    void onDropCompleted(View target, DropTargetLib.DragObjectLib dragObject, boolean isFlingToDelete, boolean success);
}
