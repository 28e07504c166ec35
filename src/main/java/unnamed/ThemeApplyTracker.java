package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

/**
 * The theme store's events, as LiveData the pages observe: a theme applied or downloaded, a
 * config fetched, a wallpaper installed or applied. Posted from any thread.
 */
public final class ThemeApplyTracker {
    /** The theme last applied. */
    public static final MutableLiveData<ThemeDataBeans> appliedTheme = new MutableLiveData<>();
    /** The theme last downloaded and unpacked. */
    public static final MutableLiveData<ThemeDataBeans> downloadedTheme = new MutableLiveData<>();
    /** The download event of the theme last downloaded. */
    public static final MutableLiveData<Object> themeDownloadEvent = new MutableLiveData<>();
    /** A new theme config was fetched. */
    public static final MutableLiveData<Object> themeConfigUpdated = new MutableLiveData<>();
    /** A new wallpaper config was fetched. */
    public static final MutableLiveData<Object> wallpaperConfigUpdated = new MutableLiveData<>();
    /** A wallpaper was downloaded. */
    public static final MutableLiveData<Object> installedData = new MutableLiveData<>();
    /** A wallpaper was applied. */
    public static final MutableLiveData<Object> appliedData = new MutableLiveData<>();

    private ThemeApplyTracker() {
    }

    /** Tells the pages that theme is now applied. */
    public static void onThemeApplied(ThemeDataBeans theme) {
        appliedTheme.postValue(theme);
    }

    public static void trackApply(ThemeDataBeans theme) {
        onThemeApplied(theme);
    }

    public static void track(ThemeDataBeans theme) {
        onThemeApplied(theme);
    }
}
