/*
 * Stores and reads each free-style widget's settings in one SharedPreferences file, keying every
 * value by the widget id placed in front of a fixed name. Readers open the file directly and fall
 * back to defaults when a key is absent, while writers go through PrefsHelper. The selected apps
 * are kept as one semicolon-separated string of position and component pairs, in a main slot and a
 * clone slot. The broadcast action names are shared with the widget view, which listens for the
 * change and create actions and then rereads these values.
 */
package com.sp.customwidget.freestyle.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import unnamed.PrefsHelper;
import unnamed.ViewUtils2;

public class FreeStyleSettingData {
    public static final String ACTION_FREE_STYLE_WIDGET_CREATE = "com.sp.customwidget.ACTION_FREE_STYLE_WIDGET_CREATE";
    public static final String ACTION_FREE_STYLE_SETTING_CHANGE = "com.sp.customwidget.ACTION_FREE_STYLE_SETTING_CHANGE";
    public static final String ACTION_FREE_STYLE_WIDGET_CHANGE = "com.sp.customwidget.ACTION_FREE_STYLE_WIDGET_CHANGE";

    public static String EXTRA_IS_CREATE_SETTING = "extra_is_create_setting";

    public static String EXTRA_IS_DROP_WIDGET = "extra_is_drop_widget";

    // 已选计数
    private static final String FREE_STYLE_APPS_COUNT = "free_style_apps_count";
    //行数
    private static final String FREE_STYLE_GRID_ROW_SIZE = "free_style_grid_row_size";
    //列数
    private static final String FREE_STYLE_GRID_COLUMN_SIZE = "free_style_grid_column_size";
    // Widget布局大小
    private static final String FREE_STYLE_LAYOUT_SIZE = "free_style_layout_size";
    // 是否显示标题
    private static final String FREE_STYLE_ENABLE_APP_TITLE = "free_style_enable_app_title";
    // SharedPreferences 文件名
    private static String FREE_STYLE_SHARE_PRE = "free_style_share_pre";
    // switch模式,同一个Widget支持多种模式
    private static final String FREE_STYLE_SWITCH_PATTERN = "free_style_switch_pattern";
    /**
     * Codes for the shape a widget draws. The view turns 101 to 104 into template indices 0 to 3
     * and has no case for 100, and readers here default an unset pattern to circle (101), not to
     * 100.
     */
    public static final int FREE_STYLE_SWITCH_PATTERN_DEFAUTL = 100;
    public static final int FREE_STYLE_SWITCH_PATTERN_CIRCLE = 101;
    public static final int FREE_STYLE_SWITCH_PATTERN_HEART = 102;
    public static final int FREE_STYLE_SWITCH_PATTERN_SQUARE = 103;
    public static final int FREE_STYLE_SWITCH_PATTERN_STAR = 104;
    // 保存的选择的应用列表
    private static final String FREE_STYLE_APPS_SELECT = "free_style_apps_select";
    private static final String FREE_STYLE_APPS_SELECT_CLONE = "free_style_apps_select_clone";

    /**
     * 应用数量的默认值
     */
    private static final int FREE_STYLE_APPS_COUNT_DEFAULT = 6;

    /**
     * 行数和列数的默认值
     */
    private static final int FREE_STYLE_GRID_ROW_SIZE_DEFAULT = 4;
    private static final int FREE_STYLE_GRID_COLUMN_SIZE_DEFAULT = 4;
    /**
     * Widget布局大小的默认值
     */
    private static final int FREE_STYLE_LAYOUT_SIZE_DEFAULT = 100;



    /**
     * 删除对应的widgetId的记录
     *
     * @param context
     * @param widgetId
     */
    public static void deleteWidgetPref(Context context, int widgetId) {
        // Removes all eight per-widget keys, including both app-list slots, then commits the file
        // once after all removals.
        PrefsHelper pref = PrefsHelper.getInstance(context);
        pref.removeKey(FREE_STYLE_SHARE_PRE, widgetId + FREE_STYLE_APPS_COUNT);
        pref.removeKey(FREE_STYLE_SHARE_PRE, widgetId + FREE_STYLE_LAYOUT_SIZE);
        pref.removeKey(FREE_STYLE_SHARE_PRE, widgetId + FREE_STYLE_ENABLE_APP_TITLE);
        pref.removeKey(FREE_STYLE_SHARE_PRE, widgetId + FREE_STYLE_GRID_ROW_SIZE);
        pref.removeKey(FREE_STYLE_SHARE_PRE, widgetId + FREE_STYLE_GRID_COLUMN_SIZE);
        pref.removeKey(FREE_STYLE_SHARE_PRE, widgetId + FREE_STYLE_SWITCH_PATTERN);
        pref.removeKey(FREE_STYLE_SHARE_PRE, widgetId + FREE_STYLE_APPS_SELECT);
        pref.removeKey(FREE_STYLE_SHARE_PRE, widgetId + FREE_STYLE_APPS_SELECT_CLONE);
        pref.commit(FREE_STYLE_SHARE_PRE);
    }

