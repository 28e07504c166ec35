package com.sp.launcher.theme.store;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RadioGroup;
import android.widget.TabHost;

import androidx.appcompat.widget.Toolbar;

import com.sp.launcher.R;
import com.sp.launcher.setting.prefs.ToolbarSettings;

import java.io.File;

/**
 * Sets up the store's host: off the main thread it makes the themes' install dir; then it adds
 * the pages to the TabHost (THEME: ThemeTabActivity, on the tab the caller's extra_tab names;
 * WALLPAPER: the launcher's wallpaper picker), links the radio buttons to them, and opens the page
 * the caller asked for ("EXTRA_TAB_STRING", THEME unless WALLPAPER).
 */
final class LoadTask extends AsyncTask<Void, Void, Boolean> {

	static final String TAB_THEME = "THEME";
	static final String TAB_WALLPAPER = "WALLPAPER";

	private final ThemeStoreTabHostActivity activity;

	LoadTask(ThemeStoreTabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		File dir = new File(ToolbarSettings.themeDir);
		return dir.isDirectory() || dir.mkdirs();
	}

	@Override
	protected void onPostExecute(Boolean dirReady) {
		final ThemeStoreTabHostActivity activity = this.activity;
		if (activity.isFinishing() || activity.isDestroyed()) {
			return;
		}
		Intent intent = activity.getIntent();
		activity.extraTab = intent != null ? intent.getStringExtra("EXTRA_TAB_STRING") : null;

		activity.toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		activity.toolbar.setTitle(R.string.theme_store_title);

		final TabHost tabHost = activity.getTabHost();
		activity.tabHost = tabHost;
		Intent themes = new Intent(activity, ThemeTabActivity.class);
		themes.putExtra(ThemeTabActivity.ext_tab, intent != null ? intent.getIntExtra(ThemeTabActivity.ext_tab, 0) : 0);
		tabHost.addTab(tabHost.newTabSpec(TAB_THEME).setIndicator(activity.getString(R.string.store_tab_themes)).setContent(themes));
		Intent wallpapers = new Intent().setClassName(activity, "com.sp.launcher.WallpaperPickerActivity");
		tabHost.addTab(tabHost.newTabSpec(TAB_WALLPAPER).setIndicator(activity.getString(R.string.store_tab_wallpapers)).setContent(wallpapers));

		ThemeStoreTabHostActivity.scaleTabIcons(activity);
		activity.tabGroup = (RadioGroup) activity.findViewById(R.id.tab_group);
		activity.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each page brings its own menu items.
				ThemeStoreTabHostActivity.clearMenu(activity);
				activity.dismissPopup();
				tabHost.setCurrentTabByTag(checkedId == R.id.theme_store_tab_wallpapers ? TAB_WALLPAPER : TAB_THEME);
			}
		});
		activity.tabGroup.check(TAB_WALLPAPER.equals(activity.extraTab) ? R.id.theme_store_tab_wallpapers : R.id.theme_store_tab_themes);
	}
}
