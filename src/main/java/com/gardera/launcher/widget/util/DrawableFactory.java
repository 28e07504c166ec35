package com.gardera.launcher.widget.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.gardera.launcher.model.data.ItemInfoWithIcon;

/** Makes the drawables of items' icons (Util.createDrawableFactory's default). */
public class DrawableFactory {
    public DrawableFactory() {
    }

    /** The item's icon bitmap as a drawable. */
    public Drawable newIcon(Context context, ItemInfoWithIcon info) {
        return info.bitmapInfo.createDrawable(context);
    }
}
