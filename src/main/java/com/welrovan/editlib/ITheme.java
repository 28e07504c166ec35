/*
 * Finds installed icon-pack apps through five PackageManager intent queries and shows them in a
 * Material alert dialog so the user can pick one. queryThemePacks runs the queries only when type
 * equals TYPE_EDIT_ICON, so setType has to be called before showLauncherListTheme for the list to
 * have any entries. addThemes turns each query result into a ThemeData, and contains drops any
 * package that has already been collected. showLauncherListTheme gives that list to
 * QueryLauncherThemeAdapter. A tap on a row dismisses the dialog and reports the chosen ThemeData
 * to the EventListener with EVENT_CHANGE_TO_GO.
 */
package com.welrovan.editlib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.KotlinIntrinsics;

public final class ITheme {
	/**
	 * The two CATEGORY constants are added to a MAIN intent in queryThemePacks, and the three
	 * ACTION constants are used as intent actions on their own.
	 */
	public static final String M_LAUNCHER_THEME_CATEGORY = "com.anddoes.launcher.THEME";
	public static final String N_LAUNCHER_THEME_CATEGORY = "com.fede.launcher.THEME_ICONPACK";
	public static final String GO_THEME_ACTION = "com.gau.go.launcherex.theme";
	public static final String ADW_LAUNCHER_THEME_ACTION = "org.adw.launcher.THEMES";
	public static final String KK_LAUNCHER_THEME_ACTION = "com.oplus.launcher.themes";

	/**
	 * Event code passed to EventListener.event when a pack is picked; in that call both int
	 * arguments are -1 and the object is the chosen ThemeData.
	 */
	public static final int EVENT_CHANGE_TO_GO = 196609;
	public static final int TYPE_THEME_SELECT = 0;
	public static final int TYPE_EDIT_ICON = 1;

	public static final Companion Companion = new Companion(null);
	public static final int $stable = 8;

	/**
	 * Defaults to 0, which equals TYPE_THEME_SELECT; queryThemePacks returns an empty list for
	 * that value.
	 */
	private int type;

	public final int getType() {
		return this.type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void showLauncherListTheme(Context context, EventListener listener) {
		// When type is not TYPE_EDIT_ICON, this list is empty and the dialog shows only the
		// no-icon-pack message.
		ArrayList<ThemeData> queryThemeData = queryThemePacks(context);
		Object object = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// If getSystemService returns null, a NullPointerException is thrown and no dialog is
		// built.
		if (object == null) {
			throw new NullPointerException("null cannot be cast to non-null type android.view.LayoutInflater");
		} else {
			LayoutInflater inflater = (LayoutInflater)object;
			QueryLauncherThemeAdapter adapter = new QueryLauncherThemeAdapter(context, queryThemeData, inflater);
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, com.google.android.material.R.style.Theme_MaterialComponents_Light_Dialog_Alert);
			builder.setTitle(R.string.libs_edit_icon_edit_title);
			// Only one of message or adapter is set. The adapter is given no builder listener
			// because clicks are wired on the created dialog's ListView below.
			if (queryThemeData.isEmpty()){
				builder.setMessage("You don't have any icon pack now");
			}else {
				builder.setAdapter(adapter, null);
			}
			// The corner radius is applied only when the builder's background is a
			// MaterialShapeDrawable; any other background keeps its own shape.
			Drawable background = builder.getBackground();
			if (background instanceof MaterialShapeDrawable) {
				((MaterialShapeDrawable)background).setCornerSize(context.getResources().getDimension(R.dimen.libs_rc_radius_big));
			}

			AlertDialog alertDialog = builder.create();
			AdapterView listView = alertDialog.getListView();
			// The null check covers a dialog that was built with a message and no adapter.
			if (listView != null) {
				listView.setOnItemClickListener((parent,
				                                 view,
				                                 position,
				                                 id) -> {
					alertDialog.dismiss();
					// position can index queryThemeData directly because the adapter was built on
					// that same list.
					listener.event(EVENT_CHANGE_TO_GO, -1, -1, queryThemeData.get(position));
				});
			}
			alertDialog.show();
		}

	}

	/**
	 * Each resolved activity becomes a ThemeData of its icon, label and package. A package that
	 * answers several queries is kept once, at the place of its first query. requireNonNull throws
	 * if the icon or the package name is null.
	 */
	private static void addThemes(PackageManager pm, ITheme theme, ArrayList<ThemeData> list, List<? extends ResolveInfo> app) {
		ResolveInfo resolveInfo;
		Iterator<? extends ResolveInfo> iterator = app.iterator();
		while (iterator.hasNext()) {
			resolveInfo = iterator.next();
			Drawable drawable = resolveInfo.loadIcon(pm);
			String libsName = resolveInfo.loadLabel(pm).toString();
			String packageName = resolveInfo.activityInfo.packageName;
			ThemeData themeData = new ThemeData(Objects.requireNonNull(drawable), libsName, Objects.requireNonNull(packageName));
			if (!theme.contains(list, themeData)) {
				list.add(themeData);
			}
		}
	}

