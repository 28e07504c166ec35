package com.gardera.launcher.widget;

import com.gardera.launcher.LauncherAppWidgetProviderInfo;
import com.gardera.launcher.PendingAddItemInfo;
import com.gardera.launcher.model.data.ItemInfo;

import unnamed.FavoritesContract;

/**
 * A widget picked in the widget list, before it is dropped on a page: its provider info, spans
 * and the layout a launcher's own widget inflates.
 */
public class PendingAddWidgetInfo extends PendingAddItemInfo {
    public final LauncherAppWidgetProviderInfo info;
    public final int previewImage;
    public final int icon;

    public PendingAddWidgetInfo(LauncherAppWidgetProviderInfo info) {
        this.info = info;
        this.itemType = info.isCustomWidget ? FavoritesContract.ITEM_TYPE_CUSTOM_APPWIDGET
                : FavoritesContract.ITEM_TYPE_APPWIDGET;
        this.componentName = info.provider;
        this.spanX = info.spanX;
        this.spanY = info.spanY;
        this.minSpanX = info.minSpanX;
        this.minSpanY = info.minSpanY;
        this.previewImage = info.previewImage;
        this.icon = info.icon;
        this.title = info.label;
        this.container = ItemInfo.NO_ID;
    }

    public boolean isCustomWidget() {
        return info.isCustomWidget;
    }
}
