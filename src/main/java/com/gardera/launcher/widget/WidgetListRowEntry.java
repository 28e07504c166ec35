package com.gardera.launcher.widget;

import com.gardera.launcher.model.data.PackageItemInfo;

/** One row of a package-grouped widget list: the package it belongs to. */
public class WidgetListRowEntry {
    public final PackageItemInfo pkgItem;

    public WidgetListRowEntry(PackageItemInfo pkgItem) {
        this.pkgItem = pkgItem;
    }
}
