/*
 * An installed-themes view that supplies ThemePreviewResolver as its adapter and, once the
 * inherited loader hands over the theme list, appends built-in themes chosen by which IconUtils
 * launcher flag is set. Each appended entry gets a display name from resources, a fixed package
 * name, an applied flag from selectIfCurrent, and an mPosition equal to the list size just before
 * it is added, which is the index it ends up at. themeIndexByPackage maps each appended package
 * name to that index. The flags are tested in a fixed order and only the first true one adds
 * entries; if none is true, the list stays as loaded.
 */
package com.sp.launcher.theme;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.sp.launcher.R;

import java.util.ArrayList;

import unnamed.IconUtils;
import unnamed.ThemeAdapter;
import unnamed.ThemePreviewResolver;

public class MineThemeInstalledView extends ThemeInstalledView {

    public MineThemeInstalledView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineThemeInstalledView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final ThemeAdapter createAdapter() {
        // The adapter is built with this view and its context.
        return new ThemePreviewResolver(this, getContext());
    }

    @Override
    public final void onThemesLoaded(ArrayList themeList) {
        Context context = getContext();
        // This flag is tested first, so if other launcher flags are also true, only this branch
        // runs.
        if (IconUtils.isSelfLauncher) {
            ThemeDataBeans androidLTheme = new ThemeDataBeans();
            // String.format puts "Super P" into the resource's format placeholder; if the string
            // has no placeholder, Java's formatter ignores the extra argument.
            androidLTheme.mThemeName = String.format(context.getString(R.string.android_l_theme), "Super P");
            androidLTheme.mThemePackageName = "com.sp.launcher.androidL";
            // selectIfCurrent receives the package name and the bean, and its result is stored as
            // the applied flag.
            androidLTheme.mIsApply = selectIfCurrent(androidLTheme.mThemePackageName, androidLTheme);
            // Example: with 4 loaded themes, androidL gets position 4, androidN 5 and native 6,
            // each matching its index right after its add.
            androidLTheme.mPosition = themeList.size();
            // Here the map is filled before the add, and after it in other branches; either order
            // gives the same index because mPosition is read before the list grows.
            themeIndexByPackage.put(androidLTheme.mThemePackageName, androidLTheme.mPosition);
            themeList.add(androidLTheme);

            ThemeDataBeans androidNTheme = new ThemeDataBeans();
            androidNTheme.mThemeName = context.getString(R.string.android_n_theme);
            androidNTheme.mThemePackageName = "com.sp.launcher.androidN_1";
            androidNTheme.mIsApply = selectIfCurrent(androidNTheme.mThemePackageName, androidNTheme);
            androidNTheme.mPosition = themeList.size();
            themeIndexByPackage.put(androidNTheme.mThemePackageName, androidNTheme.mPosition);
            themeList.add(androidNTheme);

            ThemeDataBeans nativeTheme = new ThemeDataBeans();
            nativeTheme.mThemeName = context.getString(R.string.native_theme);
            nativeTheme.mThemePackageName = "native";
            nativeTheme.mIsApply = selectIfCurrent(nativeTheme.mThemePackageName, nativeTheme);
            nativeTheme.mPosition = themeList.size();
            themeIndexByPackage.put(nativeTheme.mThemePackageName, nativeTheme.mPosition);
            themeList.add(nativeTheme);
        } else if (IconUtils.isS9Launcher) {
            ThemeDataBeans androidS8Theme = new ThemeDataBeans();
            androidS8Theme.mThemeName = String.format(context.getString(R.string.android_S8_theme), "Super P");
            androidS8Theme.mThemePackageName = "com.sp.launcher.android.S";
            androidS8Theme.mIsApply = selectIfCurrent(androidS8Theme.mThemePackageName, androidS8Theme);
            androidS8Theme.mPosition = themeList.size();
            themeList.add(androidS8Theme);
            themeIndexByPackage.put(androidS8Theme.mThemePackageName, androidS8Theme.mPosition);

            ThemeDataBeans androidS8ThemeUnity = new ThemeDataBeans();
            androidS8ThemeUnity.mThemeName = String.format(context.getString(R.string.android_S8_theme_unity), "Super P");
            androidS8ThemeUnity.mThemePackageName = "com.sp.launcher.android.S.unity";
            androidS8ThemeUnity.mIsApply = selectIfCurrent(androidS8ThemeUnity.mThemePackageName, androidS8ThemeUnity);
            androidS8ThemeUnity.mPosition = themeList.size();
            themeList.add(androidS8ThemeUnity);
            themeIndexByPackage.put(androidS8ThemeUnity.mThemePackageName, androidS8ThemeUnity.mPosition);

            ThemeDataBeans androidNTheme = new ThemeDataBeans();
            androidNTheme.mThemeName = context.getString(R.string.android_n_theme);
            androidNTheme.mThemePackageName = "com.sp.launcher.androidN_1";
            androidNTheme.mIsApply = selectIfCurrent(androidNTheme.mThemePackageName, androidNTheme);
            androidNTheme.mPosition = themeList.size();
            themeList.add(androidNTheme);
            themeIndexByPackage.put(androidNTheme.mThemePackageName, androidNTheme.mPosition);

            ThemeDataBeans nativeTheme = new ThemeDataBeans();
            nativeTheme.mThemeName = context.getString(R.string.native_theme);
            nativeTheme.mThemePackageName = "native";
            nativeTheme.mIsApply = selectIfCurrent(nativeTheme.mThemePackageName, nativeTheme);
            nativeTheme.mPosition = themeList.size();
            themeList.add(nativeTheme);
            themeIndexByPackage.put(nativeTheme.mThemePackageName, nativeTheme.mPosition);
        } else if (IconUtils.isS10Launcher || IconUtils.isS22Launcher || IconUtils.isOneUiLauncher) {
            ThemeDataBeans androidS10ThemeUnity = new ThemeDataBeans();
            androidS10ThemeUnity.mThemeName = String.format(context.getString(R.string.android_S8_theme_unity), "Super P");
            androidS10ThemeUnity.mThemePackageName = "com.sp.launcher.android.S.unity";
            androidS10ThemeUnity.mIsApply = selectIfCurrent(androidS10ThemeUnity.mThemePackageName, androidS10ThemeUnity);
            androidS10ThemeUnity.mPosition = themeList.size();
            themeList.add(androidS10ThemeUnity);
            themeIndexByPackage.put(androidS10ThemeUnity.mThemePackageName, androidS10ThemeUnity.mPosition);

            ThemeDataBeans androidNTheme = new ThemeDataBeans();
            androidNTheme.mThemeName = context.getString(R.string.android_n_theme);
            androidNTheme.mThemePackageName = "com.sp.launcher.androidN_1";
            androidNTheme.mIsApply = selectIfCurrent(androidNTheme.mThemePackageName, androidNTheme);
            androidNTheme.mPosition = themeList.size();
            themeList.add(androidNTheme);
            themeIndexByPackage.put(androidNTheme.mThemePackageName, androidNTheme.mPosition);

            ThemeDataBeans nativeTheme = new ThemeDataBeans();
            nativeTheme.mThemeName = context.getString(R.string.native_theme);
            nativeTheme.mThemePackageName = "native";
            nativeTheme.mIsApply = selectIfCurrent(nativeTheme.mThemePackageName, nativeTheme);
            nativeTheme.mPosition = themeList.size();
            themeList.add(nativeTheme);
            themeIndexByPackage.put(nativeTheme.mThemePackageName, nativeTheme.mPosition);
        } else if (IconUtils.isSuper13Launcher) {
            ThemeDataBeans androidLTheme = new ThemeDataBeans();
            androidLTheme.mThemeName = String.format(context.getString(R.string.android_l_theme), "Super P");
            androidLTheme.mThemePackageName = "com.sp.launcher.androidL";
            androidLTheme.mIsApply = selectIfCurrent(androidLTheme.mThemePackageName, androidLTheme);
            androidLTheme.mPosition = themeList.size();
            themeIndexByPackage.put(androidLTheme.mThemePackageName, androidLTheme.mPosition);
            themeList.add(androidLTheme);

            ThemeDataBeans wallpaperAdapter = new ThemeDataBeans();
            // The name is read through the view's getResources, which resolves against the same
            // context used by the other branches.
            wallpaperAdapter.mThemeName = getResources().getString(R.string.theme_wallpaper_color_theme);
            wallpaperAdapter.mThemePackageName = "launcher.super.p.launcher.wallpaper_adapter";
            wallpaperAdapter.mIsApply = selectIfCurrent(wallpaperAdapter.mThemePackageName, wallpaperAdapter);
            wallpaperAdapter.mPosition = themeList.size();
            themeList.add(wallpaperAdapter);
            themeIndexByPackage.put(wallpaperAdapter.mThemePackageName, wallpaperAdapter.mPosition);
        } else if (IconUtils.isFoldLauncher) {
            ThemeDataBeans androidLTheme = new ThemeDataBeans();
            androidLTheme.mThemeName = String.format(context.getString(R.string.android_l_theme), "Super P");
            androidLTheme.mThemePackageName = "com.sp.launcher.androidL";
            androidLTheme.mIsApply = selectIfCurrent(androidLTheme.mThemePackageName, androidLTheme);
            androidLTheme.mPosition = themeList.size();
            themeIndexByPackage.put(androidLTheme.mThemePackageName, androidLTheme.mPosition);
            themeList.add(androidLTheme);
        }
    }
}
