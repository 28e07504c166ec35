package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.sp.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ClockUpdater;

/**
 * The digital clock widget with weather: time, date, and the saved city's temperature and icon
 * (from the weather screen, WidgetWeatherActivity). It updates each minute while attached; its
 * text follows the wallpaper (dark text on a light wallpaper) unless a dark or light mode is set.
 * A tap on it opens the alarm clock.
 */
public class LiuDigtalClock extends FrameLayout {
    public static final int TEXT_MODE_FOLLOW_WALLPAPER = 0;
    public static final int TEXT_MODE_DARK = 1;
    public static final int TEXT_MODE_LIGHT = 2;

    /** Whether clocks recolour their text from the wallpaper's palette at all. */
    public static boolean needChangeColorByWallpaper = true;

    public TextView clockTimeTv;
    public TextView calendarTv;
    public TextView temperatureTv;
    public ImageView weatherIconIv;
    public int mDarkColor = 0xFF202124;
    public int mLightColor = Color.WHITE;
    public int textColorMode = TEXT_MODE_FOLLOW_WALLPAPER;
    public boolean weatherColorModeIsAuto = true;
    public boolean userLiveWeatherIcon;
    public WeatherInfo weatherInfo;
    public final ClockUpdater updater;
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                onDateChange();
            }
            refresh(LiuDigtalClock.this);
        }
    };

    public LiuDigtalClock(Context context) {
        this(context, null);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updater = new ClockUpdater(this);
        LayoutInflater.from(context).inflate(getLayoutResourcesID(), this, true);
        clockTimeTv = findViewById(R.id.liu_clock_time);
        calendarTv = findViewById(R.id.liu_clock_date);
        temperatureTv = findViewById(R.id.liu_clock_temperature);
        weatherIconIv = findViewById(R.id.liu_clock_weather_icon);
        setOnClickListener(v -> {
            try {
                getContext().startActivity(getClockIntent(getContext()));
            } catch (Exception ignored) {
            }
        });
        refresh(this);
    }

    public int getLayoutResourcesID() {
        return R.layout.liu_digital_clock;
    }

    public boolean isSupportChangeTextColor() {
        return true;
    }

    public void onDateChange() {
        if (calendarTv != null) {
            calendarTv.setText(getDateText(this));
        }
    }

    /** Stops a pending update. */
    public void removeSecondUpdate() {
        removeCallbacks(updater);
    }

    /** Whether the weather part's colour follows the wallpaper (true) or stays as set. */
    public void setWeatherColorModeIsAuto(boolean auto) {
        weatherColorModeIsAuto = auto;
    }

    public void updateTextColor(int color) {
        if (!isSupportChangeTextColor()) {
            return;
        }
        for (TextView view : new TextView[]{clockTimeTv, calendarTv, temperatureTv}) {
            if (view != null) {
                view.setTextColor(color);
            }
        }
    }

    /** Shows the weather icon resource iconRes. */
    public void updateImageColor(int iconRes) {
        if (weatherIconIv != null) {
            weatherIconIv.setImageDrawable(iconRes != 0 ? ContextCompat.getDrawable(getContext(), iconRes) : null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        ContextCompat.registerReceiver(getContext(), timeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        refresh(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeSecondUpdate();
        try {
            getContext().unregisterReceiver(timeReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** The alarm clock's screen. */
    public static Intent getClockIntent(Context context) {
        return new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Re-reads the saved weather and updates the clock now (on its thread). */
    public static void refresh(LiuDigtalClock clock) {
        clock.weatherInfo = WeatherInfo.from(WidgetWeatherActivity.readWeather(WidgetWeatherActivity.getWeatherPrefs(clock.getContext()), null));
        clock.removeCallbacks(clock.updater);
        clock.post(clock.updater);
    }

    /** Recolours the text from palettes[0] (the wallpaper's); a null palette changes nothing. */
    public static void applyPalettes(LiuDigtalClock clock, Palette[] palettes) {
        Palette palette = palettes != null && palettes.length > 0 ? palettes[0] : null;
        if (isFollowWallpaper(clock) && palette != null) {
            clock.updateTextColor(isLightPalette(palette) ? clock.mDarkColor : clock.mLightColor);
        } else if (isDarkTextMode(clock)) {
            clock.updateTextColor(clock.mDarkColor);
        } else if (isLightTextMode(clock)) {
            clock.updateTextColor(clock.mLightColor);
        }
    }

    /** A palette is light when its dominant colour's luminance is over one half. */
    public static boolean isLightPalette(Palette palette) {
        Palette.Swatch swatch = palette.getDominantSwatch();
        if (swatch == null) {
            return false;
        }
        int rgb = swatch.getRgb();
        double luminance = (0.299 * Color.red(rgb) + 0.587 * Color.green(rgb) + 0.114 * Color.blue(rgb)) / 255.0;
        return luminance > 0.5;
    }

    public static boolean isFollowWallpaper(LiuDigtalClock clock) {
        return needChangeColorByWallpaper && clock.weatherColorModeIsAuto && clock.textColorMode == TEXT_MODE_FOLLOW_WALLPAPER;
    }

    public static boolean isDarkTextMode(LiuDigtalClock clock) {
        return clock.textColorMode == TEXT_MODE_DARK;
    }

    public static boolean isLightTextMode(LiuDigtalClock clock) {
        return clock.textColorMode == TEXT_MODE_LIGHT;
    }

    public static WeatherInfo getWeatherInfo(LiuDigtalClock clock) {
        return clock.weatherInfo;
    }

    public static Context getClockContext(LiuDigtalClock clock) {
        return clock.getContext();
    }

    /** "HH:mm" with the 24-hour setting, else "h:mm". */
    public static SimpleDateFormat getTimeFormat(LiuDigtalClock clock) {
        return new SimpleDateFormat(DateFormat.is24HourFormat(clock.getContext()) ? "HH:mm" : "h:mm", Locale.getDefault());
    }

    /** The date as "EEE, MMM d" in the device's language, e.g. "Tue, Dec 15". */
    public static String getDateText(LiuDigtalClock clock) {
        return new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date());
    }

    /** Shows the weather part: temperature and icon, or nothing before the first weather. */
    public static void updateClockViews(LiuDigtalClock clock) {
        WeatherInfo info = clock.weatherInfo;
        if (clock.temperatureTv != null) {
            clock.temperatureTv.setText(info != null ? info.currentTemp + "°" : "");
        }
        clock.updateImageColor(info != null ? info.getIconRes() : 0);
    }
}
