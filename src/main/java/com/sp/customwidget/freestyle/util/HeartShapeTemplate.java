/*
 * Supplies ShapeView with a heart-shaped layout of 12 or 14 app slots, building each slot's view
 * and its position on a fixed grid. ShapeView reads getItemCount, getItem and getPointPosition
 * once the setters have fixed count, mode, widget id, name visibility and the slot list. getItem
 * turns the FreeStyleAppInfo whose position matches a slot into an icon view, or gives an add
 * placeholder. One click listener reads the slot index back from the view id and, by mode, either
 * opens app selection or launches the app held in the view tag.
 */
package com.sp.customwidget.freestyle.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class HeartShapeTemplate implements ShapeView.ShapeTemplate {
	public Context context;
	/**
	 * Number of slots shown; it picks the outline in getPointPosition and goes to app selection
	 * along with the list.
	 */
	public int count = 0;

	public int screenWidth;
	/**
	 * Points are column, row grid cells: data[0] is the 14-point outline and data[1] the 12-point
	 * one, matching getMaxItemCount and getMinItemCount. Columns run 0 to 12 and rows 0 to 10.
	 */
	private int data[][][] = 
		{
			//count=14
			{{6,2},{8,1},{10,0},{12,1},{12,4},{10,6},{8,8},{6,10},{4,8},{2,6},{0,4},{0,1},{2,0},{4,1}},
			//count=12
			{{6,3},{8,1},{11,2},{12,4},{11,6},{9,8},{6,10},{3,8},{1,6},{0,4},{1,2},{4,1}}
		};

	private boolean appNameVisible = false;
	private List<AppInfo> appInfoList;
	private List<FreeStyleAppInfo> list = new ArrayList<FreeStyleAppInfo>();
	private int modle = EditMODLE;
	private int widgetId;

	/**
	 * A single listener is shared by every icon, so isEnableDown gates the press animation across
	 * all of them. The context must be an Activity, because the up branch posts through its
	 * window's decor view handler.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		private boolean isEnableDown = true;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			View iconLayout = (View) v.findViewById(R.id.icon);
			if (iconLayout != null) {
				// The press animation plays only while isEnableDown is set, and the flag stays
				// cleared until 100 ms after the next up or cancel.
				if (event.getAction() == event.ACTION_DOWN && isEnableDown) {
					Animation downAnim = AnimationUtils.loadAnimation(context,
							R.anim.menu_customize_icon_down);
					downAnim.setFillAfter(true);
					iconLayout.startAnimation(downAnim);
					isEnableDown = false;
				} else if (event.getAction() == event.ACTION_UP
						|| event.getAction() == event.ACTION_CANCEL) {
					Animation upAnim = AnimationUtils.loadAnimation(context,
							R.anim.menu_customize_icon_up);
					upAnim.setFillAfter(true);
					// 100 毫秒后允许再次播放按下动画
					Runnable runnable = new Runnable() {

						@Override
						public void run() {
							isEnableDown = true;
						}
					};
					iconLayout.startAnimation(upAnim);
					((Activity) context).getWindow().getDecorView().getHandler()
							.removeCallbacks(runnable);
					((Activity) context).getWindow().getDecorView().getHandler()
							.postDelayed(runnable, 100);
				}
			}
			// Returning false leaves the event unconsumed, so the click listener still fires.
			return false;
		}
	};

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int pos = v.getId();
			switch (modle) {
			// In edit mode every slot, filled or not, opens app selection with the current list
			// and count.
			case EditMODLE:
				AppsSelectActivity.startWidgetSelect(context, widgetId, pos,"com.sp.customwidget.ACTION_FREE_STYLE_SETTING_CHANGE", (ArrayList)list,count);
				break;
			case SHOWMODLE:
				ComponentName component = (ComponentName) v.getTag();
				// A null tag marks the add placeholder from getItem; icons from createAppIcon
				// carry their ComponentName.
				if(component==null){
					AppsSelectActivity.startWidgetSelect(context, widgetId, pos,"com.sp.customwidget.ACTION_FREE_STYLE_WIDGET_CHANGE", (ArrayList)list,count);
				}else{
					Intent intent=new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(Intent.ACTION_MAIN);
					intent.setComponent(component);
					try {
						context.startActivity(intent);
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

	public HeartShapeTemplate(Context context) {
		this.context = context;
		this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		LauncherModel model = LauncherAppState.getInstance(context).model;
		// The template searches its own clone of the model's app list rather than the model's
		// list.
		appInfoList = (ArrayList<AppInfo>) model.allAppsList.data.clone();
		if (appInfoList.size() == 0) {// 如果应用信息为空，则重新加载
			createAppInfoList(model, context);
		}
	}

	private void createAppInfoList(LauncherModel model, Context context) {
		PackageManager packageManager = context.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> apps = packageManager.queryIntentActivities(
				mainIntent, 0);
		if (apps != null && !apps.isEmpty()) {
			String launcherHiddenApps = null;
			// Outside guest mode launcherHiddenApps stays null and every launcher activity is
			// kept.
			if (Launcher.isGuestMode) {
				launcherHiddenApps = LauncherUtils
						.getGuestModeHiddenApps(context);
			}

			for (int i = 0; i < apps.size(); i++) {
				ResolveInfo info = apps.get(i);
				ComponentName component = new ComponentName(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name);
				String strComponentName = component.flattenToString();
				// Each hidden entry ends in ';', so "pkg/pkg.Main;" hides pkg/pkg.Main but not
				// pkg/pkg.MainAlt.
				if (launcherHiddenApps == null
						|| !launcherHiddenApps.contains(strComponentName + ";")) {
					AppInfo info2 = new AppInfo(info, model.iconCache);
					appInfoList.add(info2);
				}
			}
		}
	}

	@Override
	public int getMaxItemCount() {
		return 14;
	}

	@Override
	public int getMinItemCount() {
		return 12;
	}

	/**
	 * 创建应用图标视图，找不到应用时返回 null
	 */
	private View createAppIcon(ComponentName cn) {
		AppInfo ai = null;
		for (AppInfo info : appInfoList) {
			if(info.componentName.equals(cn)){
				ai = info;
				break;
			}
		}
		if (ai == null)
			return null;
		View view = null;
		switch (modle) {
		case EditMODLE:
			view = View.inflate(
					context,
					R.layout.freestyle_widget_shapetemplate_app_item_editmodle,
					null);
			break;
		case SHOWMODLE:
			view = View
					.inflate(
							context,
							R.layout.freestyle_widget_shapetemplate_app_item_showmodel,
							null);
			break;
		default:
			break;
		}
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		TextView title = (TextView) view.findViewById(R.id.title);
		icon.setImageBitmap(ai.icon);
		view.setOnTouchListener(touchListener);
		// Hidden titles are GONE, so they take no layout space under the icon.
		if (appNameVisible) {
			title.setText(ai.title);
		} else {
			title.setVisibility(View.GONE);
		}
		view.setTag(cn);
		return view;
	}

	@Override
	public ShapeView.PointPosition getPointPosition(int index, View view) {
		int[] pos;
		// Counts of 12 or less use the 12-point outline and 13 or more the 14-point one; an index
		// past the chosen outline's end gets (0, 0).
		if (count < 13) {
			if (index >= 12) {
				return new ShapeView.PointPosition(0, 0);
			}
			pos = data[1][index];
		} else {
			if (index >= 14) {
				return new ShapeView.PointPosition(0, 0);
			}
			pos = data[0][index];
		}
		// Cells are shifted by one and scaled into a square one screen width wide: with
		// screenWidth 1080, point {6,2} gives x = 7*1080/14 = 540 and y = 3*1080/12 = 270.
		// Multiplying before dividing leaves integer rounding to the last step.
		return new ShapeView.PointPosition((pos[0] + 1) * screenWidth / 14,
				(pos[1] + 1) * screenWidth / 12);
	}

	@Override
	public int getItemCount() {
		return count;
	}

	@Override
	public View getItem(int index) {
		int itemSize=0;
		// Edit mode sizes slots with the add-item dimension and show mode with the launcher icon
		// size; any other mode leaves itemSize at 0.
		switch (modle) {
		case EditMODLE:
			itemSize = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
			break;
		case SHOWMODLE:
			itemSize = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
			break;
		default:
			break;
		}
		for (FreeStyleAppInfo freeStyleAppInfo : list) {
			if (freeStyleAppInfo.getPosition() == index) {
				ComponentName component = freeStyleAppInfo.getComponentName();
				View appIcon = createAppIcon(component);
				// A slot whose app is missing from appInfoList returns null, and ShapeView puts a
				// bare View there with no click listener.
				if (appIcon == null)
					return null;
				// Width is fixed at itemSize while height wraps, leaving room for the optional
				// title.
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemSize,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				appIcon.setLayoutParams(params);
				appIcon.setOnClickListener(listener);
				appIcon.setId(index);
				return appIcon;
			}
		}
		// With no entry for this index the slot becomes a square add placeholder with no tag, so a
		// show-mode click opens app selection.
		View view = View.inflate(context,R.layout.freestyle_widget_additem, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemSize,itemSize);
		view.setLayoutParams(params);
		view.setOnClickListener(listener);
		view.setId(index);
		return view;
	}

	@Override
	public void setCount(int count) {
		// The setters only store values; views change only when ShapeView.onDataChange rebuilds
		// them.
		this.count = count;

	}

	@Override
	public void setModle(int modle) {
		this.modle = modle;

	}

	@Override
	public void setWidgetId(int widgetId) {
		this.widgetId = widgetId;

	}

	@Override
	public void setAppNameVisible(boolean visible) {
		this.appNameVisible = visible;
	}

	@Override
	public void setData(List<FreeStyleAppInfo> list) {
		// The caller's list is kept itself, not copied, so later changes to it show up in getItem
		// and in what the click listener passes on.
		this.list = list;
	}

	@Override
	public int getGradeCount() {
		return 1;
	}

	@Override
	public int getCode() {
		return 102;
	}

}
