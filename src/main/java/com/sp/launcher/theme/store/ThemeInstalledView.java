package com.sp.launcher.theme.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sp.launcher.R;
import com.sp.launcher.setting.prefs.ToolbarSettings;
import com.sp.launcher.theme.store.model.ThemeItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PrefsHelper;

/**
 * Installed tab of the theme store: the launcher's own theme, the theme apps installed on the
 * device (packages under THEME_PREFIX) and the themes downloaded into the install dir (folder
 * Name for package THEME_PREFIX + Name). A tap applies the theme: ACTION_APPLY_THEME to the
 * launcher, the choice saved, then refreshAction so the store's pages reload.
 */
public class ThemeInstalledView extends TabView implements AdapterView.OnItemClickListener {

	/** Sent when the theme in use changed; the store's pages reload on it. */
	public static String refreshAction = "p_launcheraction_refresh_installed_theme";

	/** Prefix of a theme's package; the rest (from char 19) names its zip and folder. */
	public static final String THEME_PREFIX = "com.welrovan.theme.";

	public static final String DEFAULT_THEME = "com.sp.launcher.androidL";

	private final Context context;

	private final List<ThemeItem> themes = new ArrayList<ThemeItem>();

	private ThemeOnlineAdapter adapter;

	private GridView gridView;

	public ThemeInstalledView(Context context) {
		this(context, null);
	}

	public ThemeInstalledView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.theme_grid_view, this, true);
	}

	@Override
	protected void onViewCreated(Bundle arguments) {
		super.onViewCreated(arguments);
		gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setOnItemClickListener(this);
		adapter = new ThemeOnlineAdapter(context, themes);
		gridView.setAdapter(adapter);
	}

	@Override
	protected void onShow() {
		super.onShow();
		loadThemes();
		if (adapter != null) {
			adapter.start();
		}
	}

	@Override
	protected void onHide() {
		super.onHide();
		if (adapter != null) {
			adapter.stop();
		}
	}

	@Override
	public void onRefresh() {
		currentTheme = ToolbarSettings.getCurrentTheme(context);
		loadThemes();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/** The launcher's theme first, then installed theme apps, then downloaded themes. */
	final void loadThemes() {
		themes.clear();
		themes.add(newTheme(DEFAULT_THEME, context.getString(R.string.app_name), null, false));
		PackageManager pm = context.getPackageManager();
		for (ApplicationInfo app : pm.getInstalledApplications(0)) {
			if (app.packageName.startsWith(THEME_PREFIX)) {
				themes.add(newTheme(app.packageName, String.valueOf(pm.getApplicationLabel(app)), null, false));
			}
		}
		File[] folders = new File(ToolbarSettings.themeDir).listFiles();
		if (folders != null) {
			for (File folder : folders) {
				String packageName = THEME_PREFIX + folder.getName();
				if (folder.isDirectory() && !contains(packageName)) {
					themes.add(newTheme(packageName, folder.getName(), preview(folder), true));
				}
			}
		}
	}

	private boolean contains(String packageName) {
		for (ThemeItem theme : themes) {
			if (theme.packageName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}

	private ThemeItem newTheme(String packageName, String name, String previewUrl, boolean zip) {
		ThemeItem theme = new ThemeItem();
		theme.packageName = packageName;
		theme.name = name;
		theme.previewUrl = previewUrl;
		theme.installDir = ToolbarSettings.themeDir;
		// Here: a downloaded (zip) theme, applied by its file name.
		theme.downloadable = zip;
		theme.order = themes.size();
		theme.applied = packageName.equals(currentTheme);
		return theme;
	}

	/** A picture of the theme folder named like a preview, as a file url; null when it has none. */
	private static String preview(File folder) {
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				String name = file.getName().toLowerCase(java.util.Locale.ROOT);
				if (name.contains("preview") && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".webp"))) {
					return "file://" + file.getAbsolutePath();
				}
			}
		}
		return null;
	}

	/** Applies the theme at position; the theme in use is left alone. */
	final void applyTheme(int position) {
		ThemeItem theme = themes.get(position);
		if (theme.applied) {
			return;
		}
		String fileName = theme.downloadable ? theme.packageName.substring(THEME_PREFIX.length()) : "";
		Intent intent = new Intent("ACTION_APPLY_THEME");
		intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
		intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
		intent.putExtra("EXTRA_THEME_NAME", theme.name);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		String prefs = PrefsHelper.getPrefsName(context);
		PrefsHelper.getInstance(context).putString(prefs, "theme_file_name", fileName);
		PrefsHelper.getInstance(context).putString(prefs, "pref_theme_package_name", theme.packageName);
		PrefsHelper.getInstance(context).putString(prefs, "theme_name", theme.name);
		Intent refresh = new Intent(refreshAction);
		refresh.setPackage(context.getPackageName());
		context.sendBroadcast(refresh);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		applyTheme(position);
		PrefsHelper.logEvent(context, "ThemeStore", "installedTab_position: " + position);
	}
}
