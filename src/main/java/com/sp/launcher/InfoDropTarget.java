package com.sp.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;
import com.gardera.launcher.model.data.ItemInfo;

import unnamed.DragObject;

/**
 * The drop target bar's "app info" button (info_target_text): enabled while an app is dragged;
 * an app dropped on it opens the system's details of its package. The item stays where it was.
 */
public class InfoDropTarget extends ButtonDropTarget {

    public InfoDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onDragStart(DropTargetLib.DragObjectLib dragObject, DragOptions options) {
        ItemInfo item = dragObject instanceof DragObject ? ((DragObject) dragObject).dragItem : null;
        enabled = item != null && item.getTargetComponent() != null;
    }

    @Override
    public final boolean acceptDrop(DragObject dragObject) {
        return enabled;
    }

    @Override
    public final void onDropCompleted(DragObject dragObject) {
        ComponentName component = dragObject.dragItem == null ? null : dragObject.dragItem.getTargetComponent();
        if (launcher == null || component == null) return;
        launcher.startIntent(null, new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", component.getPackageName(), null)), dragObject.dragItem);
    }

    @Override
    public final void onDragEnd() {
        enabled = false;
    }
}
