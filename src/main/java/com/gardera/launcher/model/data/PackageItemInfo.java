package com.gardera.launcher.model.data;

/** Stands for a whole package (for example its widgets), shown with the package's icon. */
public class PackageItemInfo extends ItemInfoWithIcon {
    public final String packageName;
    /** The package's icon and title, as the icon cache keeps them. */
    public unnamed.CacheEntry bitmap = new unnamed.CacheEntry();
    /** Starts the package's main activity. */
    public android.content.Intent intent;

    public PackageItemInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public ItemInfoWithIcon copyWithIcon() {
        PackageItemInfo info = new PackageItemInfo(packageName);
        info.copyFrom(this);
        info.bitmapInfo = bitmapInfo;
        info.statusFlags = statusFlags;
        return info;
    }
}
