package com.sp.customwidget.toolbox.battery;

import android.graphics.drawable.Drawable;

/**
 * A switcher row with levels instead of on/off: the ringer (mode 0 silent, 1 vibrate, 2 normal),
 * the brightness (0 low, 1 middle, 2 high, 3 automatic) and the screen timeout (0 10 s ... 5 none).
 */
public class SliderItem extends ToggleItem {
    public int ringerMode = 2;
    public int brightnessLevel;
    public int timeoutLevel;

    public SliderItem(SwitcherActivity activity, Drawable icon, String title) {
        super(activity, icon, title, false);
    }
}
