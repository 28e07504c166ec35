/*
 * Shows a weather card on the launcher. An anonymous CustomInspectLiuDigitalClock subclass
 * inflates the card layout and, when weather data arrives, fills in the city and the high/low
 * temperature text. Clicking the container opens the weather screen and registers this view as the
 * update listener. When the device supports it and the flag is on, a LiquidGlassView is inserted
 * beneath the card and bound to the launcher's wallpaper blur view on attach; its size and corner
 * radius follow the square size computed in onMeasure. A wallpaper-color observer, added on attach
 * and removed on detach, recolors the card's texts and location icon.
 */
package com.sp.customwidget.weather;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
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
import com.weather.widget.CustomInspectLiuDigitalClock;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

import unnamed.DeviceUtils;
import unnamed.LauncherConfig;
import unnamed.LiquidGlassUtils;
import unnamed.DebugLog;
import unnamed.LauncherUtils;
import unnamed.WallpaperColorViewModel;
import unnamed.WeatherUpdateListener;

public class OS26WeatherWidgetView extends OSBasicWidget implements WeatherUpdateListener {

    private static final String TAG = "OS26WeatherWidgetView";
    /**
     * The card view; applyWallpaperColor and initLiquidGlass look up its child views through this
     * reference.
     */
    View weather;

    public OS26WeatherWidgetView(Context context) {
        this(context, null);
    }

