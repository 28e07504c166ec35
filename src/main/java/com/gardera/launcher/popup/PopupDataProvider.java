package com.gardera.launcher.popup;

import com.gardera.launcher.util.PackageUserKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * What the long-press menu shows beside the item's own options: the widgets each package offers
 * (per user). The listener hears which packages changed.
 */
public class PopupDataProvider {
    private final Consumer<PackageUserKey> mChangeListener;
    private final Map<PackageUserKey, List<Object>> mWidgets = new HashMap<>();

    public PopupDataProvider(Consumer<PackageUserKey> changeListener) {
        mChangeListener = changeListener;
    }

    /** Replaces the widgets of the package under its user. */
    public void setWidgetsForPackageUser(PackageUserKey key, List<?> widgets) {
        mWidgets.put(key, new ArrayList<>(widgets));
        if (mChangeListener != null) mChangeListener.accept(key);
    }

    /** The widgets the package offers under its user; empty when none. */
    public List<Object> getWidgetsForPackageUser(PackageUserKey key) {
        List<Object> widgets = mWidgets.get(key);
        return widgets != null ? widgets : new ArrayList<>();
    }
}
