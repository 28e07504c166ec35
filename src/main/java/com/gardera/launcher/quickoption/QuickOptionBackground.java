package com.gardera.launcher.quickoption;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The long-press menu's backdrop, attached to the menu's inner frame. This plain one leaves the
 * panel colour of the content as it is; QuickOptionBlurBackground shows the blurred wallpaper.
 */
public class QuickOptionBackground {
    public View view;
    /** The menu's bounds in the drag layer, and whether it stands above its anchor. */
    public final Rect bounds = new Rect();
    public boolean above;

    public void attach(View view) {
        this.view = view;
    }

    public void setOutlineProvider(ViewOutlineProvider provider) {
        if (view != null && provider != null) {
            view.setOutlineProvider(provider);
            view.setClipToOutline(true);
        }
    }

    public void setBounds(Rect bounds, boolean above) {
        this.bounds.set(bounds);
        this.above = above;
        onBoundsChanged();
    }

    public void onBoundsChanged() {
    }
}
