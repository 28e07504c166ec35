/*
 * Renders a launcher weather widget with the location, current temperature, high/low range,
 * condition text and a row of six hourly columns. init inflates the layout and fills it from
 * cached weather, and onUpdated takes new data and loads cached hourly data on a background task
 * before posting updateWeather back to the UI thread. When there is no hourly data, conversion
 * estimates each hour from the day's low and high. onMeasure shrinks the text sizes to fit the
 * cell height and sizes an optional liquid glass background. While the view is attached it
 * observes a wallpaper colour and applies it to all text.
 */
package com.sp.customwidget.weather;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sp.customwidget.OSBasicWidget;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.liquidglass.LiquidGlassView;
import com.sp.launcher.views.LocalWallpaperBlurView;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherParser;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.DeviceUtils;
import unnamed.LauncherConfig;
import unnamed.AppLog;
import unnamed.LiquidGlassUtils;
import unnamed.KotlinIntrinsics;
import unnamed.TemperatureFormatter;
import unnamed.WallpaperColorViewModel;
import unnamed.WeatherUpdateListener;

public class OSWeather4x2WidgetView extends OSBasicWidget implements WeatherUpdateListener {
    private static final String TAG = "OSWeather4x2WidgetView";
    /**
     * Inflated by initView, so setWeatherLayoutId must run first for any change to take effect.
     */
    int mLayoutId = R.layout.weather_ios_widget_layout_4x2;
    TextView mTemperanceTV, mLocationTV, mTemperanceRangeTV, mWeatherStateTV;
    ImageView mWeatherIcon;
    ImageView mUnknownIv;
    ViewGroup mWeatherContainer;
    ImageView mLocationIV;
    ArrayList<WeatherDailyBean> mWeatherDailyBeans;
    /**
     * Caches estimated temperatures by hour of day (0–23). updateWeather clears it when the unit
     * or city changes and before each estimate pass.
     */
    HashMap<Integer, Integer> dailyTempMap;
    /**
     * Remembers the unit used on the last update, so a switch between C and F can be detected and
     * stale cached estimates dropped.
     */
    boolean mUseUnitC;
    private LiquidGlassView mLiquidGlassView;
    private WallpaperColorViewModel mColorViewModel;
    private Observer<Integer> mColorObserver;
    private boolean mIsObservingColor = false;
    private int mLastWallpaperColor = 0;
    /**
     * A value of -1 means no corner radius is waiting. Any value above zero is applied once by the
     * runnable below after layout.
     */
    private float mPendingLiquidGlassCornerRadius = -1f;
    private final Runnable mApplyLiquidGlassCornerRadius = new Runnable() {
        @Override
        public void run() {
            // Runs after a post, once the glass view has been laid out with its new size. It then
            // resets the pending value so that a stale radius is not applied again.
            if (mLiquidGlassView != null && mPendingLiquidGlassCornerRadius > 0f) {
                mLiquidGlassView.setCornerRadius(mPendingLiquidGlassCornerRadius);
            }
            mPendingLiquidGlassCornerRadius = -1f;
        }
    };


    /**
     * Holds the three views of one hourly column: the hour label, the condition icon and the
     * temperature.
     */
    public static class WeatherDailyBean {
        public WeatherDailyBean(TextView hourTV, ImageView logoIV, TextView tempTV) {
            this.hourTV = hourTV;
            this.logoIV = logoIV;
            this.tempTV = tempTV;
        }

        public TextView hourTV;
        public ImageView logoIV;
        public TextView tempTV;
    }

    public OSWeather4x2WidgetView(Context context) {
        super(context);
    }

