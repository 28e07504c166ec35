/*
 * Provides a create-folder button that is visible, together with its parent view, only while item
 * selection is active and at least two items are selected. It starts hidden after inflation, hides
 * itself again at every drag start, and recomputes visibility from ItemSelection.lastInstance at
 * every drag end. It inherits a drop acceptance that is always false, and its drop completion does
 * nothing, so it acts through its click listener.
 */
package com.sp.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.View;

import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;

import unnamed.ActionClickListener;
import unnamed.DragObject;
import unnamed.ItemSelection;

public class CreateFolderDropTarget extends ButtonDropTarget {
	public static final int DEFAULT_ID;
	
    static {
        DEFAULT_ID = 0;
    }
	
    public CreateFolderDropTarget(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, DEFAULT_ID);
    }
	
    public CreateFolderDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Loads the same hover tint as the delete target.
        hoverColor = getResources().getColor(R.color.delete_target_hover_tint);
        // Starts hidden, with its parent, until updateVisibility decides otherwise.
        setVisibility(View.GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setVisibility(View.GONE);
        }
        setOnClickListener(new ActionClickListener(this, 2));
    }
	
    @Override
    public final void onDragStart(DropTargetLib.DragObjectLib dragObject, DragOptions options) {
        // Any drag disables and hides the button, whatever the selection holds.
        enabled = false;
        setVisibility(View.GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setVisibility(View.GONE);
        }
    }
	
    // Shown only while selection mode is active with at least two items selected
    public final void updateVisibility(int selectedItemSize, boolean isActive) {
        // One item while active, or three items while inactive, both leave it disabled and hidden;
        // two or more items while active show it.
        enabled = isActive && selectedItemSize >= 2;
        if (enabled) {
            setVisibility(View.VISIBLE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(View.GONE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).setVisibility(View.GONE);
            }
        }
    }
	
    @Override
    public final void onDropCompleted(DragObject dragObject) {
    }

    @Override
    public final void onDragEnd() {
        // Creates the shared selection if none exists yet, so the read below always has an
        // instance to use.
        if (ItemSelection.lastInstance == null) {
            ItemSelection.lastInstance = new ItemSelection();
        }
        ItemSelection sel = ItemSelection.lastInstance;
        boolean active = sel.active;
        updateVisibility(sel.selectedViews.size(), active);
    }
}
