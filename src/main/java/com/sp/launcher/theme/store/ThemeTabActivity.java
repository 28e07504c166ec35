/*
 * Runs the theme store as a two-page ViewPager, with online themes at index 0 and installed themes
 * at 1, kept in step with a ThemeTab strip through selectPage. onCreate builds both TabView pages
 * and picks the starting page from the extra_tab extra. It also registers one
 * PackageChangeReceiver for package add and remove plus the store's two refresh actions, and it
 * starts ThemeConfigService. onStart shows both pages and refreshes them when pendingRefresh is
 * set; onDestroy hides them, unregisters the receiver and ends the process.
 */
package com.sp.launcher.theme.store;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.sp.ad.RewardAdView;
import unnamed.PrefsHelper;
import com.sp.launcher.R;
import com.sp.launcher.setting.prefs.ToolbarSettings;
import com.sp.launcher.theme.store.config.ThemeConfigService;
import com.sp.launcher.util.NetworkToggle;
import com.sp.slidingmenu.ViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ThemeTabActivity extends Activity implements ViewPager.OnPageChangeListener {

	private ThemeTab tabs;

	private ViewPager pager;

	private ArrayList<View> pages = new ArrayList<View>();

	/**
	 * Int extra naming the starting page, 0 for online and 1 for installed; it defaults to 0 when
	 * absent.
	 */
	public static final String ext_tab = "extra_tab";

	private int currentTab;

	/**
	 * Static and only ever set to true here; because onDestroy kills the process, it is false
	 * again on the next launch.
	 */
	public static boolean isSmallScreen = false;

	private BroadcastReceiver packageReceiver;
	
	TabView onlineView, installedView;
	
	/**
	 * When set, the next onStart refreshes both pages once and then clears it.
	 */
	boolean pendingRefresh;

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		selectPage(position);
	}

	@Override
	public final void onPageScrollStateChanged(int status) {
	}
	
	protected final void selectPage(int tab) {
		// currentTab is updated before setCurrentItem, so the onPageSelected callback that follows
		// finds the tab equal and returns without looping.
		if (currentTab != tab && pager != null) {
			currentTab = tab;
			pager.setCurrentItem(currentTab);
			tabs.selectTab(currentTab);
		}
	}
	
	@Override
	public void onBackPressed() {
		// On the online tab, back first tries to close the reward ad. If hide returns true, the
		// press is consumed.
		if (currentTab == 0 && onlineView != null) {
			// The cast holds because onCreate always builds onlineView as a ThemeOnlineView.
			RewardAdView m = ((ThemeOnlineView) onlineView).adManager;
			if (m != null && m.hide()) {
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_tab_activity);

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Example: a 480 x 800 display at 240 dpi has a diagonal of about 933 px, or 3.89 inches,
		// which is under 4.1 and marks the screen small.
		int density = dm.densityDpi;
		int width = display.getWidth();
		int height = display.getHeight();
		float diagonal = (float) Math.sqrt(width * width + height * height);
		float inches = diagonal / density;
		if (inches < 4.1f) {
			isSmallScreen = true;
		}
		
		String pi = ToolbarSettings.getCurrentTheme(this);
		
		onlineView = new ThemeOnlineView(this);
		// Called directly because these pages are built in code; for the online page it looks up
		// the grid that onShow later fills.
		onlineView.onViewCreated(savedInstanceState);
		
		installedView = new ThemeInstalledView(this);
		installedView.setCurrentTheme(pi);
		installedView.onViewCreated(savedInstanceState);
		
		tabs = (ThemeTab) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);

		pages.add(onlineView);
		tabs.addTab(0, getString(R.string.store_feed),
				new OnlineTabClickListener(this));
		pages.add(installedView);
		tabs.addTab(1, getString(R.string.store_installed),
				new InstalledTabClickListener(this));

		Intent intent = getIntent();
		if (intent != null) {
			// The online page is the default when the extra is missing.
			currentTab = intent.getIntExtra(ext_tab, 0);
		} else {
			currentTab = 0;
		}

		pager.setAdapter(new ViewPagerAdapter(pages));
		pager.setCurrentItem(currentTab);
		tabs.selectTab(currentTab);
		pager.addOnPageChangeListener(this);
		
		packageReceiver = new PackageChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package add and remove broadcasts carry a package: data URI, so their filter needs this
		// scheme. The custom actions carry no data and get their own filters, because a filter
		// with a data scheme would not match them.
		filter.addDataScheme("package");
		registerReceiver(packageReceiver, filter);
		registerReceiver(packageReceiver, new IntentFilter(
				ThemeOnlineView.uninstalledThemeAction));
		registerReceiver(packageReceiver, new IntentFilter(
                ThemeInstalledView.refreshAction));
		ThemeConfigService.start(this);
        try {
            // Makes ViewConfiguration report no permanent menu key, so the options menu is offered
            // as an overflow; any failure is only logged.
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        PrefsHelper.logEvent(getApplicationContext(), "ThemeStore", "themeStoreOnCreate");
		sendBroadcast(new Intent("com.sp.launcher.ACTION_UPDATA_DRAWER_SOFT"));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.theme_activity,menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		// Each page's onHide runs here, and for the online page that also unregisters its reward
		// receiver; one unregisterReceiver call then removes all three filters of packageReceiver.
		super.onDestroy();
		if (installedView != null) {
			installedView.onHide();
		}
		if (onlineView != null) {
			onlineView.onHide();
		}
		unregisterReceiver(packageReceiver);
		// Ends the whole process after cleanup, so the next store launch starts with fresh static
		// state.
		Process.killProcess(Process.myPid());
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.icon_packs) {
			NetworkToggle.searchInMarket(this, "icon pack");
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

	@Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

	@Override
	protected void onStart() {
		super.onStart();
		// onShow runs on every start, but the online page rebuilds only when it was hidden before.
		if (installedView != null) {
			installedView.onShow();
		}
		if (onlineView != null) {
			onlineView.onShow();
		}
		// onlineView and installedView are always set by onCreate, so they are not null-checked
		// here.
		if (this.pendingRefresh) {
			onlineView.onRefresh();
			installedView.onRefresh();
			pendingRefresh = false;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
