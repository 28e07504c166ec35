/*
 * Builds the child views of a square-layout free-style widget and places them evenly around a
 * square outline. The constructor loads the app list once. setData, setModle, setCount,
 * setWidgetId and setAppNameVisible then configure the instance, and getItem turns each position
 * into an app icon or an add placeholder. getPointPosition spreads items over the square by the
 * count from setCount. Clicks either open the app picker with the current assignments or launch
 * the assigned app, depending on modle, while one shared touch listener animates presses.
 */
package com.sp.customwidget.freestyle.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;
import com.sp.launcher.appselect.AppsSelectActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.LauncherAppState;
import unnamed.LauncherUtils;

public class SquareShapeTemplate implements ShapeView.ShapeTemplate {
	private boolean appNameVisible = false;

	/**
	 * 0 selects the edit layouts and makes every click open the picker; 1 selects the show layouts
	 * and launches assigned apps; any other value leaves item width at 0.
	 */
	private int modle = 0;

	private int count;

	private Context context;

	private int widgetId;

	private List<FreeStyleAppInfo> list = new ArrayList<FreeStyleAppInfo>();

	private int screenWidth;
	private List<AppInfo> appInfoList;
	/**
	 * A single listener serves every icon, so its press flag is shared by all icons of this
	 * template.
	 */
	private View.OnTouchListener touchListener = new SquareShapeTouchListener(
			SquareShapeTemplate.this);

	public SquareShapeTemplate(Context context) {
		this.context = context;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		final LauncherModel model = LauncherAppState.getInstance(context).model;

		// Uses a clone of the launcher model's app list and queries the package manager only when
		// that clone is empty.
		appInfoList = (ArrayList<AppInfo>) model.allAppsList.apps.clone();

		if (appInfoList.size() == 0) {
			createAppInfoList(model, context);
		}
	}

	/**
	 * Adds one AppInfo per activity handling MAIN with the LAUNCHER category; in guest mode an
	 * activity is skipped when the hidden-apps string contains its flattened component name
	 * followed by a semicolon.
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

	/**
	 * Finds the app by a linear scan on component; an app not in appInfoList gives null, so
	 * getItem returns no view for that slot. The component is set as the tag, which the click
	 * listener uses to choose launching over picking.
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
		// The first entry with a matching position wins; unassigned positions fall through to the
		// add placeholder, which gets no tag, so in mode 1 a click on it opens the picker.
		for (FreeStyleAppInfo freeStyleAppInfo : list) {
			if (freeStyleAppInfo.getPosition() == position) {
				View v = createAppIcon(freeStyleAppInfo.getComponentName());
				if (v == null) {
					return null;
				}
				v.setLayoutParams(new ViewGroup.LayoutParams(width,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				v.setOnClickListener(listener);
				// The id carries the position to the click listener, which hands it to the picker.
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
	public ShapeView.PointPosition getPointPosition(int i, View childView) {
		Path path = new Path();
		int width = childView.getWidth();
		int height = childView.getHeight();
		// Example: a 200x100 view gives sideLength 100 and offset (50,0), then inset 20 gives the
		// rect (70,20)-(130,80) with perimeter 240; with count 4, i=0 lands at (70,20) and i=1 at
		// (130,20), since addRect clockwise starts at the top-left corner.
		int sideLength = Math.min(width, height);
		RectF rect = new RectF(0, 0, sideLength, sideLength);
		rect.offset((width - sideLength) >> 1, (height - sideLength) >> 1);
		rect.inset(sideLength * 0.2f, sideLength * 0.2f);
		path.addRect(rect, Path.Direction.CW);
		PathMeasure measure = new PathMeasure(path, true);
		// count must be set before layout; a count of 0 makes the distance non-finite.
		float length = measure.getLength();
		// items are spread evenly along the square outline
		float distance = i * 1.0f / getItemCount() * length;

		float[] pos = new float[2];
		float[] tan = new float[2];
		measure.getPosTan(distance, pos, tan);
		return new ShapeView.PointPosition((int) pos[0], (int) pos[1]);
	}

	@Override
	public int getItemCount() {
		return count;
	}

	@Override
	public int getMinItemCount() {
		return 4;
	}

	@Override
	public int getMaxItemCount() {
		return 12;
	}

	@Override
	public int getGradeCount() {
		return 2;
	}

	@Override
	public int getCode() {
		return 103;
	}

	@Override
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Reads the position back from the view id and passes it, with the widget id, the assignment
	 * list and count, to the picker; the two action strings separate edits made in mode 0 from
	 * picks made from an empty slot in mode 1.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			final int id = v.getId();
			switch (modle) {
			case 0:
				AppsSelectActivity.startWidgetSelect(context, widgetId, id,
						"com.sp.customwidget.ACTION_FREE_STYLE_SETTING_CHANGE",
						(ArrayList) list, count);
				break;
			case 1:
				ComponentName componentName = (ComponentName) v.getTag();
				if (componentName == null) {
					AppsSelectActivity.startWidgetSelect(context, widgetId, id,
							"com.sp.customwidget.ACTION_FREE_STYLE_WIDGET_CHANGE",
							(ArrayList) list, count);
				} else {
					Intent mainIntent = new Intent();
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mainIntent.setAction(Intent.ACTION_MAIN);
					mainIntent.setComponent(componentName);
					// Any failure to start the activity is ignored, so the tap does nothing.
					try {
						context.startActivity(mainIntent);
					} catch (Exception e) {
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Static accessors let SquareShapeTouchListener reach the private context; the others expose
	 * the list, mode, count and widget id.
	 */
	public static Context getContext(SquareShapeTemplate selfObj) {
		return selfObj.context;
	}

	public static int getCount(SquareShapeTemplate selfObj) {
		return selfObj.count;
	}

	public static List getList(SquareShapeTemplate selfObj) {
		return selfObj.list;
	}

	public static int getModle(SquareShapeTemplate selfObj) {
		return selfObj.modle;
	}

	public static int getWidgetId(SquareShapeTemplate selfObj) {
		return selfObj.widgetId;
	}

	@Override
	public void setAppNameVisible(boolean visible) {
		this.appNameVisible = visible;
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

}
