/*
 * Gives the quick-option popup's views a rounded-rectangle outline covering each view's full width
 * and height, with a corner radius read from a dimension resource on each call.
 */
package com.gardera.launcher.quickoption;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

class QuickOptionOutlineProvider extends ViewOutlineProvider {

    public final QuickOptionPopup popup;

    public QuickOptionOutlineProvider(QuickOptionPopup quickOptionPopup) {
        this.popup = quickOptionPopup;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        float radius = popup.getContext().getResources().getDimensionPixelSize(2131167013);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
