package com.welrovan.lib.theme;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionReceiver;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperPaths;
import unnamed.WallpaperStore;

/**
 * The theme store's local wallpaper page: a grid (WallpaperAdapter) of the wallpapers kept in the
 * wallpaper folder, after a first cell to pick a picture. The wallpapers of installed launcher
 * themes are copied into the folder too (TaskDispatcher kind 11). WallpaperTabFragment sets the
 * page up; its receiver (ActionReceiver kind 15) reloads the list when a wallpaper changes.
 */
public class WallpaperLocalView extends TabView {
    public final Activity activity;
    public final Context context;
    /** Reloads the list on a theme install or wallpaper change; registered by the fragment. */
    public ActionReceiver receiver;
    /** The same receiver, as the reload step names it when it unregisters. */
    public ActionReceiver wallpaperChangedReceiver;
    public WallpaperStore store;
    public Drawable placeholder;
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public int columnCount;
    public int itemWidth;
    public int itemHeight;
    /** The files the grid shows, full paths: the kept wallpapers' thumbnails. */
    public ArrayList wallpaperPaths = new ArrayList();
    /** The installed launcher themes, whose wallpapers are copied in. */
    public ArrayList<ThemeDataBeans> themes;

    public WallpaperLocalView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.wallpaper_local_view, this, true);
        receiver = new ActionReceiver(this, 15);
        wallpaperChangedReceiver = receiver;
        reload();
    }

    /** Reads the wallpaper folder again: the files the grid shows. */
    public void reload() {
        wallpaperPaths = WallpaperPaths.loadWallpaperNames();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Adds the themes the activities belong to, once each, with their wallpaper's file in the folder. */
    public void addThemes(PackageManager packageManager, List<ResolveInfo> activities) {
        if (themes == null) {
            themes = new ArrayList<>();
        }
        String dir = WallpaperPaths.wallpaperDir != null ? WallpaperPaths.wallpaperDir : WallpaperPaths.basePath;
        for (ResolveInfo info : activities) {
            String packageName = info.activityInfo.packageName;
            boolean known = false;
            for (ThemeDataBeans theme : themes) {
                if (packageName.equals(theme.mThemePackageName)) {
                    known = true;
                    break;
                }
            }
            if (known || dir == null) {
                continue;
            }
            ThemeDataBeans theme = new ThemeDataBeans();
            theme.mThemePackageName = packageName;
            theme.mThemeName = String.valueOf(info.loadLabel(packageManager));
            theme.mImgFilePath = new File(dir, packageName + ".jpg").getPath();
            themes.add(theme);
        }
    }
}
