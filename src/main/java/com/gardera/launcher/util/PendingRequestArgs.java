package com.gardera.launcher.util;

import android.content.Intent;

import com.gardera.launcher.model.data.ItemInfo;

/**
 * An activity request the launcher made for an item (an app widget to bind or configure, a shortcut
 * to create): the request code, the widget id it is for (-1 for none) and the intent it sent.
 * Kept until the result comes back, which may be after the launcher was recreated.
 */
public class PendingRequestArgs extends ItemInfo {
    public final int requestCode;
    public final int widgetId;
    public final Intent intent;

    public PendingRequestArgs(ItemInfo info, int requestCode, int widgetId, Intent intent) {
        if (info != null) {
            this.id = info.id;
            this.itemType = info.itemType;
            this.container = info.container;
            this.screenId = info.screenId;
            this.cellX = info.cellX;
            this.cellY = info.cellY;
            this.spanX = info.spanX;
            this.spanY = info.spanY;
        }
        this.requestCode = requestCode;
        this.widgetId = widgetId;
        this.intent = intent;
    }
}
