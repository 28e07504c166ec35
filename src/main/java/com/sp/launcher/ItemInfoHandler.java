package com.sp.launcher;

import com.gardera.launcher.model.data.ItemInfo;

/**
 * Handles one item posted through BackgroundTask kind 9, which nothing constructs; the code says
 * no more of it than handleItem.
 */
public final class ItemInfoHandler {
    public static void handleItem(ItemInfoHandler handler, ItemInfo info) {
    }
}
