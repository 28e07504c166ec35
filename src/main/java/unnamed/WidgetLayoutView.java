/*
 * Wraps a WeatherWidgetView in a FrameLayout: the constructor inflates one of ten layouts into it
 * by style and wires its shortcut clicks, and applyConfig, called afterwards, writes dates,
 * countdowns, calendar grids, memory figures and images into that layout. Several fill-in methods
 * register a battery receiver through registerBattery, which keeps one receiver per code per
 * content view in a static map. Detaching unregisters them and keeps their codes, and attaching
 * registers those codes again. Many found views are stored in contentView fields, so each such
 * field holds what the last method to run put there. Dates and times are read once per call.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.slice.core.R;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * FrameLayout 容器，内部包含一个按样式填充的小部件视图（WeatherWidgetView）。
 */
public final class WidgetLayoutView extends FrameLayout {

    /**
     * Created once in the constructor and added as a child of this layout. The inflated layout,
     * the click targets and every field the fill-in methods set all live on this view, and it is
     * also the key under which its battery receivers are tracked.
     */
    public final WeatherWidgetView contentView;   // 内部内容视图

    // Battery receivers currently registered for each content view, by receiver code.
    private static final Map<WeatherWidgetView, Map<Integer, BroadcastReceiver>> batteryReceivers = new WeakHashMap<>();
    // Receiver codes released on detach, registered again on attach.
    private final List<Integer> detachedBatteryKinds = new ArrayList<>();

    /**
     * Registers a battery receiver of the given code for one content view and records it. A
     * receiver already registered for the same view and code is first removed from the map and
     * unregistered. So calling a loader twice, or re-attaching after applyConfig ran while
     * detached, leaves one receiver per code rather than two. Receivers of other codes for the
     * same view are left alone: kind 1 from setCalendar and kind 4 from loadImg5 can both be live
     * on one view.
     */
    private static void registerBattery(WeatherWidgetView view, Context ctx, int kind, IntentFilter filter) {
        // The inner map is created on first use for a view, so a view that never registered a
        // receiver has no entry at all; onDetachedFromWindow relies on that to skip views with
        // nothing to release.
        Map<Integer, BroadcastReceiver> byKind = batteryReceivers.get(view);
        if (byKind == null) {
            byKind = new HashMap<>();
            batteryReceivers.put(view, byKind);
        }
        BroadcastReceiver previous = byKind.remove(kind);
        if (previous != null) {
            // Unregistered on the context passed in. Every caller in this class passes
            // contentView.context, which is also the context onDetachedFromWindow unregisters
            // with.
            ctx.unregisterReceiver(previous);
        }
        BroadcastReceiver receiver = new BatteryReceiver(view, kind);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver, while
        // ACTION_BATTERY_CHANGED from the system still arrives. The map entry is written only
        // after registration returns, so a registration that throws leaves no entry that detach
        // would later try to unregister.
        ContextCompat.registerReceiver(ctx, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        byKind.put(kind, receiver);
    }

    /**
     * Restores the battery receivers released by the last detach. On the first attach the list is
     * empty and nothing is registered here, because receivers from applyConfig are registered
     * directly by the loaders.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each code gets a fresh filter and a fresh receiver through registerBattery. If a loader
        // already registered that code while the view was off screen, registerBattery replaces
        // that receiver instead of adding a second one.
        for (int kind : detachedBatteryKinds) {
            registerBattery(contentView, contentView.context, kind, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        // Cleared only after every code has been registered again, so a second attach with no
        // detach in between registers nothing.
        detachedBatteryKinds.clear();
    }

    /**
     * Releases every battery receiver this content view holds and keeps their codes for the next
     * attach. The whole inner map is removed from the static map first, so a second detach in a
     * row finds nothing and returns without touching the saved codes.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Map<Integer, BroadcastReceiver> byKind = batteryReceivers.remove(contentView);
        if (byKind == null) return;
        // The codes come out in HashMap order, not in the order the loaders registered them.
        // onAttachedToWindow registers each one on its own, so the order has no effect.
        for (Map.Entry<Integer, BroadcastReceiver> e : byKind.entrySet()) {
            contentView.context.unregisterReceiver(e.getValue());
            detachedBatteryKinds.add(e.getKey());
        }
    }

    /**
     * Builds the content view for one style: it fills in the name tables and context, inflates the
     * layout, attaches the click handlers found in that layout, adds the view as a child and asks
     * it to refresh. Only styles 1 to 10 inflate anything. For any other style the content view
     * stays empty, every findViewById below returns null, and each null check simply skips its
     * listener.
     */
    public WidgetLayoutView(Context context, int style) {
        super(context);
        this.contentView = new WeatherWidgetView(context);
        // Seven slots, all null here; nothing in this class fills them.
        this.contentView.dayIconViews = new ImageView[7];
        // Indexed by Calendar.MONTH, which runs from 0 for January to 11 for December, so
        // monthNames[month] needs no offset; setImg8 and setCalendar read it that way.
        this.contentView.monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July",
                "August", "September", "October", "November", "December"};
        // Sunday comes first so that Calendar.DAY_OF_WEEK minus one picks the right name, since
        // that field runs from 1 for Sunday to 7 for Saturday. A Wednesday gives 4, index 3,
        // "Wednesday", and the loaders that cut names to three letters show "Wed".
        this.contentView.dayNames = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
                "Saturday"};
        // applyConfig reads the context and style back from these fields, and the attach and
        // detach handlers use the same context for their receivers.
        this.contentView.context = context;
        this.contentView.widgetStyle = style;

