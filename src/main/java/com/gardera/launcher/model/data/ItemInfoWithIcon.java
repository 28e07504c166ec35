package com.gardera.launcher.model.data;

import unnamed.BitmapInfo;

/** An item drawn with an icon bitmap. */
public abstract class ItemInfoWithIcon extends ItemInfo {
    public static final int FLAG_SAFEMODE = 1;
    public static final int FLAG_DISABLED_SUSPENDED = 4;
    public static final int FLAG_DISABLED_NOT_AVAILABLE = 2;
    public static final int FLAG_SYSTEM_YES = 64;
    public static final int FLAG_SYSTEM_NO = 128;

    public BitmapInfo bitmapInfo = BitmapInfo.EMPTY;
    public int statusFlags = 0;
    public boolean usingLowResIcon;

    protected ItemInfoWithIcon() {
    }

    protected ItemInfoWithIcon(ItemInfoWithIcon info) {
        super(info);
        bitmapInfo = info.bitmapInfo;
        statusFlags = info.statusFlags;
    }

    @Override
    public boolean isDisabled() {
        return (statusFlags & (FLAG_SAFEMODE | FLAG_DISABLED_SUSPENDED | FLAG_DISABLED_NOT_AVAILABLE)) != 0;
    }

    public boolean usingLowResIcon() {
        return usingLowResIcon;
    }

    public abstract ItemInfoWithIcon copyWithIcon();
}
