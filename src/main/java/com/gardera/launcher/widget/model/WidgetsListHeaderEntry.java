package com.gardera.launcher.widget.model;

import com.gardera.launcher.model.data.PackageItemInfo;
import com.gardera.launcher.widget.WidgetListRowEntry;

/** The header row of one package in a package-grouped widget list. */
public class WidgetsListHeaderEntry extends WidgetListRowEntry {
    public WidgetsListHeaderEntry(PackageItemInfo pkgItem) {
        super(pkgItem);
    }
}
