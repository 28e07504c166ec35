package com.sp.launcher;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One slot of the notification toolbar: its icon and label, the operation a tap sends to
 * LauncherService (0 clean, 2 Wi-Fi, 3 data, 4 torch, 5 all apps, 10 app), the flattened component
 * of an app slot, and the slot's click, icon and label view ids in the toolbar layout.
 */
final class ToolbarItem {
    final Bitmap icon;
    final String label;
    final int operation;
    final String component;
    final int clickViewId;
    final int iconViewId;
    final int labelViewId;

    ToolbarItem(Context context, Bitmap icon, String label, int operation, String component,
            int clickViewId, int iconViewId, int labelViewId) {
        this.icon = icon;
        this.label = label;
        this.operation = operation;
        this.component = component;
        this.clickViewId = clickViewId;
        this.iconViewId = iconViewId;
        this.labelViewId = labelViewId;
    }
}
