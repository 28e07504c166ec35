/*
 * Lets the user pick a clock widget style from a grid and announces the choice when the window
 * loses focus. onCreate reads the start type and drop flag, and init prepares the views, inflaters
 * and the key to compare against. The first focus change starts ClockInfoListAsyncTask, which
 * fills mClockinfoList with the two built-in styles and, if the theme package is installed, its
 * styles, then inflates views and sets the adapter. A click stores the chosen key in preferences
 * and moves the applied mark. result later compares the stored key with mKey and sends a create or
 * update broadcast. Static helpers give the inner task and runnables access to private state.
 */
package com.sp.customwidget.clock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.sp.launcher.BaseCompatActivity;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.LauncherUtils2;
import unnamed.PrefsHelper;

public class ClockSettingActivity extends BaseCompatActivity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_START_TYPE = "extra_start_type";
    public static final String EXTRA_IS_DROP_WIDGET = "extra_is_drop_widget";

    public static final int ACTION_START_TYPE_CREATE = 0x0065;
    public static final int ACTION_START_TYPE_SETTING = 0x0066;
    public static final String ACTION_CLOCK_VIEW_CREATE = "action_clock_view_update";
    public static final String ACTION_CLOCK_VIEW_UPDATE = "action_clock_view_update";


    public static final String CLOCK_THEME_KEY_DEFAULT_FIRST = "kk_clock_theme_key_default_first";
    public static final String CLOCK_THEME_KEY_DEFAULT_SECOND = "kk_clock_theme_key_default_second";
    public static final String CLOCK_THEME_KEY_DEFAULT_MORE = "kk_clock_theme_key_default_more";

    private static final String CLOCK_THEME_ARRAY_LIST_ID = "widget_clock_style_list_id";
    public static final String CLOCK_THEME_ARRAY_LIST_KEY = "widget_clock_style_list_key";
    public static final String CLOCK_THEME_ARRAY_LIST_DIAL = "widget_clock_style_list_dial";
    public static final String CLOCK_THEME_ARRAY_LIST_HOUR = "widget_clock_style_list_hour";
    public static final String CLOCK_THEME_ARRAY_LIST_MINUTE = "widget_clock_style_list_minute";
    public static final String CLOCK_THEME_ARRAY_LIST_SECOND = "widget_clock_style_list_second";

    /**
     * 当前页面的启动类型
     */
    private int mType;

    /**
     * 当前应用的时钟主题key
     */
    private String mKey;
    /**
     * 用于判断是不是拖拽进来的Widget
     */
    private boolean isDrop;

    /**
     * The package that supplies extra clock styles as array resources, reached through
     * createPackageContext.
     */
    public static final String CLOCK_THEME_PKG = "com.sp.customwidget.clockwidgettheme";
    /**
     * 已应用的样式在列表中的位置，-1表示没有
     */
    private int applyPosition = -1;

    private Handler mHandler;
    private GridView mGridView;
    private ClockListAdapter mListAdapter;
    private List<ClockInfo> mClockinfoList;
    private LayoutInflater mInflater, mClockInflater;
    private ProgressBar mProgressbar;

    // 首次获得窗口焦点时加载时钟列表
    private boolean isCreate = true;

    /**
     * Stays null when the theme package cannot be opened, which disables initThemeAppData and
     * leaves mClockInflater null.
     */
    private Context mClockThemeContext;

    public class ClockInfoListAsyncTask extends AsyncTask<Integer, Integer, List<ClockInfo>> {

        @Override
        public List<ClockInfo> doInBackground(Integer... arg0) {

            // Built-in styles are added first, so they take positions 0 and 1, and theme-package
            // styles follow them.
            runInitThemeKKData(ClockSettingActivity.this);

            // initThemeAppData also checks mClockThemeContext, so package styles need both this
            // installed check and a context created in initData.
            if (LauncherUtils2.isPackageInstalled(ClockSettingActivity.this, CLOCK_THEME_PKG)) {
                runInitThemeAppData(ClockSettingActivity.this);
            }

            // The result is the activity's own mClockinfoList, which onPostExecute reads again
            // directly.
            return getClockInfoList(ClockSettingActivity.this);
        }

        @Override
        public void onPostExecute(List<ClockInfo> result) {
            // onDestroy nulls mProgressbar, so a task finishing after destruction returns here
            // without touching views.
            if (getProgressbar(ClockSettingActivity.this) == null) {
                return;
            }
            getProgressbar(ClockSettingActivity.this).setVisibility(View.GONE);
            List<ClockInfo> list = getClockInfoList(ClockSettingActivity.this);
            // Views are inflated once on the main thread and kept in each ClockInfo, so the
            // adapter moves them into cells instead of inflating on every getView.
            for (ClockInfo info : list) {
                if (info.mIsAppTheme) {
                    info.setView(getClockInflater(ClockSettingActivity.this).inflate(info.mViewId, null));
                } else {
                    info.setView(getInflater(ClockSettingActivity.this).inflate(info.mViewId, null));
                }
            }
            runInitGridView(ClockSettingActivity.this);
            super.onPostExecute(result);
        }
    }

    /**
     * These static accessors and runners let the inner task and the click runnable reach private
     * fields and methods.
     */
    public static int getApplyPosition(ClockSettingActivity aty) {
        return aty.applyPosition;
    }

    public static LayoutInflater getInflater(ClockSettingActivity aty) {
        return aty.mInflater;
    }

    public static LayoutInflater getClockInflater(ClockSettingActivity aty) {
        return aty.mClockInflater;
    }

    public static List getClockInfoList(ClockSettingActivity aty) {
        return aty.mClockinfoList;
    }

    public static ClockListAdapter getListAdapter(ClockSettingActivity aty) {
        return aty.mListAdapter;
    }

    public static ProgressBar getProgressbar(ClockSettingActivity aty) {
        return aty.mProgressbar;
    }

    public static void setApplyPosition(ClockSettingActivity aty, int index) {
        aty.applyPosition = index;
    }

    public static void runInitThemeKKData(ClockSettingActivity aty) {
        aty.initThemeKKData();
    }

    public static void runInitThemeAppData(ClockSettingActivity aty) {
        aty.initThemeAppData();
    }

    public static void runInitGridView(ClockSettingActivity aty) {
        aty.initGridView();
    }

    /**
     * 启动该页面的入口方法
     *
     * @param context parent
     * @param any     启动类型
     * @param value3  是否为拖拽添加的Widget
     */
    public static void startClockSettingActivity(Context context, int any, boolean value3) {
        Intent slider = new Intent(context, ClockSettingActivity.class);
        // With a start type other than create or setting, initData leaves mKey null, so no
        // built-in style starts marked as applied.
        slider.putExtra(EXTRA_START_TYPE, any);
        slider.putExtra(EXTRA_IS_DROP_WIDGET, value3);
        context.startActivity(slider);
    }

    /**
     * 初始化视图和数据
     */
    private void init() {
        mProgressbar = (ProgressBar) findViewById(R.id.kk_clock_progressbar);
        // The bar stays visible until ClockInfoListAsyncTask hides it in onPostExecute.
        mProgressbar.setVisibility(View.VISIBLE);
        mGridView = (GridView) findViewById(R.id.kk_clock_grid_view);
        mGridView.setOnItemClickListener(this);

        // Used only to delay click handling through postDelayed; it handles no messages of its
        // own.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

            }

        };

        initData();
    }

    /**
     * 根据启动类型初始化当前key和布局加载器
     */
    private void initData() {
        // A fresh empty list; entries are appended later by the async task.
        mClockinfoList = new ArrayList<ClockInfo>();

        switch (mType) {
            case ACTION_START_TYPE_CREATE://刚创建插件，未配置 （这个Key应该是没有值的）
                // An empty key matches neither built-in key, so in create mode neither starts
                // applied and applyPosition stays -1 until a click.
                mKey = "";
                break;
            case ACTION_START_TYPE_SETTING://插件已经创建完毕，现在要修改插件(这个Key应该是有值的)
                //从Preferences中读取插件当前Key
                mKey = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_widget_clock_theme_key", CLOCK_THEME_KEY_DEFAULT_FIRST);
                break;
            default:
                break;
        }

        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            // When the theme package is absent, this throws NameNotFoundException, which is only
            // printed, and mClockThemeContext stays null.
            mClockThemeContext = createPackageContext(CLOCK_THEME_PKG, Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Theme-package layout ids belong to that package's resources, so they must be inflated
        // through its own inflater.
        if (mClockThemeContext != null)
            mClockInflater = (LayoutInflater) mClockThemeContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Arms the one-time list load for the next focus change.
        isCreate = true;
    }

    /**
     * 初始化列表适配器
     */
    private void initGridView() {

        // recycle empties and drops the list it holds, and that list is mClockinfoList, the same
        // object handed to the new adapter below.
        if (mListAdapter != null)
            mListAdapter.recycle();
        mListAdapter = new ClockListAdapter(mInflater, mClockinfoList, mClockInflater);
        mGridView.setAdapter(mListAdapter);
    }

    /**
     * 通过com.sp.customwidget.clockwidgettheme 获取其数组资源
     */
    private void initThemeAppData() {
        if (mClockThemeContext != null) { // 得到对应context的资源
            Resources mRes = mClockThemeContext.getResources(); // 获得数组资源id
            // getIdentifier returns 0 for an undefined array, and either missing array skips all
            // package styles.
            int arrayIDId = mRes.getIdentifier(CLOCK_THEME_ARRAY_LIST_ID, "array", CLOCK_THEME_PKG);
            int arrayKeyId = mRes.getIdentifier(CLOCK_THEME_ARRAY_LIST_KEY, "array", CLOCK_THEME_PKG);

            if (arrayIDId != 0 && arrayKeyId != 0) {
                TypedArray styleArray = mRes.obtainTypedArray(arrayIDId);
                String[] keyArray = mRes.getStringArray(arrayKeyId);

                // Layout ids and keys are paired by index, so a length mismatch skips them all;
                // for example, 5 layout ids with 4 keys adds nothing.
                if (styleArray.length() == keyArray.length) {
                    for (int i = 0; i < styleArray.length(); i++) {
                        int styleId = styleArray.getResourceId(i, 0);
                        // An entry whose layout id is 0 is skipped together with the key at the
                        // same index, so later pairs stay aligned.
                        if (styleId != 0) {
                            String key = keyArray[i];
                            addClockInfoList(styleId, key, TextUtils.equals(mKey, key), true);
                        }
                    }
                    styleArray.recycle();// 回收资源
                }
            }
        }
    }

    /**
     * 初始化KK自带的两个Clock样式
     */
    private void initThemeKKData() {
        addClockInfoList(R.layout.clock_widget_theme_default_first, CLOCK_THEME_KEY_DEFAULT_FIRST, TextUtils.equals(mKey, CLOCK_THEME_KEY_DEFAULT_FIRST), false);
        addClockInfoList(R.layout.clock_widget_theme_default_second, CLOCK_THEME_KEY_DEFAULT_SECOND, TextUtils.equals(mKey, CLOCK_THEME_KEY_DEFAULT_SECOND), false);
    }

    private void addClockInfoList(int id, String key, boolean isSelected, boolean isAppTheme) {
        if (isSelected) {
            // The size before adding is the new entry's index; for example, with the two built-ins
            // present, a matching package style gets position 2. If several keys match, the last
            // match wins.
            applyPosition = mClockinfoList.size();
        }
        mClockinfoList.add(new ClockInfo(id, key, isSelected, isAppTheme));
    }

    /**
     * 时钟主题key有变化时，发送广播通知创建或更新时钟Widget
     */
    private void result() {
        String key = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_widget_clock_theme_key", CLOCK_THEME_KEY_DEFAULT_FIRST);
        // Compares the saved key with the key read at start or last announced, so nothing is sent if the user
        // changed nothing.
        if (!TextUtils.equals(mKey, key)) {//如果有更改项，就执行
            switch (mType) {
                case ACTION_START_TYPE_CREATE:
                    // In create mode applyPosition stays -1 until a click, so leaving without a
                    // pick sends nothing and mKey keeps its old value.
                    if (applyPosition != -1) {//未选中任何样式时不发送
                        Intent intent = new Intent(ACTION_CLOCK_VIEW_CREATE);
                        intent.putExtra(EXTRA_IS_DROP_WIDGET, isDrop);
                        // setPackage limits delivery of the broadcast to that one package.
                        intent.setPackage("launcher.super.p.launcher");
                        sendBroadcast(intent);
                        mKey = key;
                    }
                    break;
                // Setting mode and any other type send the update broadcast without checking
                // applyPosition.
                default:
                    Intent intent = new Intent(ACTION_CLOCK_VIEW_UPDATE).setPackage("launcher.super.p.launcher");
                    sendBroadcast(intent);
                    mKey = key;
                    break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock_theme_list_view);

        // Without the extra, the page opens in setting mode and reads the current key from
        // preferences.
        mType = getIntent().getIntExtra(EXTRA_START_TYPE, ACTION_START_TYPE_SETTING);
        isDrop = getIntent().getBooleanExtra(EXTRA_IS_DROP_WIDGET, false);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInflater = null;
        mClockInflater = null;
        mClockThemeContext = null;
        mProgressbar = null;
        // recycle also empties mClockinfoList, because the adapter holds that same list.
        if (mListAdapter != null) {
            mListAdapter.recycle();
            mListAdapter = null;
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        // The work runs 50 ms later on the main thread; position indexes mClockinfoList, which
        // matches the adapter's rows because both hold the same list.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClockInfo info = (ClockInfo) getClockInfoList(ClockSettingActivity.this).get(position);

                if (TextUtils.equals(info.mKey, CLOCK_THEME_KEY_DEFAULT_MORE)) {
                    // The "more" entry hands the theme package name to
                    // LauncherUtils2.openInGooglePlay and changes no selection.
                    LauncherUtils2.openInGooglePlay(ClockSettingActivity.this, CLOCK_THEME_PKG);
                } else if (position != getApplyPosition(ClockSettingActivity.this)) {

                    // The key is saved at once, but broadcasting waits until result runs when
                    // focus is lost.
                    PrefsHelper.getInstance(ClockSettingActivity.this).putString(PrefsHelper.getPrefsName(ClockSettingActivity.this), "pref_widget_clock_theme_key", info.mKey);
                    info.mIsApply = true;
                    // -1 means nothing was applied yet, so there is no old mark to clear.
                    if (getApplyPosition(ClockSettingActivity.this) != -1) {
                        ((ClockInfo) getClockInfoList(ClockSettingActivity.this).get(getApplyPosition(ClockSettingActivity.this))).mIsApply = false;
                    }
                    setApplyPosition(ClockSettingActivity.this, position);
                    if (getListAdapter(ClockSettingActivity.this) != null)
                        getListAdapter(ClockSettingActivity.this).notifyDataSetChanged();
                }
            }
        }, 50);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The first focus change, gained or lost, starts the load; clearing isCreate prevents a
        // reload on later changes.
        if (isCreate) {
            ClockInfoListAsyncTask task = new ClockInfoListAsyncTask();
            // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks instead of on
            // the default serial queue.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{null});
            isCreate = false;
        }

        if (!hasFocus) // 失去焦点时提交主题更改
        {
            result();
        }
        super.onWindowFocusChanged(hasFocus);

    }

}
