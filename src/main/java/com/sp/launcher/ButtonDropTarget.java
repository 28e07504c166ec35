/*
 * Provides an abstract drop-target button that shows an icon beside its text and animates dropped
 * items into that icon. Drag hits are tested against getHitRectRelativeToDragLayer, a rectangle in
 * drag-layer coordinates stretched downward by dragPadding. When a drop is not told to skip
 * animation, onDrop shrinks the dragged view from its current bounds onto the rectangle from
 * getDropTargetRect. Subclasses must implement onDropCompleted. The launcher and searchBar fields
 * must be assigned before any drag reaches this view, and setDropIcon must run before a drop,
 * because dropIcon is read without checks.
 */
package com.sp.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;
import android.view.View;

import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;
import com.gardera.launcher.anime.Interpolators;

import unnamed.DragObject;
import unnamed.DropCompleteRunnable;
import unnamed.DropTarget;
import unnamed.IconUtils;

public abstract class ButtonDropTarget extends TextView implements DropTarget, DragControllerLib.DragListenerLib {
	/**
	 * Always 0; it serves as the start index for loops, the icon bounds origin and an argument to
	 * DropCompleteRunnable.
	 */
	public static final int NO_VALUE;
    public final int animDuration;
    /**
     * Extra pixels added below the view's hit rectangle, so a drag that lands just under the
     * button still counts as a hit.
     */
    public final int dragPadding;
    public Drawable dropIcon;
    /**
     * Value returned by isDropEnabled; subclasses switch it.
     */
    public boolean enabled;
    /**
     * Set to 0 here; subclasses load their own tint into it.
     */
    public int hoverColor;
    public Launcher launcher;
    public SearchDropTargetBar searchBar;
    /**
     * Side length in pixels that setDropIcon gives to the icon's square bounds.
     */
    public final int textSize;
	
    static {
        NO_VALUE = 0;
    }
	
