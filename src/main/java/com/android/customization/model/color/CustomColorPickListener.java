package com.android.customization.model.color;

import unnamed.GridPageAttacher;

/**
 * What the custom colour sheet changes: the colour entry (colorInfo) of the custom option
 * (option) on the colour section's page it was picked on.
 */
public class CustomColorPickListener {
    public final ColorSectionController section;
    public final ColorCustomOption.ColorCustomInfo colorInfo;
    public final Object option;
    public final GridPageAttacher page;

    public CustomColorPickListener(ColorSectionController section, ColorCustomOption.ColorCustomInfo colorInfo, Object option, GridPageAttacher page) {
        this.section = section;
        this.colorInfo = colorInfo;
        this.option = option;
        this.page = page;
    }
}
