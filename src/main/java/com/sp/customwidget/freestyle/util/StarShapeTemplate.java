/*
 * Builds the child views of a star-layout free-style widget and places them at ten fixed points
 * along a star outline. The constructor loads the app list once. The setters supply assignments,
 * mode, count, widget id and label visibility, and getItem turns each position into an app icon or
 * an add placeholder. Both the minimum and maximum item counts are 10, and getPointPosition
 * divides the outline by that maximum rather than by count. Clicks open the app picker or launch
 * the assigned app depending on modle, and one shared touch listener animates presses.
 */
package com.sp.customwidget.freestyle.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.PathParser;

import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;
import com.sp.launcher.appselect.AppsSelectActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.LauncherAppState;
import unnamed.LauncherUtils;
import unnamed.LauncherAppsCompat;

public class StarShapeTemplate implements ShapeView.ShapeTemplate {
	 /**
	  * Public so StarShapeTouchListener can load animations and reach the Activity window through
	  * it.
	  */
	 public Context context;

	private int[][][] data = {
			{ { 6, 2 }, { 8, 1 }, { 10, 0 }, { 12, 1 }, { 12, 4 }, { 10, 6 },
					{ 8, 8 }, { 6, 10 }, { 4, 8 }, { 2, 6 }, { 0, 4 }, { 0, 1 },
					{ 2, 0 }, { 4, 1 } },
			{ { 6, 3 }, { 8, 1 }, { 11, 2 }, { 12, 4 }, { 11, 6 }, { 9, 8 },
					{ 6, 10 }, { 3, 8 }, { 1, 6 }, { 0, 4 }, { 1, 2 }, { 4, 1 } } };
	private boolean appNameVisible = false;

	private List<FreeStyleAppInfo> list = new ArrayList<FreeStyleAppInfo>();

	/**
	 * 0 selects the edit layouts and makes every click open the picker; 1 selects the show layouts
	 * and launches assigned apps.
	 */
	private int modle = 0;

	public int count;

	public int screenWidth;
	private List<AppInfo> appInfoList;
	/**
	 * One listener for all icons, so they share a single press flag.
	 */
	private View.OnTouchListener touchListener = new StarShapeTouchListener(
			StarShapeTemplate.this);
	private int widgetId;

	public StarShapeTemplate(Context context) {
		this.context = context;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		final LauncherModel model = LauncherAppState.getInstance(context).model;

		// Works from a clone of the model's app list, falling back to a package-manager query only
		// when the clone is empty.
		appInfoList = (ArrayList<AppInfo>) model.allAppsList.apps.clone();
		if (appInfoList.size() == 0) {
			createAppInfoList(model, context);
		}
	}

	public static List getList(StarShapeTemplate selfObj) {
		return selfObj.list;
	}

	public static int getModle(StarShapeTemplate selfObj) {
		return selfObj.modle;
	}

	public static int getWidgetId(StarShapeTemplate selfObj) {
		return selfObj.widgetId;
	}

	/**
	 * Returns null when the component is not in appInfoList; the tag set at the end lets the click
	 * listener tell an app icon from the placeholder.
	 */
	private View createAppIcon(ComponentName componentName) {
		AppInfo tmp = null;
		for (AppInfo temp : appInfoList) {
			if (temp.componentName.equals(componentName)) {
				tmp = temp;
				break;
			}
		}
		if (tmp == null) {
			return null;
		}

		View v = null;
		switch (modle) {
		case 0:
			v = View.inflate(context,
					R.layout.freestyle_widget_shapetemplate_app_item_editmodle,
					null);
			break;
		case 1:
			v = View.inflate(context,
					R.layout.freestyle_widget_shapetemplate_app_item_showmodel,
					null);
			break;
		default:
			break;
		}
		ImageView icon = (ImageView) v.findViewById(R.id.icon);
		TextView title = (TextView) v.findViewById(R.id.title);
		icon.setImageBitmap(tmp.icon);
		v.setOnTouchListener(touchListener);
		if (appNameVisible) {
			title.setText(tmp.title);
		} else {
			title.setVisibility(View.GONE);
		}
		v.setTag(componentName);
		return v;
	}

	/**
	 * Adds each launcher activity's AppInfo, except in guest mode when the hidden-apps string
	 * lists the activity as its flattened component name plus a semicolon.
	 */
	private void createAppInfoList(final LauncherModel model, Context context) {
		PackageManager manager = context.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> apps = manager
				.queryIntentActivities(mainIntent, 0);
		if (apps != null && !apps.isEmpty()) {
			final boolean isGuestMode = Launcher.isGuestMode;
			String guestModeHiddenApps = null;
			if (isGuestMode) {
				guestModeHiddenApps = LauncherUtils.getGuestModeHiddenApps(context);
			}
			for (int i = 0; i < apps.size(); i++) {
				ResolveInfo resolveInfo = (ResolveInfo) apps.get(i);
				ComponentName componentName = new ComponentName(
						resolveInfo.activityInfo.applicationInfo.packageName,
						resolveInfo.activityInfo.name);
				final String flattenedComponentName = componentName
						.flattenToString();
				// hidden apps are stored as "component;" entries
				if (guestModeHiddenApps == null
						|| !guestModeHiddenApps.contains(flattenedComponentName
								+ ";")) {
					appInfoList.add(new AppInfo(resolveInfo, model.iconCache));
				}
			}
		}
	}

