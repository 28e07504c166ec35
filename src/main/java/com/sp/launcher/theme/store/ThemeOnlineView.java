/*
 * Shows the online theme catalogue as a grid inside the store's pager. On the first show, and on
 * each show after a hide, the theme list is rebuilt from the JSON returned by ThemeConfigService,
 * leaving out themes whose file already exists in the install directory, and a new
 * ThemeOnlineAdapter is started over that list. A click on a theme shows the reward ad while
 * themes are still locked; otherwise it opens a download dialog whose positive button goes through
 * DownloadClickListener. A receiver for this package's reward action is registered at construction
 * and unregistered in onHide.
 */
package com.sp.launcher.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sp.ad.RewardAdView;
import unnamed.PrefsHelper;
import com.sp.launcher.R;
import com.sp.launcher.dialog.DialogBuilder;
import com.sp.launcher.setting.prefs.ToolbarSettings;
import com.sp.launcher.theme.store.config.ThemeConfigService;
import com.sp.launcher.theme.store.download.ThemeDownloadTask;
import com.sp.launcher.theme.store.model.ThemeItem;
import com.sp.launcher.util.NetworkToggle;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeOnlineView extends TabView implements
		AdapterView.OnItemClickListener {

	/**
	 * Handed to the adapter created in onShow and indexed directly by grid position in
	 * onItemClick; once it exists it is cleared in place rather than replaced.
	 */
	private List<ThemeItem> themes;
	
	private ThemeOnlineAdapter adapter;
	
	private GridView gridView;

	private Context context;
	
	/**
	 * Null when RewardAdView.isUnlocked() was true at construction; onItemClick and
	 * ThemeTabActivity.onBackPressed both check for that.
	 */
	RewardAdView adManager;
	
	/**
	 * Starts true so the first onShow builds the list. onShow sets it false and onHide sets it
	 * true, so each show after a hide rebuilds the adapter and list.
	 */
	private boolean needsReload = true;
	
	/**
	 * Numbers themes in the order they are parsed, before the shuffle; it is never reset, so if
	 * two loads each find five new themes, the second batch gets orders 5 to 9.
	 */
	private int nextOrder = 0;
	
	/**
	 * Broadcast action that ThemeStoreTabHostActivity sends after storage permission is granted
	 * and that ThemeTabActivity's package receiver is registered for.
	 */
	public static String uninstalledThemeAction = "p_launcheraction_uninstalled_theme";
	
	public ThemeOnlineView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	public ThemeOnlineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public ThemeOnlineView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	/**
	 * Inflates the grid layout into this view; the GridView field itself is only set in
	 * onViewCreated, which has to run before onShow uses it.
	 */
	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.theme_grid_view, this, true);
		// The ad view is attached only while ads are not globally unlocked, and it starts hidden
		// if themes were already unlocked by a reward.
		if (!RewardAdView.isUnlocked()) {
			adManager = new RewardAdView(context);
			adManager.attachTo(this);
			if (RewardAdView.isThemeUnlocked(context)) {
				adManager.hide();
			}
		}
		// The action is built from this app's package name plus a suffix, so each app package
		// listens on its own reward action.
		rewardReceiver = new RewardReceiver(this);
		context.registerReceiver(rewardReceiver, new IntentFilter(context.getPackageName() + "_action_fb_reward"));
	}
	
	BroadcastReceiver rewardReceiver;

	/**
	 * Reuses the existing list object when there is one, keeping the same reference that was
	 * handed to the adapter.
	 */
	private void refreshThemes() {
		if (themes != null) {
			themes.clear();
		} else {
			themes = new ArrayList<ThemeItem>();
		}
		loadThemes();
	}
	
	/**
	 * If fetching the config throws or returns null, the list stays empty, and onShow then asks
	 * for loading progress to be shown. Entries are gathered in a local list and copied into
	 * themes only after every entry is read, so a parse error part way through adds none of them.
	 */
	private void loadThemes() {
		String content = null;
		try {
			content = ThemeConfigService.getConfigJson();
		} catch (Exception e) { }
		if (content == null) {
			return;
		}
		ArrayList<ThemeItem> list = new ArrayList<ThemeItem>();
		try {
			JSONObject root = new JSONObject(content);
			JSONArray objs = root.getJSONArray("themes");
			for (int i = 0; i < objs.length(); i++) {
				JSONObject rootobj = objs.getJSONObject(i);
				ThemeItem theme = new ThemeItem();
				// The config server's current format names a theme only by theme_name, with a
				// zip_url and previews in an array; the package is then com.welrovan.theme.<name>.
				theme.packageName = rootobj.optString("package_name", "com.welrovan.theme." + rootobj.optString("theme_name"));
				// Picks the Chinese or English name by locale and falls back to theme_name when
				// that key is absent.
				theme.name = rootobj.optString( NetworkToggle.isChineseLocale() ? "theme_name_cn" : "theme_name_en", rootobj.optString("theme_name"));
				theme.installDir = ToolbarSettings.themeDir;
				JSONArray previews = rootobj.optJSONArray("theme_preview");
				// theme_preview may be an array, of which only the first URL is used, or a plain
				// string.
				theme.previewUrl = previews != null ? previews.optString(0) : rootobj.optString("theme_preview");
				theme.newHotTag = rootobj.optInt("new_hot_tag");
				// apk_url is preferred, and zip_url is used when it is absent.
				theme.apkUrl = rootobj.optString("apk_url", rootobj.optString("zip_url"));
				theme.downloadable = true;
				// Drops the first 19 characters, the length of the default package prefix built
				// above, so a package made from a theme name yields just that name as the file
				// name.
				String zipName = theme.packageName.substring(19);
				File zipFile = new File(theme.installDir + zipName);
				// Only list themes that have not been downloaded yet
				if (!zipFile.exists()) {
					theme.order = nextOrder++;
					list.add(theme);
				}
			}
			for (ThemeItem im : list) {
				themes.add(im);
			}
			// Shuffling makes grid positions random on every load, so the order field, not list
			// position, keeps the parse sequence.
			Collections.shuffle(themes);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void onShow() {
		super.onShow();
		if (needsReload) {
			refreshThemes();
			if (adapter != null) {
				adapter.stop();
			}
			adapter = new ThemeOnlineAdapter(context, themes);
			adapter.start();
			gridView.setNumColumns(context.getResources().getInteger(R.integer.grid_columns_small));
			gridView.setAdapter(adapter);
			// An empty list, whether the config is not there yet or every theme is already
			// downloaded, triggers a broadcast asking for loading progress; onRefresh later sends
			// the same action with false.
			if (themes == null || themes.size() == 0
					) {
				Intent intent = new Intent("launcher.super.p.launcherupdate_loading_progress_action");
				intent.putExtra("extra_show_progress", true);
				context.sendBroadcast(intent);
			}
			needsReload = false;
		}
	}

	@Override
	protected final void onViewCreated(Bundle arguments) {
		super.onViewCreated(arguments);
		gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setOnItemClickListener(this);
	}
	
	/**
	 * Runs on the shared thread pool rather than AsyncTask's default serial executor, so several
	 * theme downloads can run at once.
	 */
	protected final void downloadTheme(String apk, String installDir) {
		ThemeDownloadTask task = new ThemeDownloadTask(apk, installDir, context);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	protected final void onHide() {
		super.onHide();
		// Setting this true makes the next show reload the list cleared here and start a new
		// adapter.
		needsReload = true;
		if (themes != null) {
			themes.clear();
		}
		if (adapter != null) {
			adapter.stop();
		}
		// The store hides its pages only when it is destroyed, so the reward receiver registered
		// at construction goes with it.
		context.unregisterReceiver(rewardReceiver);
	}

	@Override
	public final void onRefresh() {
		refreshThemes();
		Intent intent = new Intent("launcher.super.p.launcherupdate_loading_progress_action");
		intent.putExtra("extra_show_progress", false);
		context.sendBroadcast(intent);
		if (this.adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		// pos indexes themes directly, so this relies on the grid showing this list in its current
		// order.
		ThemeItem theme = themes.get(pos);
		if (theme.downloadable) {
			// While the ad view exists and themes are still locked, a click only shows the reward
			// ad; the download dialog appears only once a reward has unlocked themes.
			if (adManager != null && !RewardAdView.isThemeUnlocked(context)) {
				adManager.show();
			} else {
				final String apk = theme.apkUrl;
				final String installDir = theme.installDir;
				DialogBuilder ad = new DialogBuilder(context);
				ad.setTitle(R.string.theme_store_title);
				ad.setMessage(R.string.download_alert);
				ad.setPositiveButton(R.string.dowloand_now,	
						new DownloadClickListener(this, apk, installDir, ad));
				ad.setNegativeButton(R.string.button_ok, null).show();
			}
		} else {
			// Themes that cannot be downloaded are opened in the market by package name.
			NetworkToggle.openInMarket(context, theme.packageName);
		}
		// Both events are logged for every click, whichever branch ran.
		PrefsHelper.logEvent(context, "ThemeStore", "goToPlayStore");
		PrefsHelper.logEvent(context, "ThemeStore", "onLineTab_position: " + String.valueOf(pos));
	}
}
