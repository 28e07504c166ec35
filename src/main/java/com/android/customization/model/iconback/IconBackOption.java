package com.android.customization.model.iconback;

import com.android.customization.model.decorator.IconMarkBean;

/** An icon background: the backs and mask to frame each icon with, and how far the mask scales. */
public class IconBackOption {
    public IconMarkBean iconMarkBean;
    public float maskScale = 1.0f;
}
