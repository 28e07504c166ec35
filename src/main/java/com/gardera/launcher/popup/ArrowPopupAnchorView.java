package com.gardera.launcher.popup;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A view the long-press menu (the arrow popup) can open from: an icon, a folder icon or a widget.
 * The popup places itself by the view's icon and scale and hides the view's dot while open.
 */
public interface ArrowPopupAnchorView {
    View getView();

    Drawable getIcon();

    String getTitle();

    float getScaleToResize();

    void setIconVisible(boolean visible);

    void setForceHideDot(boolean forceHideDot);

    void stopBounce();

    /** Whether the popup may open from this view now. */
    boolean canShowView();

    /** Fades the view's label out (false) or back in (true) while the popup is open; may be null. */
    ObjectAnimator createTextAlphaAnimator(boolean visible);

    void setTextVisibility(boolean visible);

    boolean shouldTextBeVisible();
}
