/*
 * Hosts a theme store screen built on TabActivity, with tab icon sizing, a popup that closes on an
 * outside touch, and a Play Store menu entry. onCreate applies StoreConfig before the normal
 * activity setup and starts a LoadTask. It also registers a ProgressReceiver for the loading
 * progress broadcast that ThemeOnlineView sends, and on Android 6 and later it may show a storage
 * permission dialog. A granted result for request code 123 is passed on as the uninstalled-theme
 * broadcast, and every window focus change is rebroadcast with a has_focus extra.
 */
package com.sp.launcher.theme.store;

import android.Manifest;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sp.launcher.R;
import com.sp.launcher.theme.store.config.StoreConfig;
import com.sp.launcher.util.NetworkToggle;

public class ThemeStoreTabHostActivity extends TabActivity {

	/**
	 * Checked in onRequestPermissionsResult; results for any other request code are ignored there.
	 */
	private final int permissionRequestCode = 123;

	TabHost tabHost;

	Menu menu;

	/**
	 * Read from the show_dialog_key extra in onCreate and false when that extra is absent.
	 */
	public boolean showDialog;

	private LoadTask loadTask;

	String extraTab;

	/**
	 * Created with the activity, registered in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver progressReceiver = new ProgressReceiver(this);

	/**
	 * Ratio set by scaleTabIcons and applied to the bounds of both tab icons.
	 */
	float scale;

	Toolbar toolbar;

	RadioGroup tabGroup;

	/**
	 * The popup on screen and the view it belongs to; a non-null anchor makes dispatchTouchEvent
	 * watch for touches outside it.
	 */
	View popupView, popupAnchor;

	ViewGroup container;

	/**
	 * Removes the popup from its parent and clears both fields; a popup with no parent stays in
	 * the fields unchanged.
	 */
	final void dismissPopup() {
		if (popupView != null) {
			ViewGroup parent = (ViewGroup) popupView.getParent();
			if (parent != null) {
				parent.removeView(popupView);
				popupView = null;
				popupAnchor = null;
			}
		}
	}

