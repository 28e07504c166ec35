/*
 * Supplies ShapeView with a ring of 6 to 20 app slots spaced evenly around a circle, building each
 * slot's view and its position. ShapeView reads getItemCount, getItem and getPointPosition after
 * setCount, setModle, setWidgetId, setAppNameVisible and setData have fixed the state. Positions
 * are worked out from count on each call rather than read from a table, so each count gets its own
 * even spacing. One shared click listener maps a view id back to its slot and either opens app
 * selection or launches the app in the view tag.
 */
package com.sp.customwidget.freestyle.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.DisplayMetrics;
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
import unnamed.ViewUtils2;

public class RingShapeTemplate implements ShapeView.ShapeTemplate {

	private Context context;
	private int count;
	private int screenWidth;

	private boolean appNameVisible = false;
	private List<AppInfo> appInfoList;

	private List<FreeStyleAppInfo> list = new ArrayList<FreeStyleAppInfo>();
	private int modle = EditMODLE;
	private int widgetId;

	/**
	 * Shared by all icons, so one press blocks the press animation on every icon until 100 ms
	 * after release; the context must be an Activity for the handler lookup.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		private boolean isEnableDown = true;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			View iconLayout = (View) v.findViewById(R.id.icon);
			if (iconLayout != null) {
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
			// Not consuming the touch lets the click listener handle the same gesture.
			return false;
		}
	};

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The id was set to the slot index in getItem.
			int pos = v.getId();
			switch (modle) {
			case EditMODLE:
				AppsSelectActivity.startWidgetSelect(context, widgetId, pos,
						"com.sp.customwidget.ACTION_FREE_STYLE_SETTING_CHANGE", (ArrayList) list, count);
				break;
			case SHOWMODLE:
				ComponentName component = (ComponentName) v.getTag();
				// Only the add placeholder has no tag, so in show mode an empty slot leads to app
				// selection and a filled one launches its app.
				if (component == null) {
					AppsSelectActivity
							.startWidgetSelect(
									context,
									widgetId,
									pos,
									"com.sp.customwidget.ACTION_FREE_STYLE_WIDGET_CHANGE",
									(ArrayList) list, count);
				} else {
					Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(Intent.ACTION_MAIN);
					intent.setComponent(component);
					try {
						// Any launch failure is swallowed, so tapping an app that cannot be
						// started does nothing.
						context.startActivity(intent);
					} catch (Exception e) {
					}
				}
				break;
			default:
				break;
			}
		}
	};

	public RingShapeTemplate(Context context) {
		this.context = context;
		this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		LauncherModel model = LauncherAppState.getInstance(context).model;
		// Slots resolve their apps against this cloned list; it is refilled from the package
		// manager only when the model has no apps yet.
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
			// Guest mode hides the components listed in the hidden-app string; otherwise nothing
			// is filtered.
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
				// The trailing ';' makes a match end at an entry boundary, so a component whose
				// name merely starts with a hidden one is still shown.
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
		// The ring has no table, so these bounds are the only limits on count.
		return 20;
	}

	@Override
	public int getMinItemCount() {
		return 6;
	}

	/**
	 * 创建应用图标视图，找不到应用时返回 null
	 */
	private View createAppIcon(ComponentName cn) {
		AppInfo ai = null;
		for (AppInfo info : appInfoList) {
			if (info.componentName.equals(cn)) {
				ai = info;
				break;
			}
		}
		if (ai == null)
			return null;
		View view = null;
		switch (modle) {
		case EditMODLE:
			view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
			break;
		case SHOWMODLE:
			view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
			break;
		default:
			break;
		}
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		TextView title = (TextView) view.findViewById(R.id.title);
		icon.setImageBitmap(ai.icon);
		view.setOnTouchListener(touchListener);
		if (appNameVisible) {
			title.setText(ai.title);
		} else {
			title.setVisibility(View.GONE);
		}
		view.setTag(cn);
		return view;
	}

	@Override
	public ShapeView.PointPosition getPointPosition(int index, View v) {
		// Circle centre and radius both come from the screen width; ShapeView later scales them to
		// the view. With screenWidth 1080, ox is 540.
		int ox = screenWidth / 2;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float density = dm.density;
		// With screenWidth 1080 the radius is (int)(1080 / 2.5) = 432.
		int or = (int) ((float) screenWidth / 2.5f);
		// Floating-point division keeps the steps even, so a count of 7 gives about 51.43 degrees
		// per step.
		double angle = 360.0 / getItemCount();
		// Subtracting 90 degrees starts index 0 where cos is 0, so its x equals the centre x.
		// Example with count 6: angle is 60, index 1 gives -30 degrees, and x = (int)(540 + 432 *
		// 0.866) = 914.
		double radian = (index * angle - 90) * (Math.PI / 180);
		int x = (int) (ox + or
				* Math.cos(radian));
		// Unlike x, which uses cos directly, y comes from ViewUtils2.sineWave given the radian,
		// the radius and the centre.
		int y = (int) ViewUtils2.sineWave(radian,
				or, ox);
		return new ShapeView.PointPosition(x, y);
	}

	@Override
	public int getItemCount() {
		return count;
	}

	@Override
	public View getItem(int index) {
		int itemSize = 0;
		// Slot size follows the mode; an unknown mode leaves it at 0.
		switch (modle) {
		case EditMODLE:
			itemSize = context.getResources().getDimensionPixelSize(
					R.dimen.kk_freewidget_add_itrm_size);
			break;
		case SHOWMODLE:
			itemSize = context.getResources().getDimensionPixelSize(
					R.dimen.app_icon_size);
			break;
		default:
			break;
		}
		for (FreeStyleAppInfo freeStyleAppInfo : list) {
			if (freeStyleAppInfo.getPosition() == index) {
				ComponentName component = freeStyleAppInfo.getComponentName();
				// Returns null when the stored component has no entry in appInfoList; ShapeView
				// then puts in a bare View.
				View appIcon = createAppIcon(component);
				if (appIcon == null)
					return null;
				// The fixed width keeps icons aligned, and the wrapped height leaves room for the
				// title.
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemSize,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				appIcon.setLayoutParams(params);
				appIcon.setOnClickListener(listener);
				appIcon.setId(index);
				return appIcon;
			}
		}
		// Slots with no stored app get the add placeholder, sized square and left without a tag.
		View view = View
				.inflate(context, R.layout.freestyle_widget_additem, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemSize,
				itemSize);
		view.setLayoutParams(params);
		view.setOnClickListener(listener);
		view.setId(index);
		return view;
	}

	@Override
	public void setCount(int count) {
		// Changing count moves every slot, since getPointPosition divides 360 by it; the views
		// rebuild only when ShapeView.onDataChange runs.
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
		// Stores the caller's list reference; the click listener hands this same list to app
		// selection.
		this.list = list;
	}

	@Override
	public int getGradeCount() {
		return 14;
	}

	@Override
	public int getCode() {
		// Each template returns its own code; HeartShapeTemplate returns 102.
		return 101;
	}

}