	/**
	 * Compares by package name only, with a linear scan, so filling the list takes time quadratic
	 * in the number of query results.
	 */
	private final boolean contains(ArrayList<ThemeData> list, ThemeData data) {
		Iterator<ThemeData> iterator = list.iterator();
		while (iterator.hasNext()) {
			ThemeData item = iterator.next();
			if (KotlinIntrinsics.areEqual(item.getPackageName(), data.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	public final ArrayList<ThemeData> queryThemePacks(Context context) {
		if (type != TYPE_EDIT_ICON){
			return new ArrayList<>();
		}
		PackageManager pm = context.getPackageManager();
		// Query order sets list order: the three action queries run first, then the two
		// MAIN-with-category queries.
		ArrayList<ThemeData> result = new ArrayList<>(5);

		Intent goIntent = new Intent(GO_THEME_ACTION);
		List<ResolveInfo> goResult = pm.queryIntentActivities(goIntent, PackageManager.PERMISSION_GRANTED);
		addThemes(pm, this, result, goResult);

		Intent adwIntent = new Intent(ADW_LAUNCHER_THEME_ACTION);
		List<ResolveInfo> adwResult = pm.queryIntentActivities(adwIntent, PackageManager.PERMISSION_GRANTED);
		addThemes(pm, this, result, adwResult);

		//for kk
		Intent oplusIntent = new Intent(KK_LAUNCHER_THEME_ACTION);
		List<ResolveInfo> oplusResult = pm.queryIntentActivities(oplusIntent, PackageManager.PERMISSION_GRANTED);
		addThemes(pm, this, result, oplusResult);

		Intent nIntent = new Intent("android.intent.action.MAIN").addCategory(N_LAUNCHER_THEME_CATEGORY);
		List<ResolveInfo> nResult = pm.queryIntentActivities(nIntent, PackageManager.PERMISSION_GRANTED);
		addThemes(pm, this, result, nResult);

		Intent mIntent = new Intent("android.intent.action.MAIN").addCategory(M_LAUNCHER_THEME_CATEGORY);
		List<ResolveInfo> mResult = pm.queryIntentActivities(mIntent, PackageManager.PERMISSION_GRANTED);
		addThemes(pm, this, result, mResult);

		return  result;
	}

	/**
	 * Callback for dialog choices; the only call in this class passes -1 for both int values.
	 */
	public interface  EventListener{
		void event(int eventCode, int value1, int value2, Object object);
	}

	/**
	 * Holder for one pack's icon, label and package name. The package name is the only field that
	 * contains compares.
	 */
	public static final class ThemeData {
		public static final int $stable = 8;
		private final Drawable appIcon;
		private final String appName;
		private final String packageName;

		public ThemeData(Drawable appIcon, String appName, String packageName) {
			super();
			this.appIcon = appIcon;
			this.appName = appName;
			this.packageName = packageName;
		}

		public final Drawable getAppIcon(){
			return this.appIcon;
		}

		public final String getAppName(){
			return this.appName;
		}

		public final String getPackageName(){
			return this.packageName;
		}
	}

	public static final class Companion {
		private Companion() {

		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

	}

	/**
	 * Binds each ThemeData to a libs_edit_icon_select_icon_from_locad row that has a text view and
	 * an icon view.
	 */
	public static final class QueryLauncherThemeAdapter extends ArrayAdapter<ThemeData> {
		private final LayoutInflater inflater;

		public QueryLauncherThemeAdapter(Context context, List<ThemeData> list, LayoutInflater inflater) {
			super(context, R.layout.libs_edit_icon_select_icon_from_locad, list);
			this.inflater = inflater;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (convertView == null) {
				// A new row is inflated only when no convertView is passed in; otherwise the
				// passed row is reused.
				view = inflater.inflate(R.layout.libs_edit_icon_select_icon_from_locad, null, false);
			}

			ThemeData item = this.getItem(position);
			if (item == null) {
				return view;
			} else {
				((TextView)view.findViewById(R.id.text)).setText(item.getAppName());
				ImageView imageView = view.findViewById(R.id.icon);
				// The icon is cleared first, so a reused row does not keep the previous item's
				// image when the new icon is not shown.
				imageView.setImageDrawable(null);

				try {
					Drawable drawable = item.getAppIcon();
					BitmapDrawable bitmapDrawable = null;
					// Only a BitmapDrawable whose bitmap is not recycled is displayed. Any other
					// Drawable type leaves the icon blank, and an exception during the check is
					// swallowed with the same result.
					if (drawable instanceof BitmapDrawable) {
						bitmapDrawable = (BitmapDrawable) drawable;
					}

					if (bitmapDrawable != null && !bitmapDrawable.getBitmap().isRecycled()) {
						imageView.setImageDrawable(item.getAppIcon());
					}
				} catch (Exception ignored) {
				}

				return view;
			}

		}
	}
}