    /**
     * Decodes the string written by setFreeStyleAppinfoList. For example, "0;a/.A;3;b/.B;" splits
     * into four parts, because split drops the trailing empty part, and gives two entries at
     * positions 0 and 3. isClone reads the clone slot instead of the main one.
     */
    public static ArrayList<FreeStyleAppInfo> getFreeStyleAppinfoList(Context context, int widgetId, boolean isClone) {
        String info = "";
        ArrayList<FreeStyleAppInfo> list = new ArrayList<FreeStyleAppInfo>();
        // Opened with MODE_MULTI_PROCESS, as in every reader here, so the platform checks the file
        // on disk for changes made by other processes.
        SharedPreferences pref = context.getSharedPreferences(FREE_STYLE_SHARE_PRE,
                Context.MODE_MULTI_PROCESS);
        if (!isClone) {
            info = pref.getString(widgetId + FREE_STYLE_APPS_SELECT,
                    "");
        } else {
            info = pref.getString(widgetId + FREE_STYLE_APPS_SELECT_CLONE,
                    "");
        }
        // A missing key yields the "" default, so an empty list comes back.
        if (info == null || info.isEmpty()) {
            return list;
        }
        String[] result = info.split(";");
        // An odd number of parts means the string is not whole pairs. In that case the whole
        // string is ignored, and the result is an empty list rather than a partial one.
        if (result.length % 2 == 0 && result.length >= 2) {
            for (int i = 0; i < result.length; i += 2) {
                // A non-numeric position makes parseInt throw NumberFormatException out of this
                // method. unflattenFromString returns null for a string it cannot parse, and that
                // null is stored in the entry.
                FreeStyleAppInfo appinfo = new FreeStyleAppInfo(Integer
                        .parseInt(result[i]), ComponentName
                        .unflattenFromString(result[i + 1]));
                list.add(appinfo);
            }
        }
        return list;
    }

    public static int getFreeStyleAppsCount(Context context, int widgetId) {
        SharedPreferences pref = context.getSharedPreferences(FREE_STYLE_SHARE_PRE,
                Context.MODE_MULTI_PROCESS);
        int defaultCount = FREE_STYLE_APPS_COUNT_DEFAULT;
        // Only a stored square pattern lowers the default to 4; a stored count overrides either
        // default.
        if (pref.contains(widgetId + FREE_STYLE_SWITCH_PATTERN)
                && getFreeStyleSwitchPattern(context, widgetId)
                == FREE_STYLE_SWITCH_PATTERN_SQUARE) {
            defaultCount = 4;
        }
        // The key is plain concatenation, so widget 7 reads "7free_style_apps_count".
        return pref.getInt(widgetId + FREE_STYLE_APPS_COUNT,
                defaultCount);
    }

    public static boolean getFreeStyleEnableAppTitle(Context context, int widgetId) {
        return context.getSharedPreferences(FREE_STYLE_SHARE_PRE,
                        Context.MODE_MULTI_PROCESS)
                .getBoolean(widgetId + FREE_STYLE_ENABLE_APP_TITLE, false);
    }

    public static int getFreeStyleGridColumnSize(Context context,
                                                 int widgetId) {
        return context.getSharedPreferences(FREE_STYLE_SHARE_PRE,
                        Context.MODE_MULTI_PROCESS)
                .getInt(widgetId + FREE_STYLE_GRID_COLUMN_SIZE,
                        FREE_STYLE_GRID_COLUMN_SIZE_DEFAULT);
    }

    public static int getFreeStyleGridRowSize(Context context, int widgetId) {
        return context.getSharedPreferences(FREE_STYLE_SHARE_PRE,
                        Context.MODE_MULTI_PROCESS)
                .getInt(widgetId + FREE_STYLE_GRID_ROW_SIZE,
                        FREE_STYLE_GRID_ROW_SIZE_DEFAULT);
    }