    public OSWeather4x2WidgetView(Context context, AttributeSet attrs) {
        // The attributes are not read; this delegates to the single-argument constructor.
        this(context);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.yahoo_weather);
    }

    @Override
    public void init() {
        // The order matters. The layout id must be set before inflation, the views must exist
        // before cached data is shown, and initLiquidGlass must come last so its transparent
        // colours override the gradient set in initView.
        super.init();
        setWeatherLayoutId();
        initView();
        // 初始化时读取缓存天气数据
        onUpdated(null);
        initLiquidGlass();
    }

    /**
     * 初始化液态玻璃效果
     */
    private void initLiquidGlass() {
        // Returns early if the glass view already exists, so a repeated init does not add a second
        // one.
        if (mLiquidGlassView != null) {
            return;
        }
        if (!DeviceUtils.supportsLiquidGlass()) {
            return;
        }
        if (!LauncherConfig.liquidGlassEnabled) {
            return;
        }
        // 创建并添加液态玻璃 View 到背景层
        mLiquidGlassView = new LiquidGlassView(getContext(), null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.CENTER;
        // Inserted at child index 0 so it is drawn behind the content inflated into the container.
        mWidgetContainer.addView(mLiquidGlassView, 0, lp);
        // 一次性配置液态玻璃的所有默认参数
        mLiquidGlassView.setup(getContext());
        // 透明渐变色，由液态玻璃效果提供背景
        mWidgetContainer.setStartColor(Color.TRANSPARENT);
        mWidgetContainer.setEndColor(Color.TRANSPARENT);
        // 显式应用一次白色文字
        applyWallpaperColor(Color.WHITE);
        AppLog.logger.tag("LiquidGlass");
        LiquidGlassUtils.refresh();
    }

    /**
     * 应用液态玻璃显示边界：把 LiquidGlass 的宽高约束为给定尺寸，并在布局后设置圆角。
     */
    private void applyLiquidGlassBounds(int widthPx, int heightPx) {
        // Measured sizes can be zero before the first real layout, and in that case nothing is
        // changed.
        if (mLiquidGlassView == null || widthPx <= 0 || heightPx <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = mLiquidGlassView.getLayoutParams();
        boolean layoutChanged = false;
        // Layout params are reassigned only when a dimension actually differs, because
        // setLayoutParams requests a new layout and this method is called from every onMeasure.
        if (lp.width != widthPx) {
            lp.width = widthPx;
            layoutChanged = true;
        }
        if (lp.height != heightPx) {
            lp.height = heightPx;
            layoutChanged = true;
        }
        if (layoutChanged) {
            mLiquidGlassView.setLayoutParams(lp);
        }
        // The radius is 26 dp converted to pixels. On a density of 2.75 that gives 71.5 px.
        mPendingLiquidGlassCornerRadius = getResources().getDisplayMetrics().density * 26f;
        // Removing any earlier post first means repeated measure passes queue only one radius
        // update.
        mLiquidGlassView.removeCallbacks(mApplyLiquidGlassCornerRadius);
        mLiquidGlassView.post(mApplyLiquidGlassCornerRadius);
    }

    public void initView() {
        mWeatherDailyBeans = new ArrayList<>();
        dailyTempMap = new HashMap<>();
        // Attaching to mWidgetContainer means the findViewById calls below can resolve the
        // inflated child ids.
        LayoutInflater.from(mLauncher).inflate(mLayoutId, mWidgetContainer, true);


        // iOS 样式的渐变背景色
        mWidgetContainer.setStartColor(0xff2e88bf);
        mWidgetContainer.setEndColor(0xff63a8ca);

        mLocationTV = findViewById(R.id.weather_location);
        mTemperanceTV = findViewById(R.id.temperature);
        mTemperanceRangeTV = findViewById(R.id.temperature_range);
        mWeatherStateTV = findViewById(R.id.weather_state);
        mWeatherIcon = findViewById(R.id.weather_icon);
        mWeatherContainer = findViewById(R.id.weather_container);
        mLocationIV = findViewById(R.id.weather_location_iv);

        mWidgetContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the location flow and registers this view so it can receive the resulting
                // weather through onUpdated.
                WidgetWeatherActivity.prepareLocationSettings(mLauncher);
                WidgetWeatherActivity.setUpdateListener(OSWeather4x2WidgetView.this);
            }
        });


        // The six columns are added in display order. updateWeather fills them left to right with
        // consecutive hours.
        mWeatherDailyBeans.add(new WeatherDailyBean((TextView) findViewById(R.id.daily_hour1_tv),
                (ImageView) findViewById(R.id.daily_hour1_iv),
                (TextView) findViewById(R.id.daily_hour1_temp)));
        mWeatherDailyBeans.add(new WeatherDailyBean((TextView) findViewById(R.id.daily_hour2_tv),
                (ImageView) findViewById(R.id.daily_hour2_iv),
                (TextView) findViewById(R.id.daily_hour2_temp)));
        mWeatherDailyBeans.add(new WeatherDailyBean((TextView) findViewById(R.id.daily_hour3_tv),
                (ImageView) findViewById(R.id.daily_hour3_iv),
                (TextView) findViewById(R.id.daily_hour3_temp)));
        mWeatherDailyBeans.add(new WeatherDailyBean((TextView) findViewById(R.id.daily_hour4_tv),
                (ImageView) findViewById(R.id.daily_hour4_iv),
                (TextView) findViewById(R.id.daily_hour4_temp)));
        mWeatherDailyBeans.add(new WeatherDailyBean((TextView) findViewById(R.id.daily_hour5_tv),
                (ImageView) findViewById(R.id.daily_hour5_iv),
                (TextView) findViewById(R.id.daily_hour5_temp)));
        mWeatherDailyBeans.add(new WeatherDailyBean((TextView) findViewById(R.id.daily_hour6_tv),
                (ImageView) findViewById(R.id.daily_hour6_iv),
                (TextView) findViewById(R.id.daily_hour6_temp)));
    }

    public void setWeatherLayoutId() {
        mLayoutId = R.layout.weather_ios_widget_layout_4x2;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding happens here rather than in init because the launcher's blur view and colour
        // view model are looked up through the context once the view is attached.
        tryBindLiquidGlassSource();
        registerWallpaperColorObserver();
    }

    /**
     * 绑定液态玻璃的折射源：使用 Launcher 的 LocalWallpaperBlurView 作为源。
     */
    private void tryBindLiquidGlassSource() {
        if (mLiquidGlassView == null) {
            return;
        }
        LocalWallpaperBlurView sourceView = null;
        Context context = getContext();
        if (context instanceof Launcher) {
            // Only a Launcher context provides a blur source. In other hosts the glass view stays
            // unbound, but it still receives the click forwarding below.
            sourceView = ((Launcher) context).wallpaperBlurView;
        }
        if (sourceView != null) {
            mLiquidGlassView.setSourceView(sourceView);
            // 绑定成功后触发刷新
            AppLog.logger.tag("LiquidGlass");
            LiquidGlassUtils.refresh();
        }
        // 设置液态玻璃 View 的点击事件，点击时触发父控件的点击
        mLiquidGlassView.setOnClickListener(v -> {
            // 触发父控件（mWidgetContainer）的点击事件
            mWidgetContainer.performClick();
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the observeForever observer before the superclass detaches. Without this the
        // view model would keep this view alive after it leaves the window.
        unregisterWallpaperColorObserver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams widgetLayoutParams = mWidgetContainer.getLayoutParams();
        // This falls back to the container's layout height when no cell span can be found.
        int maxTotalHeight = widgetLayoutParams.height;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        View parent = this;
        // Walks up at most six ancestors looking for CellLayout params, and stops early when the
        // parent is not a ViewGroup.
        for (int i = 0; i < 6 && !(layoutParams instanceof CellLayout.LayoutParams); i++) {
            parent = parent.getParent() instanceof ViewGroup ? (ViewGroup) parent.getParent() : null;
            if (parent == null) break;
            layoutParams = parent.getLayoutParams();
        }
        // Spans set on this widget take priority over the ones found in CellLayout params. Either
        // way the budget is two cell heights: a container of 600 px spanning 3 rows gives 200 px
        // per cell and 400 px in total.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            int cellHeight = widgetLayoutParams.height / mCellVSpan;
            maxTotalHeight = 2 * cellHeight;
        } else if (layoutParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) layoutParams;
            int cellHeight = widgetLayoutParams.height / cellLayoutParams.cellVSpan;
            maxTotalHeight = 2 * cellHeight;
        }
        int locationHeight;
        // Each text starts from a fixed size in sp. It then loses 2 px per step while its
        // unspecified-measure height exceeds its share of the budget. The location gets 12%, so
        // with a 400 px budget its height must be at most 48 px.
        mLocationTV.setTextSize(14);
        //计算最大字体
        mLocationTV.measure(0, 0);
        locationHeight = mLocationTV.getMeasuredHeight();
        while (maxTotalHeight * 0.12 < locationHeight) {
            mLocationTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mLocationTV.getTextSize() - 2));
            mLocationTV.measure(0, 0);
            locationHeight = mLocationTV.getMeasuredHeight();

        }
        View parentLocationLayout = (View) mLocationIV.getParent();
        // The location icon row and the icon are forced to the final text height so the icon stays
        // square and matches the text line.
        parentLocationLayout.measure(0, MeasureSpec.makeMeasureSpec(locationHeight, MeasureSpec.EXACTLY));
        mLocationIV.measure(MeasureSpec.makeMeasureSpec(locationHeight, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(locationHeight, MeasureSpec.EXACTLY));


        int temperatureHeight;
        int stateHeight = 0;
        int temperatureRangeHeight;
        int weatherIconHeight;
        mTemperanceTV.setTextSize(43);
        //计算最大字体
        mTemperanceTV.measure(0, 0);
        temperatureHeight = mTemperanceTV.getMeasuredHeight();
        // The current temperature may use up to 28.8% of the budget, which is 115.2 px for a 400
        // px budget.
        while (maxTotalHeight * 0.288 < temperatureHeight) {
            mTemperanceTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mTemperanceTV.getTextSize() - 2));
            mTemperanceTV.measure(0, 0);
            temperatureHeight = mTemperanceTV.getMeasuredHeight();
        }
        // This reads the icon height left by the previous measure. It is not re-measured here, so
        // on the first pass it may be zero.
        weatherIconHeight = mWeatherIcon.getMeasuredHeight();

        mTemperanceRangeTV.setTextSize(13);
        //计算最大字体
        mTemperanceRangeTV.measure(0, 0);
        temperatureRangeHeight = mTemperanceRangeTV.getMeasuredHeight();
        while (maxTotalHeight * 0.115 < temperatureRangeHeight) {
            mTemperanceRangeTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mTemperanceRangeTV.getTextSize() - 2));
            mTemperanceRangeTV.measure(0, 0);
            temperatureRangeHeight = mTemperanceRangeTV.getMeasuredHeight();
        }
        // The condition text copies the range text's final pixel size instead of running its own
        // fitting loop.
        mWeatherStateTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTemperanceRangeTV.getTextSize());
        mWeatherStateTV.measure(0, 0);
        stateHeight = mWeatherStateTV.getMeasuredHeight();
        int maxHourTextHeight = 0;
        float maxHourTextSize = -1;
        // Only the first hour label is fitted, to 11% of the budget. The resulting size is then
        // applied to every hour label and temperature so all columns match.
        if (mWeatherDailyBeans.size() > 0) {
            WeatherDailyBean dailyBean = mWeatherDailyBeans.get(0);
            dailyBean.hourTV.setTextSize(12);
            dailyBean.hourTV.measure(0, 0);
            maxHourTextHeight = dailyBean.hourTV.getMeasuredHeight();
            while (maxTotalHeight * 0.11 < maxHourTextHeight) {
                dailyBean.hourTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (dailyBean.hourTV.getTextSize() - 2));
                dailyBean.hourTV.measure(0, 0);
                maxHourTextHeight = dailyBean.hourTV.getMeasuredHeight();
                maxHourTextSize = dailyBean.hourTV.getTextSize();
            }
            // The size stays -1 when the starting 12 sp already fits, and then the other columns
            // keep their own sizes.
            if (maxHourTextSize > 0) {
                for (WeatherDailyBean weatherDailyBean : mWeatherDailyBeans) {
                    weatherDailyBean.hourTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxHourTextSize);
                    weatherDailyBean.tempTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxHourTextSize);
                    weatherDailyBean.hourTV.measure(0, MeasureSpec.makeMeasureSpec(maxHourTextHeight, MeasureSpec.EXACTLY));
                    weatherDailyBean.tempTV.measure(0, MeasureSpec.makeMeasureSpec(maxHourTextHeight, MeasureSpec.EXACTLY));
                    ((ViewGroup) weatherDailyBean.hourTV.getParent()).measure(0, 0);
                }
            }

        }
        if (mWeatherContainer != null) {
            int mWeatherContainerTopPadding = mWeatherContainer.getPaddingTop();
            int mWeatherContainerBottomPadding = mWeatherContainer.getPaddingBottom();
            // Spare height is the budget minus the fitted texts and the icon. If it is smaller
            // than the current vertical padding, it is split evenly between top and bottom: 30 px
            // of spare gives 15 px each.
            int totalSpare = maxTotalHeight - locationHeight - temperatureHeight - weatherIconHeight - temperatureRangeHeight - stateHeight;
            if (totalSpare < mWeatherContainerTopPadding + mWeatherContainerBottomPadding) {
                mWeatherContainer.setPadding(mWeatherContainer.getPaddingLeft(), totalSpare / 2, mWeatherContainer.getPaddingRight(), totalSpare / 2);
            }
        }
        // The glass background follows the container's final measured size on every pass.
        applyLiquidGlassBounds(mWidgetContainer.getMeasuredWidth(), mWidgetContainer.getMeasuredHeight());
    }

    @Override
    public void onUpdated(final WeatherInfo info) {
        WeatherInfo box = info;
        // A null argument means read from the cache, using the stored location, as init does on
        // start-up.
        if (box == null) {
            String cityData = WidgetWeatherActivity.readLocationData(getContext());
            box = WidgetWeatherActivity.loadCachedWeather(cityData, null);
        }
        if (box != null) {
            final WeatherInfo cachedBox = box;
            // 在后台读取逐小时天气数据，解析后回到 UI 线程刷新
            KotlinIntrinsics.execute(() -> loadHourlyWeather(cachedBox), null);
        } else {
            // With no current weather at all, the placeholder state is shown directly on the
            // calling thread.
            updateWeather(null, null);
        }
    }

    /**
     * Runs off the UI thread. If the cache is empty or cannot be parsed, the view is updated
     * without hourly data.
     */
    private void loadHourlyWeather(WeatherInfo info) {
        // The hourly cache is looked up again by the stored location, not by the location inside
        // info.
        String weatherJson = WidgetWeatherActivity.readHourlyWeatherCache(WidgetWeatherActivity.readLocationData(getContext()));
        WeatherData data = null;
        if (!TextUtils.isEmpty(weatherJson)) {
            data = WeatherParser.parseWeatherData(weatherJson, info);
        }
        final WeatherData parsed = data;
        // post moves the update back to the UI thread, since views may only be touched there.
        post(() -> updateWeatherSafely(parsed, info));
    }

    private void updateWeatherSafely(WeatherData data, WeatherInfo info) {
        // Any exception thrown during the update is discarded, so a failure part way through
        // leaves some views showing older values.
        try {
            updateWeather(data, info);
        } catch (Exception ignore) {
        }
    }

    public void updateWeather(WeatherData data, WeatherInfo info) {
        // Hourly columns start from the next whole hour: at 9:40 the first label is 10:00, and at
        // 23:xx it wraps to 0:00.
        int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hours < 23) hours += 1;
        else hours = 0;
        if (info != null) {
            if (mUnknownIv != null) {
                mUnknownIv.setVisibility(GONE);
            }
            mWeatherIcon.setVisibility(VISIBLE);
            findViewById(R.id.weather_icon_temp_container).setVisibility(VISIBLE);
            View weatherDailyView = findViewById(R.id.weather_daily);
            if (weatherDailyView != null) {
                weatherDailyView.setVisibility(VISIBLE);
            }
            // The unit preference defaults to F when nothing is stored. Any value other than "C"
            // is treated as Fahrenheit.
            String unit = getContext().getSharedPreferences(
                    "widget_weather_preference", Context.MODE_PRIVATE)
                    .getString("unit", "F");
            String unitTemp = unit.equals("C") ? "°C" : "°F";
            if (unit.equals("C")) {
                if (!mUseUnitC) {
                    dailyTempMap.clear();
                }
                mUseUnitC = true;
            } else {
                if (mUseUnitC) {
                    dailyTempMap.clear();
                    mUseUnitC = false;
                }
            }
            unitTemp = replaceTemperance(unitTemp);
            String city = info.location;
            // A new city makes cached estimates invalid, so the map is cleared before the label
            // changes.
            if (!TextUtils.equals(city, mLocationTV.getText())) {
                dailyTempMap.clear();
            }
            mLocationTV.setText(city);
            try {
                // If the icon resource cannot be set, the generic unknown drawable is shown
                // instead.
                mWeatherIcon.setImageResource(info.getIconResId());
            } catch (Exception e) {
                mWeatherIcon.setImageResource(R.drawable.weather_unknow);
            }
            mTemperanceTV.setText(replaceTemperance(info.currentTemp));
            mTemperanceRangeTV.setText(replaceTemperance(info.highTemp) + "/" + replaceTemperance(info.lowTemp));
            if (mWeatherStateTV != null) {
                mWeatherStateTV.setText(info.state);
            }
            int lowT = 0, highT = 0;
            try {
                // The unit suffix is stripped before parsing. If either value fails to parse, the
                // ones not yet set stay 0, and the estimates then run from those values.
                lowT = Integer.parseInt(info.lowTemp.replace("°C", "").replace("°F", "").trim());
                highT = Integer.parseInt(info.highTemp.replace("°C", "").replace("°F", "").trim());
            } catch (Exception ignore) {
            }
            // Converted to seconds so it can be compared with the hour entries' dateTimes values.
            long currentDt = System.currentTimeMillis() / 1000L;

            if (data != null) {
                List<WeatherData.HourData> dailyData = data.getHourData();
                for (int i = 0; i < dailyData.size(); i++) {
                    // Uses the first entry whose timestamp is still in the future as the first
                    // column. The following entries fill the remaining columns in order.
                    if (currentDt < dailyData.get(i).dateTimes) {
                        for (int j = 0; j < mWeatherDailyBeans.size(); j++) {
                            // If the data runs out before all six columns are filled, the
                            // remaining columns keep their previous contents.
                            if (i + j >= dailyData.size()) return;
                            WeatherData.HourData daily = dailyData.get(i + j);
                            WeatherDailyBean dailyBean = mWeatherDailyBeans.get(j);
                            String temp = daily.temp;
                            // Hourly temperatures are converted only when Celsius is chosen.
                            // Otherwise they are shown as stored.
                            if (mUseUnitC) {
                                temp = WidgetWeatherActivity.toCelsius(temp);
                            }
                            dailyBean.tempTV.setText(temp + unitTemp);
                            int weatherIcon = daily.getIcon();
                            // An icon of -1 means the entry has none, so the current condition
                            // icon is shown instead.
                            if (weatherIcon == -1) {
                                weatherIcon = info.getIconResId();
                            }
                            dailyBean.logoIV.setImageResource(weatherIcon);
                            // Labels come from the local clock, not from the entry timestamps. If
                            // no entry is in the future, nothing in the row is updated.
                            dailyBean.hourTV.setText(hours + ":00");
                            hours++;
                            if (hours == 24) hours = 0;
                        }
                        return;
                    }

                }
            } else {
                // 没有逐小时数据时，按最低/最高温估算每小时温度
                dailyTempMap.clear();
                // Each column gets the estimate for its hour. The label counter wraps from 23 to
                // 0, matching the modulo in conversion.
                for (WeatherDailyBean bean : mWeatherDailyBeans) {
                    int temp = conversion(lowT, highT, hours);
                    TemperatureFormatter.setTemperatureText(temp, unitTemp, bean.tempTV);
                    bean.logoIV.setImageResource(info.getIconResId());
                    bean.hourTV.setText(hours + ":00");
                    hours++;
                    if (hours == 24) hours = 0;
                }
            }
        } else {
            // Placeholder state: a prompt to set the location, blank text, and the unknown icon
            // shown in place of the weather icon.
            mLocationTV.setText(getResources().getString(R.string.click_to_set_location));
            mTemperanceTV.setText("");
            mTemperanceRangeTV.setText("");
            if (mWeatherStateTV != null) {
                mWeatherStateTV.setText("");
            }
            for (WeatherDailyBean dailyBean : mWeatherDailyBeans) {
                dailyBean.tempTV.setText("");
                dailyBean.logoIV.setImageDrawable(null);
                dailyBean.hourTV.setText("");
            }
            if (mUnknownIv != null) {
                mUnknownIv.setVisibility(VISIBLE);
            }
            mWeatherIcon.setVisibility(GONE);
        }

    }

    /**
     * Estimates the temperature for an hour of the day when there is no hourly data. The curve is
     * lowest at 23, 0 and 1, rises in steps of diff/13 from hour 2 to 13, peaks at 14 and 15, then
     * falls in steps of diff/7 from 16 to 22. For example, low 10 and high 23 give hour 2 → 11,
     * hour 8 → 18, hour 13 → 23, hour 16 → floor(21.14) = 21 and hour 22 → 10. Results are cached
     * per hour and reused until updateWeather clears the map before each estimate pass.
     */
    public int conversion(int lowT, int highT, int hour) {
        // Reduces any hour to 0–23, so for example 25 reads the entry for 1.
        hour = hour % 24;
        Integer temp = dailyTempMap.get(hour);
        // On a cache miss the whole curve is rebuilt for the hours 2–13 and 16–22. Hours 14/15 and
        // 0/1/23 are stored only when one of them is the hour requested.
        if (temp == null) {
            float diff = highT - lowT;
            if (hour == 14 || hour == 15) {
                dailyTempMap.put(14, highT);
                dailyTempMap.put(15, highT);
            }
            if (hour == 0 || hour == 1 || hour == 23) {
                dailyTempMap.put(0, lowT);
                dailyTempMap.put(1, lowT);
                dailyTempMap.put(23, lowT);
            }
            dailyTempMap.put(2, (int) (Math.ceil(1 * (diff / 13f) + lowT)));
            dailyTempMap.put(3, (int) (Math.ceil(2 * (diff / 13f) + lowT)));
            dailyTempMap.put(4, (int) (Math.ceil(3 * (diff / 13f) + lowT)));
            dailyTempMap.put(5, (int) (Math.ceil(4 * (diff / 13f) + lowT)));
            dailyTempMap.put(6, (int) (Math.ceil(5 * (diff / 13f) + lowT)));
            dailyTempMap.put(7, (int) (Math.ceil(6 * (diff / 13f) + lowT)));
            dailyTempMap.put(8, (int) (Math.ceil(8 * (diff / 13f) + lowT)));
            dailyTempMap.put(9, (int) (Math.ceil(9 * (diff / 13f) + lowT)));
            dailyTempMap.put(10, (int) (Math.floor(10 * (diff / 13f) + lowT)));
            dailyTempMap.put(11, (int) (Math.floor(11 * (diff / 13f) + lowT)));
            dailyTempMap.put(12, (int) (Math.floor(12 * (diff / 13f) + lowT)));
            // The clamp keeps hour 13 from exceeding the high, and the one at hour 22 keeps it
            // from going below the low.
            dailyTempMap.put(13, (int) (Math.min(highT, Math.floor(13 * (diff / 13f) + lowT))));

            dailyTempMap.put(16, (int) (Math.floor(highT - 1 * (diff / 7f))));
            dailyTempMap.put(17, (int) (Math.floor(highT - 2 * (diff / 7f))));
            dailyTempMap.put(18, (int) (Math.floor(highT - 3 * (diff / 7f))));
            dailyTempMap.put(19, (int) (Math.ceil(highT - 4 * (diff / 7f))));
            dailyTempMap.put(20, (int) (Math.ceil(highT - 5 * (diff / 7f))));
            dailyTempMap.put(21, (int) (Math.ceil(highT - 6 * (diff / 7f))));
            dailyTempMap.put(22, (int) (Math.max(lowT, Math.ceil(highT - 7 * (diff / 7f)))));
            temp = dailyTempMap.get(hour);
        }
        return temp;
    }

    private void registerWallpaperColorObserver() {
        // Observation needs wallpaper colour support, liquid glass enabled and a Launcher context.
        // Otherwise the text keeps its current colour.
        if (!DeviceUtils.isWallpaperColorSupported(getContext())) {
            return;
        }
        if (!LauncherConfig.liquidGlassEnabled) {
            return;
        }
        if (!(getContext() instanceof Launcher)) {
            return;
        }

        WallpaperColorViewModel viewModel = ((Launcher) getContext()).wallpaperColorViewModel;
        this.mColorViewModel = viewModel;

        // The flag stops a second observer being added when the view is attached again without a
        // detach in between.
        if (viewModel != null && !mIsObservingColor) {
            mColorObserver = this::onWallpaperColorChanged;
            // 使用 observeForever 监听壁纸颜色变化，需在 detach 时手动移除
            viewModel.wallpaperColor.observeForever(mColorObserver);
            mIsObservingColor = true;
        }
    }

    /**
     * 取消壁纸颜色监听器
     */
    private void unregisterWallpaperColorObserver() {
        // Removal needs the same observer instance that was registered, which is why it is kept in
        // a field until now.
        if (mIsObservingColor && mColorViewModel != null && mColorObserver != null) {
            // 移除之前使用 observeForever 添加的监听器
            mColorViewModel.wallpaperColor.removeObserver(mColorObserver);
            mIsObservingColor = false;
            mColorObserver = null;
        }

        // Cleared in every case, so a later attach looks the view model up again.
        mColorViewModel = null;
    }

    /**
     * 处理壁纸颜色变化，将颜色应用到文字上
     */
    private void onWallpaperColorChanged(Integer color) {
        // A null colour from the view model is ignored, and the previous text colour stays.
        if (color == null) {
            return;
        }
        applyWallpaperColor(color);
    }

    private void applyWallpaperColor(int textColor) {
        // Null checks allow this to run before initView has found the views or built the list.
        mLastWallpaperColor = textColor;

        if (mLocationTV != null) {
            mLocationTV.setTextColor(textColor);
        }
        if (mTemperanceTV != null) {
            mTemperanceTV.setTextColor(textColor);
        }
        if (mWeatherStateTV != null) {
            mWeatherStateTV.setTextColor(textColor);
        }
        if (mTemperanceRangeTV != null) {
            mTemperanceRangeTV.setTextColor(textColor);
        }
        if (mWeatherDailyBeans != null) {
            for (WeatherDailyBean weatherDailyBean : mWeatherDailyBeans) {
                if (weatherDailyBean.hourTV != null) {
                    weatherDailyBean.hourTV.setTextColor(textColor);
                }
                if (weatherDailyBean.tempTV != null) {
                    weatherDailyBean.tempTV.setTextColor(textColor);
                }
            }
        }
    }

    /**
     * Returns the text unchanged, so temperatures appear exactly as they arrive.
     */
    private String replaceTemperance(String s) {
        return s;
    }
    }
