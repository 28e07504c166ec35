package com.welrovan.lib.theme.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of the store: installed (a theme package or an unzipped theme under mImgFilePath) or
 * online (from the store config, downloaded from mImgZipUrl). Passed between screens as the
 * "theme_data" extra.
 */
public class ThemeDataBeans implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mThemeName;
    public String mThemePackageName;
    public int mThemeId;
    public int mPosition;
    public int version;
    /** The first preview, shown in lists. */
    public String mImgUrl;
    /** Where a zip theme is downloaded from, and the folder it is unzipped into. */
    public String mImgZipUrl;
    public String mImgFilePath;
    public String mPreviewDrawableName;
    public String launcherTag;
    public ArrayList<String> mThemePreview = new ArrayList<>();
    public ArrayList<String> mThemePreview9_19 = new ArrayList<>();
    public long mThemeFileLastModified;
    public int mNewHotType;
    public boolean mIsApply;
    public boolean mIsZipTheme;
    public boolean mIsIconPack;
    public boolean mIsSearchMore;
    /** A premium-only theme: applied only after the purchase check. */
    public boolean primeFlag;

    @Override
    public String toString() {
        return "ThemeDataBeans{" + mThemeName + ", " + mThemePackageName + ", zip=" + mIsZipTheme + "}";
    }
}