    public static int getFreeStyleLayoutSize(Context context, int widgetId) {
        return context
                .getSharedPreferences(FREE_STYLE_SHARE_PRE,
                        Context.MODE_MULTI_PROCESS)
                .getInt(widgetId + FREE_STYLE_LAYOUT_SIZE,
                        FREE_STYLE_LAYOUT_SIZE_DEFAULT);
    }

    public static int getFreeStyleSwitchPattern(Context context, int widgetId) {
        // An unset pattern reads as circle; hasFreeStyleSwitchPattern tells an unset key apart
        // from a stored circle.
        return context.getSharedPreferences(FREE_STYLE_SHARE_PRE,Context.MODE_MULTI_PROCESS)
                .getInt(widgetId + FREE_STYLE_SWITCH_PATTERN, FREE_STYLE_SWITCH_PATTERN_CIRCLE);
    }

    public static boolean hasFreeStyleSwitchPattern(Context context, int widgetId) {
        return context.getSharedPreferences(FREE_STYLE_SHARE_PRE, Context.MODE_MULTI_PROCESS)
                .contains(widgetId + FREE_STYLE_SWITCH_PATTERN);
    }

    public static void setFreeStyleAppinfoList(Context context, int widgetId, ArrayList<FreeStyleAppInfo> list, boolean isClone) {
        StringBuffer sBuffer = new StringBuffer();
        // Null entries are skipped, and each kept entry appends "position;component;". The string
        // therefore ends with a separator, which the reader's split discards. An entry with a null
        // component name throws at flattenToString.
        for (FreeStyleAppInfo info : list) {
            if (info == null) {
                continue;
            }
            sBuffer.append(info.getPosition()).append(";").append(info
                    .getComponentName().flattenToString()).append(";");
        }
        // isClone selects the slot, matching the reader's choice between the main and clone keys.
        if (!isClone) {
            PrefsHelper.getInstance(
                            context)
                    .putString(FREE_STYLE_SHARE_PRE, ViewUtils2
                                    .concatIntFirst(widgetId, FREE_STYLE_APPS_SELECT),
                            sBuffer.toString());
        } else {
            PrefsHelper.getInstance(
                            context)
                    .putString(FREE_STYLE_SHARE_PRE, ViewUtils2
                                    .concatIntFirst(widgetId, FREE_STYLE_APPS_SELECT_CLONE),
                            sBuffer.toString());
        }
    }

    public static void setFreeStyleAppsCount(Context context, int widgetId,
                                             int count) {
        // PrefsHelper.putInt takes the value first, then the file name and key; every int setter
        // below uses the same order.
        PrefsHelper.getInstance(
                        context)
                .putInt(count, FREE_STYLE_SHARE_PRE,
                        widgetId + FREE_STYLE_APPS_COUNT);
    }

    public static void setFreeStyleEnableAppTitle(Context context, int widgetId,
                                                  boolean visible) {
        // The title flag defaults to false when read, so names stay hidden until this stores true.
        PrefsHelper.getInstance(context)
                .putBoolean(FREE_STYLE_SHARE_PRE, widgetId+FREE_STYLE_ENABLE_APP_TITLE, visible);
    }

    public static void setFreeStyleGridColumnSize(Context context,
                                                  int widgetId, int size) {
        PrefsHelper.getInstance(
                        context)
                .putInt(size, FREE_STYLE_SHARE_PRE,
                        widgetId + FREE_STYLE_GRID_COLUMN_SIZE);
    }

    public static void setFreeStyleGridRowSize(Context context, int widgetId,
                                               int size) {
        PrefsHelper.getInstance(context)
                .putInt(size, FREE_STYLE_SHARE_PRE,
                        widgetId + FREE_STYLE_GRID_ROW_SIZE);
    }

    public static void setFreeStyleLayoutSize(Context context, int widgetId,
                                              int size) {
        PrefsHelper.getInstance(context)
                .putInt(size, FREE_STYLE_SHARE_PRE, widgetId + FREE_STYLE_LAYOUT_SIZE);
    }

    public static void setFreeStyleSwitchPattern(Context context, int widgetId,
                                                 int switchMode) {
        PrefsHelper.getInstance(context)
                .putInt(switchMode, FREE_STYLE_SHARE_PRE,
                        widgetId + FREE_STYLE_SWITCH_PATTERN);
    }
}