    public ButtonDropTarget(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ButtonDropTarget(Context context, AttributeSet attr, int intValue) {
        super(context, attr, intValue);
        hoverColor = 0;
        Resources res = getResources();
        animDuration = res.getInteger(R.integer.config_dropTargetBgTransitionDuration);
        dragPadding = res.getDimensionPixelSize(R.dimen.drop_target_drag_padding);
        textSize = res.getDimensionPixelSize(R.dimen.drop_target_text_size);
    }

    @Override
    public final void getHitRectRelativeToDragLayer(Rect driftAmount) {
        // getHitRect fills the rectangle in parent coordinates, and offsetTo below keeps its size
        // while moving it: a 100x40 rectangle with 20 padding at drag-layer point (300,10) becomes
        // (300,10,400,70).
        super.getHitRect(driftAmount);
        driftAmount.bottom += dragPadding;
        int[] pos = new int[2];
        DragLayer dragLayer = launcher.dragLayer;
        // pos receives this view's top-left corner mapped into drag-layer coordinates.
        IconUtils.mapPointToAncestor(this, dragLayer, pos, false);
        driftAmount.offsetTo(pos[0], pos[1]);
    }
	
    @Override
	public boolean acceptDrop(DragObject dragObject) {
        // This class never accepts a drop; a subclass must override this to receive one.
        return false;
    }

    @Override
    public void onDrop(DragObject dragObject, DragOptions options) {
        // With skipAnimation set, this method neither animates nor creates a DropCompleteRunnable.
        if (options.skipAnimation){
            return;
        }
        DragLayer dragLayer = launcher.dragLayer;
        DragView dragView = dragObject.dragView;
        Rect dragBounds = new Rect();
        dragLayer.getDescendantRect(dragObject.dragView, dragBounds);
        Rect dropTargetRect = getDropTargetRect(dragObject);
        // The scale that makes the drag view's width match the icon's width, for example 48 / 96 =
        // 0.5.
        float finalIconScale = ((float) dropTargetRect.width()) / ((float) dragBounds.width());
        dragView.setDragViewVisible(true);
        // Set before the animation starts so that the search bar sees the flag when the drag ends.
        searchBar.ignoreNextDragEnd = true;
        // Shrink the dragged view into this target's icon
        dragLayer.animateView(dragObject.dragView, dragBounds, dropTargetRect, finalIconScale, 0.1f, 0.1f, 285, Interpolators.MOTION, Interpolators.FADE, new DropCompleteRunnable(this, NO_VALUE, dragObject, dragView), 0, null);
    }

    @Override
    public void onDragEnter(DragObject dragObject) {}

    @Override
    public void onDragExit(DropTargetLib.DragObjectLib dragObject) {}

    @Override
    public final void onDragOver(DropTargetLib.DragObjectLib dragObject) {}

    public abstract void onDropCompleted(DragObject dragObject);
	
    @Override
    public void onDragStart(DropTargetLib.DragObjectLib dragObject, DragOptions options) {}

    /**
     * Uses the start/end set when badgeFeatureEnabled is on and the left/right set otherwise, and
     * returns the first non-null entry in start, top, end, bottom order, or null if the view has
     * no compound drawables.
     */
    public final Drawable getFirstCompoundDrawable(){
        Drawable[] compoundDrawables;
		if (IconUtils.badgeFeatureEnabled) {
            compoundDrawables = getCompoundDrawablesRelative();
        } else {
            compoundDrawables = getCompoundDrawables();
        }
        for (int i = NO_VALUE; i < compoundDrawables.length; i++) {
            Drawable drawable = compoundDrawables[i];
			if (drawable != null) {
                return drawable;
            }
        }
        return null;
    }

    /**
     * Returns an icon-sized rectangle, shifted so that a drag view with its top-left corner there
     * would be centred on the icon. Example, left-to-right: the view at left 200 and top 0,
     * padding 16, height 56, a 24x24 icon and a 96x96 drag view give (216,16,240,40), which is
     * shifted by -36 to (180,-20,204,4).
     */
    public final Rect getDropTargetRect(DragObject dragObject) {
        int dragWidth = dragObject.dragView.getMeasuredWidth();
        int dragHeight = dragObject.dragView.getMeasuredHeight();
        int targetWidth = dropIcon.getIntrinsicWidth();
        int targetHeight = dropIcon.getIntrinsicHeight();
        DragLayer dragLayer = launcher.dragLayer;
        Rect dropTargetRect = new Rect();
        dragLayer.getDescendantRect(this, dropTargetRect);
		int iconLeft;
		int iconRight;
        // Right-to-left layout puts the icon at the right edge
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int iconRight2 = dropTargetRect.right - getPaddingRight();
            iconLeft = iconRight2 - targetWidth;
            iconRight = iconRight2;
        } else {
            int iconLeft2 = dropTargetRect.left + getPaddingLeft();
            int iconRight3 = iconLeft2 + targetWidth;
            iconLeft = iconLeft2;
            iconRight = iconRight3;
        }
        // Integer division centres the icon vertically, rounding down when the difference is odd.
        int top = dropTargetRect.top + ((getMeasuredHeight() - targetHeight) / 2);
        dropTargetRect.set(iconLeft, top, iconRight, top + targetHeight);
        dropTargetRect.offset(-((dragWidth - targetWidth) / 2), -((dragHeight - targetHeight) / 2));
        return dropTargetRect;
    }

    public final void setDropIcon(int resId) {
        // mutate() gives this view its own drawable state, so the tint below does not change other
        // users of the same resource.
        dropIcon = getContext().getResources().getDrawable(resId).mutate();
        // The icon is drawn at textSize square, while getDropTargetRect measures it by its
        // intrinsic size.
        dropIcon.setBounds(NO_VALUE, NO_VALUE, textSize, textSize);
        if (IconUtils.iconFeatureEnabled) {
            // Tinting with the full colour list lets the icon follow the text's state colours; the
            // colour filter branch below fixes it to the default colour only.
            dropIcon.setTintList(getTextColors());
        } else {
            dropIcon.setColorFilter(getTextColors().getDefaultColor(), PorterDuff.Mode.SRC_IN);
        }
        // Places the icon in the left slot only.
        setCompoundDrawables(dropIcon, null, null, null);
    }

    @Override
    public final boolean isDropEnabled() {
        return enabled;
    }

    @Override
    public void onDragEnd() {
    }
}
