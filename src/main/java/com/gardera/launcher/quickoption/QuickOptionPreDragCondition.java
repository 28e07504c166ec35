/*
 * Decides when a long press on a popup anchor turns into a drag, and manages the anchor's
 * visibility around that drag. Drag code calls onPreDragStart, asks shouldStartDrag with the
 * finger's distance, and ends with onPreDragEnd. During the pre-drag only the anchor's icon is
 * hidden, and the end call restores or hides the view depending on whether dragging began.
 */
package com.gardera.launcher.quickoption;

import android.view.View;

import com.gardera.launcher.BubbleTextView;
import com.gardera.launcher.DragOptions;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.popup.ArrowPopupAnchorView;

public class QuickOptionPreDragCondition implements DragOptions.PreDragCondition {
    public final ArrowPopupAnchorView anchorView;
    public final int dragThreshold;
    public final LauncherLib launcher;

    public QuickOptionPreDragCondition(LauncherLib launcher, ArrowPopupAnchorView anchorView) {
        this.launcher = launcher;
        this.anchorView = anchorView;
        // The threshold is read once as a pixel size from resources and stays fixed for this
        // condition.
        this.dragThreshold = launcher.getResources().getDimensionPixelSize(2131165484);
    }

    @Override
    public final boolean shouldStartDrag(double distance) {
        // The comparison is strict; with a threshold of 24 px, a distance of 24 keeps waiting and
        // 24.5 starts the drag.
        return distance > dragThreshold;
    }

    @Override
    public final void onPreDragEnd(boolean isDragging) {
        anchorView.setIconVisible(true);
        if (isDragging) {
            // While dragging, only a BubbleTextView anchor is made INVISIBLE, which keeps its
            // layout space. Other anchor views keep their current visibility.
            if (anchorView.getView() instanceof BubbleTextView) {
                View icon = anchorView.getView();
                icon.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // When no drag happened, the anchor view is shown again along with its icon.
        anchorView.getView().setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPreDragStart() {
        anchorView.setIconVisible(false);
        // The view itself stays visible here; only its icon is hidden until onPreDragEnd.
        anchorView.getView().setVisibility(View.VISIBLE);
    }
}
