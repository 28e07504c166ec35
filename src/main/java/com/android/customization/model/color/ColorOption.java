package com.android.customization.model.color;

import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import unnamed.ColorVariant;
import unnamed.DynamicColorScheme;
import unnamed.OptionsSaver;

/**
 * A colour option of the picker: its title, the theme-customization values it sets (by
 * property name, as "android.theme.customization.accent_color"), its colour variant, and its
 * light and dark colour schemes.
 */
public abstract class ColorOption {
    public final String mTitle;
    public final Map<String, String> mPackagesByCategory;
    public final ColorVariant mStyle;
    public final int mIndex;
    /** The tiles of the thumbnail that show the option's colours. */
    public int[] mPreviewColorIds = new int[0];
    public DynamicColorScheme mLightColorScheme;
    public DynamicColorScheme mDarkColorScheme;

    public ColorOption(String title, Map<String, String> packagesByCategory, ColorVariant style, int index) {
        this.mTitle = title;
        this.mPackagesByCategory = packagesByCategory;
        this.mStyle = style;
        this.mIndex = index;
    }

    /** Whether a customization value is set: only those are compared and applied. */
    public static boolean matchesEntry(Map.Entry entry) {
        return entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().toString());
    }

    /** Whether every value the option sets is the one stored: the option is the applied one. */
    public boolean matchesStored(Map stored) {
        boolean any = false;
        for (Map.Entry<String, String> entry : mPackagesByCategory.entrySet()) {
            if (matchesEntry(entry)) {
                if (!entry.getValue().equals(stored.get(entry.getKey()))) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void bindThumbnailTile(View view);

    /** Whether the manager holds this option as the applied one. */
    public abstract boolean isActive(OptionsSaver saver);

    /** Prime options are applied only for premium users. */
    public abstract boolean isPrimeOption();
}