	/**
	 * Starts the store in a new task, since the context need not be an activity, with the dialog
	 * flag set and the int extra_tab extra set to 1.
	 */
	public static void launchWithDialog(Context context) {
		Intent intent = new Intent(context, ThemeStoreTabHostActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("show_dialog_key", true);
		intent.putExtra(ThemeTabActivity.ext_tab, 1);
		context.startActivity(intent);
	}

	/**
	 * A null url adds no EXTRA_TAB_STRING extra at all rather than a null value.
	 */
	public static void launchTab(Context context, String url) {
		Intent intent = new Intent(context, ThemeStoreTabHostActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("show_dialog_key", false);
		if (url != null) {
			intent.putExtra("EXTRA_TAB_STRING", url);
		}
		context.startActivity(intent);
	}

	/**
	 * Clears the menu captured in onCreateOptionsMenu and does nothing before that menu exists.
	 */
	static void clearMenu(ThemeStoreTabHostActivity activity) {
		Menu menu = activity.menu;
		if (menu != null) {
			menu.clear();
		}
	}

	// Scales the top drawables of both tab buttons by the ratio of two dimensions
	static void scaleTabIcons(ThemeStoreTabHostActivity activity) {
		Resources res = activity.getResources();
		// Example: a target of 36 px over a source of 48 px gives 0.75, so an icon 96 px wide gets
		// bounds 72 px wide. setCompoundDrawables draws with these explicit bounds, which is why
		// they are set first.
		activity.scale = res.getDimension(R.dimen.theme_store_tab_icon_size) / res.getDimension(R.dimen.theme_store_tab_icon_source_size);
		Drawable firstIcon = res.getDrawable(R.drawable.theme_store_tab_ic_themes);
		firstIcon.setBounds(0, 0, (int) (firstIcon.getMinimumWidth() * activity.scale),
				(int) (firstIcon.getMinimumHeight() * activity.scale));
		((RadioButton) activity.findViewById(R.id.theme_store_tab_themes)).setCompoundDrawables(null, firstIcon, null, null);
		Drawable secondIcon = res.getDrawable(R.drawable.theme_store_tab_ic_wallpapers);
		secondIcon.setBounds(0, 0, (int) (secondIcon.getMinimumWidth() * activity.scale),
				(int) (secondIcon.getMinimumHeight() * activity.scale));
		((RadioButton) activity.findViewById(R.id.theme_store_tab_wallpapers)).setCompoundDrawables(null, secondIcon, null, null);
	}

	/**
	 * Reused by dispatchTouchEvent so no Rect is allocated per touch.
	 */
	Rect hitRect = new Rect();

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the down event of a gesture is checked. A touch that starts outside the anchor's
		// hit rect closes the popup and is consumed, so the view beneath never receives it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && popupAnchor != null) {
			popupAnchor.getHitRect(hitRect);
			if (!hitRect.contains((int) ev.getX(), (int) ev.getY())) {
				dismissPopup();
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// StoreConfig.apply runs before super.onCreate, so whatever it sets is in place before the
		// content view is created.
		StoreConfig.apply(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.theme_store_tab_host_activity);
		container = (ViewGroup) findViewById(R.id.container);
		// From Lollipop on, the window draws the status bar and colours it with colorPrimary
		// instead of leaving it translucent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
		}
		if (getIntent() != null)
			showDialog = getIntent().getBooleanExtra("show_dialog_key",	false);
		loadTask = new LoadTask(this);
		loadTask.execute();
		try {
			// The try keeps a registration failure from stopping onCreate; the unregister in
			// onDestroy is guarded the same way.
			registerReceiver(progressReceiver, new IntentFilter("launcher.super.p.launcherupdate_loading_progress_action"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int readExternalStoragePermission = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
			int writeExternalStoragePermission = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// The dialog appears when either permission is missing and, by the condition as
			// written, the read rationale is not to be shown or the write rationale is. It cannot
			// be cancelled, and its OK button is handled by PermissionDialogCallback.
			if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED
					|| writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
				if (!this.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
						|| this.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

					new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR())
							.title(R.string.permission_request, null)
							.message(R.string.theme_store_permission, null, null)
							.cancelable(false)
							.positiveButton(R.string.button_ok, null, new PermissionDialogCallback(this))
							.show();
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Keeps the menu for clearMenu and returns true without inflating any items.
		this.menu = menu;
		return true;
	}

	@Override
	protected void onDestroy() {
		if (loadTask != null) {
			// cancel(true) allows the task's thread to be interrupted if it is running, and the
			// field is cleared so the task is not reused.
			loadTask.cancel(true);
			loadTask = null;
		}
		if (progressReceiver != null) {
			try {
				unregisterReceiver(progressReceiver);
			} catch (Exception e) {
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menu) {
		// The item is matched by its title text, not its id, so the google_play string must equal
		// the menu item's title.
		if (getString(R.string.google_play).equals(menu.getTitle())) {
			// Opens the Play Store browse screen by explicit component only when that package is
			// installed and otherwise shows a short toast; every item is reported as handled.
			if (NetworkToggle.isAppInstalled(this, "com.android.vending")) {
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_MAIN);
				intent.setComponent(new ComponentName("com.android.vending",
						"com.android.vending.AssetBrowserActivity"));
				startActivity(intent);
			} else {
				Toast.makeText(this, R.string.store_is_disabled, Toast.LENGTH_SHORT).show();
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == permissionRequestCode) {
			// Only the first grant result is checked; on success the uninstalled-theme broadcast
			// is sent for receivers registered for it, such as ThemeTabActivity's package
			// receiver.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				sendBroadcast(new Intent(ThemeOnlineView.uninstalledThemeAction));
			} else {
				Toast.makeText(getApplicationContext(), "It's a pity!", Toast.LENGTH_LONG).show();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Sent on every focus change, both when focus is gained and when it is lost.
		Intent intent = new Intent("launcher.super.p.launcher_ACTION_FOCUS_STATE");
		intent.putExtra("has_focus", hasFocus);
		this.sendBroadcast(intent);
	}

}