    public OS26WeatherWidgetView(Context context, AttributeSet attrs) {
        super(context);
        weather = new CustomInspectLiuDigitalClock(context) {
            @Override
            public int getLayoutResourcesID() {
                return R.layout.os_26_card_weather;
            }

            @Override
            public void startUpdating(WeatherInfo weatherInfo) {
                super.startUpdating(weatherInfo);
                // The superclass update runs first; with no data or an empty city, nothing more is
                // done, so the earlier city and temperature text stay shown.
                if (weatherInfo == null || TextUtils.isEmpty(weatherInfo.city)) {
                    return;
                }

                TextView city_tv = findViewById(R.id.city_tv);
                if (city_tv != null) {
                    city_tv.setText(weatherInfo.city);
                }

                TextView highLowTv = findViewById(R.id.high_low_tv);
                if (highLowTv != null) {
                    String tempMax = weatherInfo.highTemp;
                    String tempMin = weatherInfo.lowTemp;

                    // Example: highTemp "30°" and lowTemp "22°" give "30° / 22°".
                    String highLow = tempMax + " / " + tempMin;
                    // White is forced only when neither the glass view nor the color observer is
                    // active; otherwise the color set by applyWallpaperColor is left in place.
                    if (mLiquidGlassView == null && !mIsObservingColor) {
                        highLowTv.setTextColor(Color.WHITE);
                    }
                    highLowTv.setText(highLow);
                }
            }

            @Override
            public void onDateChange() {

            }

            @Override
            public void removeSecondUpdate() {

            }
        };

        // The card is added first; initLiquidGlass later inserts the glass view at index 0, so the
        // glass sits underneath the card.
        mWidgetContainer.addView(weather);
        mWidgetContainer.setStartColor(Color.TRANSPARENT);
        mWidgetContainer.setEndColor(Color.TRANSPARENT);
        mWidgetContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WidgetWeatherActivity.openWeatherActivity(mLauncher);
                // The listener is set on every click, so the activity can push fresh data back
                // through onUpdated.
                WidgetWeatherActivity.setUpdateListener(OS26WeatherWidgetView.this);
            }
        });
        // Passing null makes onUpdated load the cached weather from the stored config straight
        // away.
        onUpdated(null);

        alignText = false;
        
        // 初始化Liquid Glass效果
        initLiquidGlass();
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onUpdated(WeatherInfo weatherInfo) {
        // A null argument means there is no fresh data, so the cached info read with the stored
        // weather config is used instead.
        if (weatherInfo == null) {
            WeatherInfo cachedInfo = WidgetWeatherActivity.getWeatherInfo(
                    WidgetWeatherActivity.getWeatherConfig(getContext()), null);
            updateWeather(cachedInfo);
        } else
            updateWeather(weatherInfo);
    }

    @Override
    public void updateColorMode() {
        super.updateColorMode();
    }

    public void updateWeather(WeatherInfo weatherInfo) {

    }
    
    // ========== Liquid Glass 支持 ==========

    private LiquidGlassView mLiquidGlassView;
    private WallpaperColorViewModel mColorViewModel;
    private Observer<Integer> mColorObserver;
    /**
     * True only between a successful registration and the matching unregister. The card also reads
     * it to decide whether to force white text.
     */
    private boolean mIsObservingColor = false;
    
    // 记录待应用的圆角，-1 表示无
    private float mPendingLiquidGlassCornerRadius = -1f;
    
    // 应用待设置的圆角
    private final Runnable mApplyLiquidGlassCornerRadius = new Runnable() {
        @Override
        public void run() {
            // Only a positive pending radius is applied. The value is reset to -1 afterwards, so a
            // repeated run does nothing until applyLiquidGlassBounds sets a new value.
            if (mLiquidGlassView != null && mPendingLiquidGlassCornerRadius > 0) {
                mLiquidGlassView.setCornerRadius(mPendingLiquidGlassCornerRadius);
            }
            mPendingLiquidGlassCornerRadius = -1f;
        }
    };

    /**
     * 初始化 Liquid Glass 效果
     */
    private void initLiquidGlass() {
        // Makes repeated calls harmless: the glass view is created at most once.
        if (mLiquidGlassView != null) return;
        
        // Liquid Glass 需设备支持且已启用
        if (!DeviceUtils.supportsLiquidGlass() || !LauncherConfig.liquidGlassEnabled) {
            return;
        }

        // 创建 LiquidGlassView
        mLiquidGlassView = new LiquidGlassView(getContext(), null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Index 0 makes the container draw the glass first, so the card's text appears over it.
        mWidgetContainer.addView(mLiquidGlassView, 0, params);

        // 配置参数
        mLiquidGlassView.setup(getContext());

        // 隐藏原始容器背景
        View container = weather != null ? weather.findViewById(R.id.weather_weather_container) : null;
        if (container != null) {
            // The card's own background is cleared so the glass effect shows through it.
            container.setBackground(null);
        }

        // Text starts out white until the wallpaper-color observer delivers a color.
        applyWallpaperColor(Color.WHITE);
        DebugLog.INSTANCE.log("LiquidGlass");
        LiquidGlassUtils.refresh();
    }

    /**
     * 处理壁纸颜色变化
     */
    private void handleWallpaperColor(Integer color) {
        // A null color from the LiveData is ignored, so the previous colors remain.
        if (color == null) return;
        applyWallpaperColor(color);
    }

    private void applyWallpaperColor(int color) {
        if (weather == null) return;
        TextView cityTv = weather.findViewById(R.id.city_tv);
        if (cityTv != null) cityTv.setTextColor(color);
        TextView digitalClockTemperature = weather.findViewById(R.id.digital_clock_temperature);
        if (digitalClockTemperature != null) digitalClockTemperature.setTextColor(color);
        TextView labelWeatherTv = weather.findViewById(R.id.label_weather);
        if (labelWeatherTv != null) labelWeatherTv.setTextColor(color);
        TextView highLowTv = weather.findViewById(R.id.high_low_tv);
        if (highLowTv != null) highLowTv.setTextColor(color);
        ImageView locationIv = weather.findViewById(R.id.location_iv);
        if (locationIv != null) locationIv.setColorFilter(color);
    }

    /**
     * 绑定壁纸源视图并监听壁纸颜色
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The blur source is bound on attach because it is read from the Launcher context. If no
        // glass view exists, this returns early.
        tryBindLiquidGlassSource();
        registerWallpaperColorObserver();
    }

    @Override
    public void onDetachedFromWindow() {
        unregisterWallpaperColorObserver();
        super.onDetachedFromWindow();
    }


    private void registerWallpaperColorObserver() {
        // The observer is registered only when wallpaper colors are supported, the glass flag is
        // on, and the context is the Launcher.
        if (!DeviceUtils.isWallpaperColorSupported(getContext()) || !LauncherConfig.liquidGlassEnabled) {
            return;
        }
        if (!(getContext() instanceof Launcher)) {
            return;
        }

        mColorViewModel = ((Launcher) getContext()).wallpaperColorViewModel;
        // The mIsObservingColor check stops a second observer from being registered on a repeated
        // attach.
        if (mColorViewModel == null || mIsObservingColor) {
            return;
        }

        mColorObserver = this::handleWallpaperColor;
        // observeForever is not tied to any lifecycle, so unregisterWallpaperColorObserver must
        // remove the observer on detach.
        mColorViewModel.wallpaperColor.observeForever(mColorObserver);
        mIsObservingColor = true;
    }

    private void tryBindLiquidGlassSource() {
        if (mLiquidGlassView == null) return;

        Context context = getContext();
        if (context instanceof Launcher) {
            Launcher launcher = (Launcher) context;
            LocalWallpaperBlurView blurView = launcher.wallpaperBlurView;
            if (blurView != null) {
                mLiquidGlassView.setWallpaperSource(blurView);
                DebugLog.INSTANCE.log("LiquidGlass");
                LiquidGlassUtils.refresh();
            }
        }

        // 点击时转发给容器
        mLiquidGlassView.setOnClickListener(v -> {
            // Clicks on the glass view are passed to the container, so they open the weather
            // screen just like a click on the card.
            mWidgetContainer.performClick();
        });
    }

    private void unregisterWallpaperColorObserver() {
        if (mIsObservingColor && mColorViewModel != null && mColorObserver != null) {
            mColorViewModel.wallpaperColor.removeObserver(mColorObserver);
            mIsObservingColor = false;
            mColorObserver = null;
        }
        // The reference is cleared even when nothing was registered, so the next attach reads the
        // view model again.
        mColorViewModel = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = mWidgetContainer.getLayoutParams();
        int preferHeight = layoutParams.height;
        int preferWidth = layoutParams.width;
        int preferSize = Math.min(preferHeight, preferWidth);        

        View cellLayout;
        ViewGroup.LayoutParams cellParam;
        int childIndex;
        // Walks up at most 6 levels from this view. It stops at the first view whose LayoutParams
        // are CellLayout.LayoutParams, or at a parent that is not a ViewGroup. cellParam keeps the
        // last params that were read.
        for (childIndex = 0, cellLayout = this, cellParam = getLayoutParams();
             childIndex < 6 && !(cellParam instanceof CellLayout.LayoutParams);
             cellParam = cellLayout.getLayoutParams(), childIndex++) {
            cellLayout = cellLayout.getParent() instanceof ViewGroup ? (ViewGroup) cellLayout.getParent() : null;
            if (cellLayout == null) {
                break;
            }
        }
        // Spans stored on the widget take precedence. Example: height 400 with vSpan 2 gives 400;
        // width spec 800 with hSpan 4 gives 400, minus (800 − container width 760) = 360; the
        // minimum is 360.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            preferSize = Math.min((layoutParams.height / this.mCellVSpan) * 2,
                    ((MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 2) -
                            (MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width));

        } else if (cellParam instanceof CellLayout.LayoutParams) {
            // cellParam is the params of the nearest ancestor (or this view) that carries
            // CellLayout.LayoutParams. Example: 400/2 and 800/4 give min 200, times 2 is 400.
            CellLayout.LayoutParams cellWidgetParam = (CellLayout.LayoutParams) cellParam;
            preferSize = 2 * Math.min(layoutParams.height / cellWidgetParam.cellVSpan, layoutParams.width / cellWidgetParam.cellHSpan);
        } else {
            // Without any cell span, the card becomes a square on the smaller measure-spec side,
            // and the container's FrameLayout params are rewritten to that size.
            int childWidth = MeasureSpec.getSize(widthMeasureSpec);
            int childHeight = MeasureSpec.getSize(heightMeasureSpec);
            preferSize = Math.min(childWidth, childHeight);
            if (mWidgetContainer.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
                layoutParams2.width = preferSize;
                layoutParams2.height = preferSize;
            }
        }
        // The container is measured as an exact preferSize square; this view's own measured size
        // still comes from super.onMeasure.
        mWidgetContainer.measure(
                MeasureSpec.makeMeasureSpec(preferSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(preferSize, MeasureSpec.EXACTLY));
        
        // 同步 Liquid Glass 视图尺寸
        applyLiquidGlassBounds(preferSize, preferSize);
    }

    private void applyLiquidGlassBounds(int width, int height) {
        // Skipped when there is no glass view or the size is zero or negative, for example from an
        // unspecified measure spec.
        if (mLiquidGlassView == null || width <= 0 || height <= 0) return;

        ViewGroup.LayoutParams lp = mLiquidGlassView.getLayoutParams();
        boolean changed = false;
        // setLayoutParams is called only when a dimension changed, which avoids requesting a new
        // layout on every measure pass.
        if (lp.width != width) {
            lp.width = width;
            changed = true;
        }
        if (lp.height != height) {
            lp.height = height;
            changed = true;
        }
        if (changed) {
            mLiquidGlassView.setLayoutParams(lp);
        }

        float density = getResources().getDisplayMetrics().density;
        // The corner radius is 26 dp; at density 3.0 that is 78 px.
        mPendingLiquidGlassCornerRadius = 26f * density;
        // Removing the pending callback first keeps at most one radius update queued across
        // repeated measures. Posting runs setCornerRadius after the current pass.
        mLiquidGlassView.removeCallbacks(mApplyLiquidGlassCornerRadius);
        mLiquidGlassView.post(mApplyLiquidGlassCornerRadius);
    }
}