        // 根据样式加载对应的布局资源
        switch (style) {
            // Each style from 1 to 10 inflates its own layout. Passing true as the third argument
            // attaches the inflated tree to contentView, which is what lets the findViewById calls
            // here and in the loaders reach its views.
            case 1:
                LayoutInflater.from(context).inflate(2131559129, this.contentView, true);
                break;
            case 2:
                LayoutInflater.from(context).inflate(2131559131, this.contentView, true);
                break;
            case 3:
                LayoutInflater.from(context).inflate(2131559133, this.contentView, true);
                break;
            case 4:
                LayoutInflater.from(context).inflate(2131559135, this.contentView, true);
                break;
            case 5:
                LayoutInflater.from(context).inflate(2131559137, this.contentView, true);
                break;
            case 6:
                LayoutInflater.from(context).inflate(2131559139, this.contentView, true);
                break;
            case 7:
                LayoutInflater.from(context).inflate(2131559141, this.contentView, true);
                break;
            case 8:
                LayoutInflater.from(context).inflate(2131559143, this.contentView, true);
                break;
            case 9:
                LayoutInflater.from(context).inflate(2131559145, this.contentView, true);
                break;
            case 10:
                LayoutInflater.from(context).inflate(2131559128, this.contentView, true);
                break;
        }

