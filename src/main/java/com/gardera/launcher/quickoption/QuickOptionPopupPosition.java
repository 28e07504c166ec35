package com.gardera.launcher.quickoption;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.gardera.launcher.LauncherLib;

/**
 * Where the long-press menu stands by its anchor. direction: 0 above the anchor, 1 below it, 16
 * to its left, 17 to its right. QuickOptionPopup.updatePosition() picks the direction and the
 * left margin; update() sets the top margin from them.
 */
public class QuickOptionPopupPosition {
    public int direction;
    public LauncherLib launcher;
    /** The menu view whose margins are set. */
    public View view;
    /** The anchor's bounds in the drag layer. */
    public Rect targetRect;
    public QuickOptionLayoutInfo layoutInfo;
    public int width, height, gap;

    /**
     * Sets the menu's top margin: above the anchor by the gap (0), below it (1), or centred on it
     * for the side placements, then kept between the top and bottom limits. Example: anchor top
     * 600, menu 300 high, gap 16, direction 0 gives 284.
     */
    public void update() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        int top;
        if (direction == 0) {
            top = targetRect.top - height - gap;
        } else if (direction == 1) {
            top = targetRect.bottom + gap;
        } else {
            top = targetRect.centerY() - height / 2;
        }
        if (launcher != null && launcher.getDragLayer() != null && layoutInfo != null) {
            int maxTop = launcher.getDragLayer().getHeight() - layoutInfo.bottomLimit - height;
            if (direction != 1 && top > maxTop) top = maxTop;
            if (top < layoutInfo.topLimit && direction != 0) top = Math.max(top, layoutInfo.topLimit);
            // Whatever the limits, the whole menu (with its arrow) stays in the window, where a finger reaches its options.
            top = Math.max(0, Math.min(top, launcher.getDragLayer().getHeight() - height - layoutInfo.arrowInfo.height));
        }
        lp.topMargin = top;
        view.setLayoutParams(lp);
    }
}
