package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;

import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;
import com.gardera.launcher.model.data.ItemInfo;

import unnamed.DragObject;

/**
 * The drop target bar's "remove" button: enabled while an item of a page or the dock is dragged;
 * an item dropped on it is taken off the home screen (and out of the launcher's data).
 */
public class DeleteDropTarget extends ButtonDropTarget {

    public DeleteDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        hoverColor = getResources().getColor(R.color.delete_target_hover_tint);
    }

    /** Items of the pages (-100), the dock (-101) and a folder (the folder's id) can be removed. */
    public static boolean isRemovable(ItemInfo item) {
        return item != null && (item.container == Launcher.CONTAINER_DESKTOP || item.container == Launcher.CONTAINER_HOTSEAT || item.container > 0L);
    }

    @Override
    public final void onDragStart(DropTargetLib.DragObjectLib dragObject, DragOptions options) {
        ItemInfo item = dragObject instanceof DragObject ? ((DragObject) dragObject).dragItem : null;
        enabled = isRemovable(item);
        setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    public final boolean acceptDrop(DragObject dragObject) {
        return enabled && isRemovable(dragObject.dragItem);
    }

    @Override
    public final void onDropCompleted(DragObject dragObject) {
        ItemInfo item = dragObject.dragItem;
        if (launcher != null && isRemovable(item)) {
            launcher.removeFromHome(item, this);
        }
    }

    @Override
    public final void onDragEnd() {
        enabled = false;
    }
}
