package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;

import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import unnamed.DragObject;

/**
 * The drop target bar's "edit" button (edit_target_text): enabled while an app or shortcut of a
 * page or the dock is dragged; dropped on it, the item's icon editor opens (as the long-press
 * menu's "edit icon" does).
 */
public class EditDropTarget extends ButtonDropTarget {

    public EditDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onDragStart(DropTargetLib.DragObjectLib dragObject, DragOptions options) {
        ItemInfo item = dragObject instanceof DragObject ? ((DragObject) dragObject).dragItem : null;
        enabled = item instanceof WorkspaceItemInfo && DeleteDropTarget.isRemovable(item);
    }

    @Override
    public final boolean acceptDrop(DragObject dragObject) {
        return enabled;
    }

    @Override
    public final void onDropCompleted(DragObject dragObject) {
        if (launcher == null || dragObject.dragItem == null) return;
        android.view.View view = null;
        for (android.view.View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() == dragObject.dragItem) view = v;
        }
        launcher.startEditIcon(view, dragObject.dragItem);
    }

    @Override
    public final void onDragEnd() {
        enabled = false;
    }
}