        // 设置各种视图引用和点击事件
        this.contentView.pictureSaveIcon = (ImageView) this.contentView.findViewById(2131364108);
        // The switch image, if the layout has one, gets its own listener type with code 11 and the
        // context, separate from the shortcut listeners below.
        ImageView ivSwitch = (ImageView) this.contentView.findViewById(2131364064);
        if (ivSwitch != null) {
            ivSwitch.setOnClickListener(new SwitchClickListener(11, this.contentView, context));
        }
        // Every style opens the same private preferences file, so values saved through it are
        // shared across styles.
        this.contentView.prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        // 以下是各个点击区域的监听器设置
        View viewById3 = this.contentView.findViewById(2131364099);
        // Each of these views gets its own code from 0 to 11. The code is the only thing that
        // differs between these WidgetSetShortcutClick instances.
        if (viewById3 != null) {
            // The codes do not follow the lookup order. The view looked up here gets 6, the next
            // ones get 9, 10 and 11, and only then come 0 to 5, 7 and 8, so change a code only
            // together with its view id.
            viewById3.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 6));
        }
        View viewById4 = this.contentView.findViewById(2131363120);
        if (viewById4 != null) {
            viewById4.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 9));
        }
        View viewById5 = this.contentView.findViewById(2131362222);
        if (viewById5 != null) {
            viewById5.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 10));
        }
        // This target is looked up through a library resource id rather than a numeric one.
        // setImg7, loadImg5, loadImg9View, loadImg10View and setDateAndCalendar load message
        // images into the same view.
        View viewById6 = this.contentView.findViewById(R.id.message);
        if (viewById6 != null) {
            viewById6.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 11));
        }
        View viewById7 = this.contentView.findViewById(2131362070);
        if (viewById7 != null) {
            viewById7.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 0));
        }
        View viewById8 = this.contentView.findViewById(2131362105);
        if (viewById8 != null) {
            viewById8.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 1));
        }
        View viewById9 = this.contentView.findViewById(2131363121);
        if (viewById9 != null) {
            viewById9.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 2));
        }
        View viewById10 = this.contentView.findViewById(2131362994);
        if (viewById10 != null) {
            viewById10.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 3));
        }
        View viewById11 = this.contentView.findViewById(2131362154);
        if (viewById11 != null) {
            viewById11.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 4));
        }
        View viewById12 = this.contentView.findViewById(2131363493);
        if (viewById12 != null) {
            viewById12.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 5));
        }
        View viewById13 = this.contentView.findViewById(2131362096);
        if (viewById13 != null) {
            viewById13.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 7));
        }
        View viewById14 = this.contentView.findViewById(2131362890);
        if (viewById14 != null) {
            viewById14.setOnClickListener(new WidgetSetShortcutClick(this.contentView, 8));
        }

        // 将内容视图添加到自身
        addView(this.contentView);

        // 初始刷新一次
        this.contentView.refreshWeather();
    }

    // 应用小部件配置
    public final void applyConfig(WidgetCfgBean config) {
        // The name tables, context and style come from the fields the constructor set, so
        // applyConfig must only be called on a fully constructed layout.
        String[] dayNames = this.contentView.dayNames;
        String[] monthNames = this.contentView.monthNames;
        Context ctx = this.contentView.context;
        int style = this.contentView.widgetStyle;

        // The style decides these two fills before config is looked at, so styles 3 and 10 get
        // their date text and battery receiver even when config is null. They can run alongside a
        // config loader: style 3 with type WidgetSet3 runs setCalendar and then loadImg3 on the
        // same view.
        if (style == 3) {
            WidgetLayoutView.setCalendar(this.contentView, ctx, style, monthNames, dayNames);
        } else if (style == 10) {
            WidgetLayoutView.setCalendarAndBattery(this.contentView, ctx, dayNames);
        }
        // Both null checks come before the switch because a switch on a null String throws
        // NullPointerException. A config whose type matches none of the cases is still stored in
        // widgetCfg, but no loader runs.
        if (config==null) return;
        if (config.getType() == null) return;
        // The style fills above run before this line and do not use widgetCfg. Every loader in the
        // switch passes it to WallpaperLoader, so it must be set first.
        contentView.widgetCfg = config;
        String type = config.getType();
        // String cases compare with equals, so the type must match exactly, including case:
        // "widgetset2" or "WidgetSet2 " selects nothing.
        switch (type) {
            case "WidgetSet1":
                // Handled on the content view itself. The return has the same effect as break
                // here, since nothing follows the switch.
                contentView.setupWidgetSet1();
                return;
            case "WidgetSet2":
                WidgetLayoutView.setDateAndCalendar(contentView, ctx);
                break;
            case "WidgetSet3":
                WidgetLayoutView.loadImg3(contentView, ctx);
                break;
            case "WidgetSet4":
                WidgetLayoutView.setDateTimeCalendar(contentView, ctx);
                break;
            case "WidgetSet5":
                WidgetLayoutView.loadImg5(contentView, ctx, dayNames);
                break;
            case "WidgetSet6":
                WidgetLayoutView.loadImg6(contentView, ctx);
                break;
            case "WidgetSet7":
                WidgetLayoutView.setImg7(contentView, ctx, dayNames);
                break;
            case "WidgetSet8":
                WidgetLayoutView.setImg8(contentView, ctx, dayNames, monthNames);
                break;
            case "WidgetSet9":
                WidgetLayoutView.loadImg9View(contentView, ctx, dayNames);
                break;
            case "WidgetSet10":
                WidgetLayoutView.loadImg10View(contentView, ctx);
                break;
        }
    }

    // 以下方法为静态工具方法，用于处理不同样式的显示逻辑。
    private static void loadImg6(WeatherWidgetView view, Context ctx) {
		// Fills the layout for type WidgetSet6: today's date, a calendar grid, available and total
		// memory in GiB, a battery receiver of code 5 and the images for each slot. The grid, the
		// date text view and both memory text views are used without null checks, so the layout
		// must contain them.
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// Year, one-based month and day joined by slashes with no zero padding: in year Y, month
		// index 2 and day 5 give "Y/3/5".
		String formattedDate = year + "/" + (month + 1) + "/" + day;

		// 日历视图
		GridView calendarView = (GridView) view.findViewById(2131362095);
		// The adapter is built with the view's own style, not the config type, so the grid follows
		// the layout chosen at construction.
		calendarView.setAdapter(new CalendarAdapter(ctx, view.widgetStyle));

		// 日期显示
		view.monthText = (TextView) view.findViewById(2131362268);
		view.monthText.setText(formattedDate);

		// 系统内存信息
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo meminfo = new ActivityManager.MemoryInfo();
		// getMemoryInfo fills the MemoryInfo passed in; both figures below are read from it in
		// bytes.
		am.getMemoryInfo(meminfo);
		view.availMemoryText = (TextView) view.findViewById(2131361806);
		view.totalMemoryText = (TextView) view.findViewById(2131361807);

		// 计算内存大小（约GB）
		double totalMem = (double) Math.round(((double) meminfo.totalMem / (1024 * 1024 * 1024)) * 10) / 10;
		double availMem = (double) Math.round(((double) meminfo.availMem / (1024 * 1024 * 1024)) * 10) / 10;
		// String.valueOf on a double keeps the decimal part, so a whole number such as 16 shows as
		// "16.0".
		view.availMemoryText.setText(String.valueOf(availMem));
		view.totalMemoryText.setText(String.valueOf(totalMem));

		// 电池电量监听
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
		// state right after it is registered. Every call to a loader replaces the receiver it
		// registered before for the same code.
		// The second BatteryReceiver argument is a per-layout code: 5 here, and 0, 7, 6, 4, 2 and
		// 1 in the other loaders.
		registerBattery(view, ctx, 5, filter);

		// 各种背景图片
		ImageView bgView = (ImageView) view.findViewById(2131364108);
		// Every slot below gets its image from WallpaperLoader with the same config and context,
		// keyed only by file name. One file name can feed slots in several loaders, as
		// widget_wallpaper.jpg does for the background slot.
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper.jpg", bgView);

		ImageView bgV2 = (ImageView) view.findViewById(2131362154);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_clock_digtal_bg_6.png", bgV2);

		ImageView pandV = (ImageView) view.findViewById(2131364064);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_widget_wallpaper6_1.png", pandV);

		ImageView widget6_5 = (ImageView) view.findViewById(2131362863);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_location_photo_6.png", widget6_5);

		ImageView cloud = (ImageView) view.findViewById(2131363896);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_cloud_test.png", cloud);

		ImageView battery = (ImageView) view.findViewById(2131362096);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_widget_wallpaper6_4.png", battery);

		// 天气图标
		ImageView sunny0 = (ImageView) view.findViewById(2131363684);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "sunny_0.png", sunny0);
		ImageView sunny1 = (ImageView) view.findViewById(2131363685);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "sunny_1.png", sunny1);
		ImageView sunny2 = (ImageView) view.findViewById(2131363686);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "sunny_2.png", sunny2);

		ImageView right_info = (ImageView) view.findViewById(2131364106);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_widget_wallpaper6_2.png", right_info);

		ImageView right_info2 = (ImageView) view.findViewById(2131364102);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_widget_wallpaper6_3.png", right_info2);
	}
	/**
	 * Fills the layout for type WidgetSet10 with images only. It registers no battery receiver
	 * itself; under style 10 the receiver comes from setCalendarAndBattery, which applyConfig runs
	 * first.
	 */
	private static void loadImg10View(WeatherWidgetView view, Context ctx) {
		// 背景
		ImageView upSource = (ImageView) view.findViewById(2131364108);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper.jpg", upSource);

		// 可选图片
		ImageView upSource2 = (ImageView) view.findViewById(2131362155);
		// Only this slot is null-checked; the other lookups pass whatever findViewById returns
		// straight to WallpaperLoader.
		if (upSource2 != null) {
			WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_widget_wallpaper10_1.png", upSource2);
		}

		// 电话背景
		ImageView viewE = (ImageView) view.findViewById(2131363120);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_phone_10.png", viewE);

		// 信息背景
		ImageView message = (ImageView) view.findViewById(R.id.message);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_messages_10.png", message);

		// 相机背景
		ImageView viewB = (ImageView) view.findViewById(2131362105);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_camera_10.png", viewB);

		ImageView viewU = (ImageView) view.findViewById(2131362994);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_widget_wallpaper10_5.png", viewU);

		// 照片背景
		ImageView viewC = (ImageView) view.findViewById(2131363121);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_photo_10.png", viewC);

		ImageView line = (ImageView) view.findViewById(2131364104);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_widget_wallpaper10_3.png", line);

		ImageView viewA1 = (ImageView) view.findViewById(2131364092);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_widget_wallpaper10_4.png", viewA1);

		ImageView boteW = (ImageView) view.findViewById(2131364106);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_widget_wallpaper10_2.png", boteW);

		// 电池背景
		ImageView battery = (ImageView) view.findViewById(2131362026);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_battery10_1.png", battery);
	}
	
	/**
	 * Fills the layout for type WidgetSet9: a short weekday name, month and day, the hours and
	 * minutes left until midnight, a battery receiver of code 0 and the slot images. The countdown
	 * is computed once from the clock at call time and does not advance on its own.
	 */
	private static void loadImg9View(WeatherWidgetView view, Context ctx, String[] dayNames) {
		Calendar c = Calendar.getInstance();
		int month = c.get(Calendar.MONTH); // 0-11
		int day = c.get(Calendar.DAY_OF_MONTH);
		int week = c.get(Calendar.DAY_OF_WEEK); // 1=周日,2=周一...7=周六
		// Month and day only, with spaces around the slash: month index 2 and day 5 give "3 / 5".
		String dateStr = (month + 1) + " / " + day;

		// 距离今天24:00还剩多少分钟
		int currentMinute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
		// Minutes since midnight are subtracted from 1440, and seconds are ignored. At 13:45 that
		// is 1440 - 825 = 615, shown as 10 and 15. Just after midnight it is the full 1440, shown
		// as 24 and 0, and at 23:59 it is 1, shown as 0 and 1.
		int remainingMinutes = 24 * 60 - currentMinute;
		int remainingHours = remainingMinutes / 60;
		int remainingMins = remainingMinutes % 60;

		view.remainingHoursText = (TextView) view.findViewById(2131363310);
		view.remainingMinutesText = (TextView) view.findViewById(2131363311);
		view.monthText = (TextView) view.findViewById(2131362268);
		view.weekdayText = (TextView) view.findViewById(2131364075);

		// 设置周文本（数组下标与 Calendar.DAY_OF_WEEK 对应时需转换）
		view.weekdayText.setText(dayNames[week - 1].substring(0, 3));
		view.monthText.setText(dateStr);

		view.remainingHoursText.setText(String.valueOf(remainingHours));
		view.remainingMinutesText.setText(String.valueOf(remainingMins));

		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerBattery(view, ctx, 0, filter);

		// 背景图加载
		ImageView pictureSaveIcon = (ImageView) view.findViewById(2131364108);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper.jpg", pictureSaveIcon);

		ImageView viewC = (ImageView) view.findViewById(2131362105);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_camera_9.png", viewC);

		ImageView viewE = (ImageView) view.findViewById(2131363493);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_settings_9.png", viewE);

		ImageView viewU = (ImageView) view.findViewById(2131363121);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_photo_9.png", viewU);

		ImageView message = (ImageView) view.findViewById(R.id.message);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_message_9.png", message);

		ImageView viewM = (ImageView) view.findViewById(2131362994);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_music_9.png", viewM);

		ImageView viewV2 = (ImageView) view.findViewById(2131364103);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_remain_times_9.png", viewV2);

		ImageView batteryo = (ImageView) view.findViewById(2131364106);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_battery9.png", batteryo);
	}
	
	/**
	 * Fills the layout for type WidgetSet8: full date, month name, day number and short weekday,
	 * nine image views kept on the content view for the battery display, a battery receiver of
	 * code 7 and the slot images. The four text views are used without null checks, so the layout
	 * must contain all of them.
	 */
	private static void setImg8(WeatherWidgetView view, Context ctx, String[] dayNames, String[] monthNames) {
		// 日期相关
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int weekday = calendar.get(Calendar.DAY_OF_WEEK);
		String dateStr = year + "/" + (month + 1) + "/" + day;

		// 初始化文本视图
		view.monthText = (TextView) view.findViewById(2131362268);
		view.dayText = (TextView) view.findViewById(2131362272);
		view.weekdayText = (TextView) view.findViewById(2131364075);
		view.monthNameText = (TextView) view.findViewById(2131362962);

		// 填充文本
		view.monthText.setText(dateStr);
		// monthNames is indexed with the 0-based Calendar month directly, so index 2 gives
		// "March". dayText shows the bare day of the month, such as "5".
		view.monthNameText.setText(monthNames[month]);
		view.dayText.setText(String.valueOf(day));
		view.weekdayText.setText(dayNames[weekday - 1].substring(0, 3));

		// 电池电量格: the nine bars BatteryReceiver kind 7 fills, from the first to the ninth
		view.firstSegmentIcon = (ImageView) view.findViewById(2131362015);
		view.secondSegmentIcon = (ImageView) view.findViewById(2131362017);
		view.sunIconView = (ImageView) view.findViewById(2131362018);
		view.moonIconView = (ImageView) view.findViewById(2131362019);
		view.cloudIconView = (ImageView) view.findViewById(2131362020);
		view.rainIconView = (ImageView) view.findViewById(2131362021);
		view.snowIconView = (ImageView) view.findViewById(2131362022);
		view.windIconView = (ImageView) view.findViewById(2131362023);
		view.fogIconView = (ImageView) view.findViewById(2131362024);
		ImageView batteryIcon = (ImageView) view.findViewById(2131362016);

		// 电池电量监听
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// The nine fields above are assigned before this call, so they are in place by the time
		// the sticky battery broadcast reaches the code 7 receiver.
		registerBattery(view, ctx, 7, filter);

		// 加载壁纸和控件背景
		ImageView backgroundImageView = (ImageView) view.findViewById(2131364108);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper.jpg", backgroundImageView);

		ImageView pand = (ImageView) view.findViewById(2131362155);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper8_2.png", pand);

		ImageView viewE = (ImageView) view.findViewById(2131363120);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_iphone_8.png", viewE);

		ImageView viewC = (ImageView) view.findViewById(2131363121);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_photo_8.png", viewC);

		ImageView viewU = (ImageView) view.findViewById(2131362154);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_clock_8.png", viewU);

		ImageView viewV = (ImageView) view.findViewById(2131362994);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_music_8.png", viewV);

		ImageView pand1 = (ImageView) view.findViewById(2131364091);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper8_1.png", pand1);

		ImageView batteryPrecentage = (ImageView) view.findViewById(2131364106);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper8_7.png", batteryPrecentage);

		ImageView iv4 = (ImageView) view.findViewById(2131364064);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper8_4.png", iv4);

		ImageView widget8_5 = (ImageView) view.findViewById(2131362863);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_location_photo_8.png", widget8_5);

		ImageView cloud = (ImageView) view.findViewById(2131363896);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_cloud_test.png", cloud);

		ImageView viewA = (ImageView) view.findViewById(2131362096);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper8_3.png", viewA);
	}

	/**
	 * Fills the layout for type WidgetSet7: a battery receiver of code 6, the full date and the
	 * full weekday name, then the slot images. Unlike most loaders, it registers the receiver
	 * before finding its text views, and it shows the weekday name uncut.
	 */
	private static void setImg7(WeatherWidgetView view, Context ctx, String[] dayNames) {
		
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int weekDay = cal.get(Calendar.DAY_OF_WEEK);
		String dateStr = year + "/" + (month + 1) + "/" + day;

		// 电池
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerBattery(view, ctx, 6, batteryFilter);

		view.weekdayText = (TextView) view.findViewById(2131364075);
		view.monthText = (TextView) view.findViewById(2131362268);
		view.monthText.setText(dateStr);
		// No substring here: a Wednesday (4) shows as "Wednesday", where loadImg9View would show
		// "Wed".
		view.weekdayText.setText(dayNames[weekDay - 1]);

		//背景
		ImageView backgroundImageView = (ImageView) view.findViewById(2131364108);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper.jpg", backgroundImageView);
		ImageView viewD = (ImageView) view.findViewById(2131362155);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_clock_digtal_bg_7.png", viewD);
		ImageView viewE = (ImageView) view.findViewById(2131363120);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_phone_7.png", viewE);
		ImageView message = (ImageView) view.findViewById(R.id.message);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_messages_7.png", message);
		ImageView viewH = (ImageView) view.findViewById(2131362222);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_contacts_7.png", viewH);
		ImageView viewB = (ImageView) view.findViewById(2131362070);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_browser_7.png", viewB);
		ImageView widget7_1 = (ImageView) view.findViewById(2131362494);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_image_flower_7.png", widget7_1);
		ImageView viewC = (ImageView) view.findViewById(2131362105);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_camera_7.png", viewC);
		ImageView viewF = (ImageView) view.findViewById(2131364106);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_power_bg_7.png", viewF);
		ImageView viewJ = (ImageView) view.findViewById(2131363493);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_settings_7.png", viewJ);
		ImageView positionOrAddButton = (ImageView) view.findViewById(2131362096);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_calendar_7.png", positionOrAddButton);
	}

	/**
	 * Fills the layout for type WidgetSet5: month and day, the full weekday name, the time left
	 * until midnight as one string, a battery receiver of code 4, and images for the slots, the
	 * twenty teacup files and the twelve rabbit files.
	 */
	private static void loadImg5(WeatherWidgetView view, Context ctx, String[] dayNames) {
		Calendar cal = Calendar.getInstance();
		cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int weekDay = cal.get(Calendar.DAY_OF_WEEK);
		// Month and day joined by a dot: month index 2 and day 5 give "3.5".
		String dateStr = (month + 1) + "." + day;

		// 计算剩余时间：目标是当天 24:00
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		// Same countdown as loadImg9View, but as one string. At 18:20 it is 1440 - 1100 = 340
		// minutes, shown as "5h 40m"; at midnight it shows "24h 0m".
		int totalMinutesRemaining = 24 * 60 - (hour * 60 + minute);
		int remainingHours = totalMinutesRemaining / 60;
		int remainingMinutes = totalMinutesRemaining % 60;
		String timeLeft = remainingHours + "h " + remainingMinutes + "m";

		// 日期显示
		view.monthText = (TextView) view.findViewById(2131362268);
		view.weekdayText = (TextView) view.findViewById(2131364075);
		view.summaryText = (TextView) view.findViewById(2131363312);

		view.weekdayText.setText(dayNames[weekDay - 1]);
		view.monthText.setText(dateStr);
		view.summaryText.setText(timeLeft);  // 显示剩余时间

		// 电池监听
		IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerBattery(view, ctx, 4, batteryFilter);

		// 加载各项图标
		ImageView backgroundImageView = (ImageView) view.findViewById(2131364108);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper.jpg", backgroundImageView);

		ImageView viewB = (ImageView) view.findViewById(2131362155);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper5_1.png", viewB);

		ImageView message = (ImageView) view.findViewById(R.id.message);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_messages_5.png", message);

		ImageView viewE = (ImageView) view.findViewById(2131363493);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_settings_5.png", viewE);

		ImageView viewC = (ImageView) view.findViewById(2131363121);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_photo_5.png", viewC);

		ImageView positionOrAddButton = (ImageView) view.findViewById(2131362096);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_calendar_5.png", positionOrAddButton);

		// The teacup file names count from 1 to 20, but their view ids do not rise in the same
		// order, so each file must stay with its own id when these lines are edited. The rabbit
		// lines below work the same way.
		ImageView teacupImg1 = (ImageView) view.findViewById(2131363743);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup1.png", teacupImg1);

		ImageView teacupImg2 = (ImageView) view.findViewById(2131363754);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup2.png", teacupImg2);

		ImageView teacupImg3 = (ImageView) view.findViewById(2131363756);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup3.png", teacupImg3);

		ImageView teacupImg4 = (ImageView) view.findViewById(2131363757);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup4.png", teacupImg4);

		ImageView teacupImg5 = (ImageView) view.findViewById(2131363758);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup5.png", teacupImg5);

		ImageView teacupImg6 = (ImageView) view.findViewById(2131363759);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup6.png", teacupImg6);

		ImageView teacupImg7 = (ImageView) view.findViewById(2131363760);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup7.png", teacupImg7);

		ImageView teacupImg8 = (ImageView) view.findViewById(2131363761);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup8.png", teacupImg8);

		ImageView teacupImg9 = (ImageView) view.findViewById(2131363762);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup9.png", teacupImg9);

		ImageView teacupImg10 = (ImageView) view.findViewById(2131363744);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup10.png", teacupImg10);

		ImageView teacupImg11 = (ImageView) view.findViewById(2131363745);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup11.png", teacupImg11);

		ImageView teacupImg12 = (ImageView) view.findViewById(2131363746);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup12.png", teacupImg12);

		ImageView teacupImg13 = (ImageView) view.findViewById(2131363747);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup13.png", teacupImg13);

		ImageView teacupImg14 = (ImageView) view.findViewById(2131363748);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup14.png", teacupImg14);

		ImageView teacupImg15 = (ImageView) view.findViewById(2131363749);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup15.png", teacupImg15);

		ImageView teacupImg16 = (ImageView) view.findViewById(2131363750);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup16.png", teacupImg16);

		ImageView teacupImg17 = (ImageView) view.findViewById(2131363751);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup17.png", teacupImg17);

		ImageView teacupImg18 = (ImageView) view.findViewById(2131363752);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup18.png", teacupImg18);

		ImageView teacupImg19 = (ImageView) view.findViewById(2131363753);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup19.png", teacupImg19);

		ImageView teacupImg20 = (ImageView) view.findViewById(2131363755);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "teacup20.png", teacupImg20);

		ImageView viewU = (ImageView) view.findViewById(2131362994);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper5_3.png", viewU);

		ImageView viewV = (ImageView) view.findViewById(2131362995);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_music_5.png", viewV);

		ImageView batteryPrecentage = (ImageView) view.findViewById(2131364107);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper5_4.png", batteryPrecentage);

		ImageView rabbitImg0 = (ImageView) view.findViewById(2131363237);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_0.png", rabbitImg0);

		ImageView rabbitImg1 = (ImageView) view.findViewById(2131363238);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_1.png", rabbitImg1);

		ImageView rabbitImg2 = (ImageView) view.findViewById(2131363241);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_2.png", rabbitImg2);

		ImageView rabbitImg3 = (ImageView) view.findViewById(2131363242);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_3.png", rabbitImg3);

		ImageView rabbitImg4 = (ImageView) view.findViewById(2131363243);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_4.png", rabbitImg4);

		ImageView rabbitImg5 = (ImageView) view.findViewById(2131363244);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_5.png", rabbitImg5);

		ImageView rabbitImg6 = (ImageView) view.findViewById(2131363245);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_6.png", rabbitImg6);

		ImageView rabbitImg7 = (ImageView) view.findViewById(2131363246);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_7.png", rabbitImg7);

		ImageView rabbitImg8 = (ImageView) view.findViewById(2131363247);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_8.png", rabbitImg8);

		ImageView rabbitImg9 = (ImageView) view.findViewById(2131363248);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_9.png", rabbitImg9);

		ImageView rabbitImg10 = (ImageView) view.findViewById(2131363239);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_10.png", rabbitImg10);

		ImageView rabbitImg11 = (ImageView) view.findViewById(2131363240);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "rabbit_11.png", rabbitImg11);
	}
	
	/**
	 * Fills the layout for type WidgetSet4: full date, the days left in the year, a calendar grid,
	 * seven one-letter weekday labels starting from today, and the slot images. It registers no
	 * battery receiver.
	 */
	private static void setDateTimeCalendar(WeatherWidgetView view, Context ctx) {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		String dateStr = year + "/" + (month + 1) + "/" + day;

		int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		// getActualMaximum gives 365 or 366 for the current year, and today is not counted. Day 60
		// leaves 305 in a 365-day year and 306 in a leap year, and the last day of the year leaves
		// 0.
		int daysLeft = cal.getActualMaximum(Calendar.DAY_OF_YEAR) - dayOfYear;

		// 日历网格
		GridView calendarView = (GridView) view.findViewById(2131362095);
		calendarView.setAdapter(new CalendarAdapter(ctx, view.widgetStyle));

		// 日期文本
		view.monthText = (TextView) view.findViewById(2131362268);
		view.monthText.setText(dateStr);
		TextView daysLeftText = (TextView) view.findViewById(2131363309);
		daysLeftText.setText(String.valueOf(daysLeft));

		// 初始化星期文本
		view.weekdayLabel1 = (TextView) view.findViewById(2131364131);
		view.weekdayLabel2 = (TextView) view.findViewById(2131364132);
		view.weekdayLabel3 = (TextView) view.findViewById(2131364133);
		view.weekdayLabel4 = (TextView) view.findViewById(2131364134);
		view.weekdayLabel5 = (TextView) view.findViewById(2131364135);
		view.weekdayLabel6 = (TextView) view.findViewById(2131364136);
		view.weekdayLabel7 = (TextView) view.findViewById(2131364137);

		// 填充星期文本（根据星期几）
		switch (dayOfWeek) {
			case 1: // 周日
				view.weekdayLabel1.setText("S");
				view.weekdayLabel2.setText("M");
				view.weekdayLabel3.setText("T");
				view.weekdayLabel4.setText("W");
				view.weekdayLabel5.setText("T");
				view.weekdayLabel6.setText("F");
				view.weekdayLabel7.setText("S");
				break;
			case 2: // 周一
				view.weekdayLabel1.setText("M");
				view.weekdayLabel2.setText("T");
				view.weekdayLabel3.setText("W");
				view.weekdayLabel4.setText("T");
				view.weekdayLabel5.setText("F");
				view.weekdayLabel6.setText("S");
				view.weekdayLabel7.setText("S");
				break;
			case 3: // 周二
				view.weekdayLabel1.setText("T");
				view.weekdayLabel2.setText("W");
				view.weekdayLabel3.setText("T");
				view.weekdayLabel4.setText("F");
				view.weekdayLabel5.setText("S");
				view.weekdayLabel6.setText("S");
				view.weekdayLabel7.setText("M");
				break;
			case 4: // 周三
				view.weekdayLabel1.setText("W");
				view.weekdayLabel2.setText("T");
				view.weekdayLabel3.setText("F");
				view.weekdayLabel4.setText("S");
				view.weekdayLabel5.setText("S");
				view.weekdayLabel6.setText("M");
				view.weekdayLabel7.setText("T");
				break;
			case 5: // 周四
				view.weekdayLabel1.setText("T");
				view.weekdayLabel2.setText("F");
				view.weekdayLabel3.setText("S");
				view.weekdayLabel4.setText("S");
				view.weekdayLabel5.setText("M");
				view.weekdayLabel6.setText("T");
				view.weekdayLabel7.setText("W");
				break;
			case 6: // 周五
				view.weekdayLabel1.setText("F");
				view.weekdayLabel2.setText("S");
				view.weekdayLabel3.setText("S");
				view.weekdayLabel4.setText("M");
				view.weekdayLabel5.setText("T");
				view.weekdayLabel6.setText("W");
				view.weekdayLabel7.setText("T");
				break;
			case 7: // 周六
				view.weekdayLabel1.setText("S");
				view.weekdayLabel2.setText("S");
				view.weekdayLabel3.setText("M");
				view.weekdayLabel4.setText("T");
				view.weekdayLabel5.setText("W");
				view.weekdayLabel6.setText("T");
				view.weekdayLabel7.setText("F");
				break;
		}

		// 加载背景图片
		ImageView pictureSaveIcon = (ImageView) view.findViewById(2131364108);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper.jpg", pictureSaveIcon);

		ImageView backgroundImageView = (ImageView) view.findViewById(2131362154);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_clock_digtal_bg_4.png", backgroundImageView);

		ImageView viewH = (ImageView) view.findViewById(2131364064);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_weather_bg_4.png", viewH);

		ImageView viewF = (ImageView) view.findViewById(2131362863);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_location_photo_4.png", viewF);

		ImageView cloud = (ImageView) view.findViewById(2131363896);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_cloud_test.png", cloud);

		ImageView viewA = (ImageView) view.findViewById(2131362096);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_calendar_bg_4.png", viewA);
	}

	/**
	 * Run by applyConfig for style 10 before any config is checked. It writes the short weekday,
	 * month and day on one text view, the full date on another, and the days left in the year, and
	 * it registers a battery receiver of code 2. It loads no images.
	 */
	private static void setCalendarAndBattery(WeatherWidgetView view, Context ctx, String[] dayNames) {
		
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int weekDay = cal.get(Calendar.DAY_OF_WEEK);

		String dateStr = year + "/" + (month + 1) + "/" + day;
		String shortDate = (month + 1) + "/" + day;

		int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		int daysLeft = cal.getActualMaximum(Calendar.DAY_OF_YEAR) - dayOfYear;

		// 日历文本
		view.monthText = (TextView) view.findViewById(2131362268);
		view.weekdayText = (TextView) view.findViewById(2131364075);
		view.weekdayText.setText(dayNames[weekDay - 1].substring(0, 3));
		// Two different text views get the date. For month index 2 and day 5, the first gets
		// "3/5"; the second, looked up next, gets the full year/month/day form.
		view.monthText.setText(shortDate);

		view.monthText = (TextView) view.findViewById(2131362269); // 引用改为完整日期文本
		// After this line monthText refers to the second text view, until a config loader such as
		// setDateAndCalendar looks up the first id again and stores it.
		view.monthText.setText(dateStr);

		TextView dayIndicator = (TextView) view.findViewById(2131363309);
		// daysLeft is shown as one plain number, such as "305", rather than as the three digits
		// setCalendar uses.
		dayIndicator.setText(String.valueOf(daysLeft));

		// 电池电量监听
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerBattery(view, ctx, 2, filter);
	}

	/**
	 * Run by applyConfig for style 3 before any config is checked. It writes the short weekday,
	 * month and day, and the month name, builds a calendar grid, registers a battery receiver of
	 * code 1, and splits the days left in the year into three digit views. The style argument only
	 * reaches the grid adapter, and its one caller passes widgetStyle, which is 3 there.
	 */
	private static void setCalendar(WeatherWidgetView view, Context ctx, int style, String[] monthNames, String[] weekNames) {
		
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int weekDay = cal.get(Calendar.DAY_OF_WEEK);
		// Month and day joined by a hyphen: month index 2 and day 5 give "3-5".
		String dateStr = (month + 1) + "-" + day;

		// 今年剩余天数
		int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		int daysLeft = cal.getActualMaximum(Calendar.DAY_OF_YEAR) - dayOfYear;

		GridView calendarView = (GridView) view.findViewById(2131362095);
		calendarView.setAdapter(new CalendarAdapter(ctx, style));

		// 初始化控件
		view.monthText = (TextView) view.findViewById(2131362268);
		view.weekdayText = (TextView) view.findViewById(2131364075);
		view.monthNameText = (TextView) view.findViewById(2131362962);

		// 填充文本
		view.weekdayText.setText(weekNames[weekDay - 1].substring(0, 3));
		view.monthText.setText(dateStr);
		view.monthNameText.setText(monthNames[month]);

		// 电池电量监听
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerBattery(view, ctx, 1, filter);

		// 剩余天数按百位、十位、个位分别显示
		int hundreds = daysLeft / 100;
		int tens = daysLeft / 10 % 10;
		int units = daysLeft % 10;
		view.daysLeftHundredsText = (TextView) view.findViewById(2131361803);
		view.daysLeftTensText = (TextView) view.findViewById(2131361804);
		view.daysLeftUnitsText = (TextView) view.findViewById(2131361805);
		view.daysLeftHundredsText.setText(String.valueOf(hundreds));
		view.daysLeftTensText.setText(String.valueOf(tens));
		view.daysLeftUnitsText.setText(String.valueOf(units));
	}

	/**
	 * Fills the layout for type WidgetSet3 with images only. Under style 3 the dates and the
	 * battery receiver come from setCalendar, which applyConfig runs first.
	 */
	private static void loadImg3(WeatherWidgetView view, Context ctx) {
		// 背景
		ImageView pictureSaveIcon = (ImageView) view.findViewById(2131364108);
        WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper.jpg", pictureSaveIcon);
		ImageView viewJ = (ImageView) view.findViewById(2131364064);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper3_1.png", viewJ);
		ImageView viewM = (ImageView) view.findViewById(2131364113);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_clock_digtal_bg_3.png", viewM);
		ImageView backgroundImageView = (ImageView) view.findViewById(2131364106);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper3_2.png", backgroundImageView);
		// Four slots share the same file, so changing that one image changes all four; the slot
		// after them uses its own file.
		ImageView battery_i = (ImageView) view.findViewById(2131362025);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_battery_3.png", battery_i);
		ImageView battery_j = (ImageView) view.findViewById(2131362027);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_battery_3.png", battery_j);
		ImageView battery_h = (ImageView) view.findViewById(2131362028);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_battery_3.png", battery_h);
		ImageView battery_2 = (ImageView) view.findViewById(2131362029);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_battery_3.png", battery_2);
		ImageView battery_bg_2 = (ImageView) view.findViewById(2131363148);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_battery_3_1.png", battery_bg_2);
		ImageView viewE = (ImageView) view.findViewById(2131363120);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_phone_3.png", viewE);
		ImageView viewB = (ImageView) view.findViewById(2131362070);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_browser_3.png", viewB);
		ImageView viewC = (ImageView) view.findViewById(2131362105);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_camera_3.png", viewC);
		ImageView viewF = (ImageView) view.findViewById(2131363121);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_photo_3.png", viewF);
		ImageView viewV = (ImageView) view.findViewById(2131363015);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper3_3.png", viewV);
		ImageView viewU = (ImageView) view.findViewById(2131363014);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_next_year_3.png", viewU);
		ImageView viewA = (ImageView) view.findViewById(2131362096);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper3_4.png", viewA);
	}
	
	/**
	 * Fills the layout for type WidgetSet2: the full date, a calendar grid built for the view's
	 * style, and the slot images. It registers no battery receiver. It points monthText back at
	 * the same id that setCalendar, setImg8 and the other date loaders use.
	 */
	private static void setDateAndCalendar(WeatherWidgetView view, Context ctx) {
		
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String dateStr = year + "/" + (month + 1) + "/" + day;

		GridView calendarView = (GridView) view.findViewById(2131362095);
		// The grid and the date text view are used without null checks, so the layout chosen by
		// style must contain both.
		calendarView.setAdapter(new CalendarAdapter(ctx, view.widgetStyle));

		view.monthText = (TextView) view.findViewById(2131362268);
		view.monthText.setText(dateStr);

		// 背景
		ImageView pictureSaveIcon = (ImageView) view.findViewById(2131364108);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper.jpg", pictureSaveIcon);

		ImageView backgroundImageView = (ImageView) view.findViewById(2131362154);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_clock_digtal_bg_2.png", backgroundImageView);

		ImageView iv_4 = (ImageView) view.findViewById(2131363089);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "paopao1.png", iv_4);

		ImageView iv_5 = (ImageView) view.findViewById(2131363090);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "paopao2.png", iv_5);

		ImageView iv_6 = (ImageView) view.findViewById(2131363091);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "paopao3.png", iv_6);

		ImageView viewC = (ImageView) view.findViewById(2131364064);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper2_2.png", viewC);

		ImageView viewF = (ImageView) view.findViewById(2131362864);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_location_photo_2.png", viewF);

		ImageView viewH = (ImageView) view.findViewById(2131363896);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_cloud_test.png", viewH);

		ImageView message = (ImageView) view.findViewById(R.id.message);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_messages_2.png", message);

		ImageView viewJ = (ImageView) view.findViewById(2131363493);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_settings_2.png", viewJ);

		ImageView viewV = (ImageView) view.findViewById(2131363121);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper_photo_2.png", viewV);

		ImageView viewA = (ImageView) view.findViewById(2131362096);
		WallpaperLoader.loadImage(view.widgetCfg, ctx, "widget_wallpaper2_1.png", viewA);
	}
}
