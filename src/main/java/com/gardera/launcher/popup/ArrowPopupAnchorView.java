package com.gardera.launcher.popup;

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
}