	@Override
	public int getCode() {
		return 104;
	}

	@Override
	public int getGradeCount() {
		return 1;
	}

	@Override
	public View getItem(int position) {
		int width = 0;
		switch (modle) {
		case 0:
			width = context.getResources().getDimensionPixelSize(
					R.dimen.kk_freewidget_add_itrm_size);
			break;
		case 1:
			width = context.getResources().getDimensionPixelSize(
					R.dimen.app_icon_size);
			break;
		default:
			break;
		}
		// The first matching position wins; a missing app returns null instead of falling back,
		// and unassigned positions get the untagged add placeholder sized width by width.
		for (FreeStyleAppInfo freeStyleAppInfo : list) {
			if (freeStyleAppInfo.getPosition() == position) {
				View v = createAppIcon(freeStyleAppInfo.getComponentName());
				if (v == null) {
					return null;
				}
				v.setLayoutParams(new ViewGroup.LayoutParams(width,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				v.setOnClickListener(listener);
				// The position stored as the view id is what the click listener sends to the
				// picker.
				v.setId(position);
				return v;
			}
		}
		View v = View.inflate(context, R.layout.freestyle_widget_additem, null);
		v.setLayoutParams(new ViewGroup.LayoutParams(width, width));
		v.setOnClickListener(listener);
		v.setId(position);
		return v;
	}

	@Override
	public int getItemCount() {
		return count;
	}

	@Override
	public int getMaxItemCount() {
		return 10;
	}

	/**
	 * Minimum and maximum are both 10, so the star holds exactly ten slots.
	 */
	@Override
	public int getMinItemCount() {
		return 10;
	}

	@Override
	public ShapeView.PointPosition getPointPosition(int i, View childView) {
		int width = childView.getWidth();
		int height = childView.getHeight();
		int sideLength = Math.min(width, height);

		RectF rect = new RectF(0, 0, sideLength, sideLength);
		rect.offset((width - sideLength) >> 1, (height - sideLength) >> 1);
		rect.inset(sideLength * 0.2f, sideLength * 0.2f);

		// star outline drawn in a 100x100 box, scaled to the centered square
		float f2 = sideLength / 100.0f;
		Path path2 = PathParser
				.createPathFromPathData("M8.14,40.08 L28.44, 60.13 L23.92, 90.13 L49.91, 76.03 L76.16, 90.26 L71.38, 60.77 L91.94, 40.73 L62.97, 36.72 L49.78, 9.69 L36.98, 35.82 Z");

		// Scale is applied first and the translation afterwards, so the offset is in view pixels:
		// a 200x100 view gives sideLength 100, scale 1 and a shift of (50,0), centring the star
		// horizontally.
		Matrix m = new Matrix();
		m.setScale(f2, f2);
		m.postTranslate((width - sideLength) >> 1, (height - sideLength) >> 1);
		path2.transform(m);

		PathMeasure measure = new PathMeasure(path2, true);
		float length = measure.getLength();
		// Divides by getMaxItemCount, not count, so slot i sits at i tenths of the outline; i=5 is
		// halfway round from the path's start point.
		float distance = i * 1.0f / getMaxItemCount() * length;

		float[] pos = new float[2];
		float[] tan = new float[2];
		measure.getPosTan(distance, pos, tan);
		return new ShapeView.PointPosition((int) pos[0], (int) pos[1]);
	}

	@Override
	public void setAppNameVisible(boolean visible) {
		this.appNameVisible = visible;
	}

	@Override
	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public void setData(List<FreeStyleAppInfo> list) {
		this.list = list;
	}

	@Override
	public void setModle(int modle) {
		this.modle = modle;
	}

	@Override
	public void setWidgetId(int widgetId) {
		this.widgetId = widgetId;
	}
	
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Mode 0 always opens the picker with the setting-change action; in mode 1 an untagged
			// view opens it with the widget-change action, and a tagged one launches that
			// component.
			final int id = v.getId();
			switch (modle) {
			case 0:
				AppsSelectActivity.startWidgetSelect(StarShapeTemplate.this.context, widgetId, id,
						"com.sp.customwidget.ACTION_FREE_STYLE_SETTING_CHANGE",
						(ArrayList) list, count);
				break;
			case 1:
				ComponentName componentName = (ComponentName) v.getTag();
				if (componentName == null) {
					AppsSelectActivity.startWidgetSelect(StarShapeTemplate.this.context, widgetId, id,
							"com.sp.customwidget.ACTION_FREE_STYLE_WIDGET_CHANGE",
							(ArrayList) list, count);
				} else {
					Intent mainIntent = new Intent();
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mainIntent.setAction(Intent.ACTION_MAIN);
					mainIntent.setComponent(componentName);
					// Only ActivityNotFoundException is caught; other launch failures propagate.
					try {
						StarShapeTemplate.this.context.startActivity(mainIntent);
					} catch (ActivityNotFoundException e) {
						// The assigned app is no longer installed; nothing to launch.
					}
				}
				break;
			default:
				break;
			}
		}
	};
}
