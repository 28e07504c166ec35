package com.sp.customwidget.toolbox.battery;

import android.graphics.drawable.Drawable;

/** One row of the switcher: an on/off setting with its icon and name. */
public class ToggleItem {
    public final SwitcherActivity activity;
    public Drawable icon;
    public String title;
    public boolean checked;

    public ToggleItem(SwitcherActivity activity, Drawable icon, String title, boolean checked) {
        this.activity = activity;
        this.icon = icon;
        this.title = title;
        this.checked = checked;
    }
}
