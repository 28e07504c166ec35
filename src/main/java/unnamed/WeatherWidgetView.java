/*
 * A FrameLayout widget that fills its child views with weather, date, memory and battery
 * information. refreshWeather loads the stored weather, starts a network request when a connection
 * is available and posts a UI update. The reply comes back through asyncRequestSuccess, which
 * saves it and starts background work. updateLayout fills a numbered style's views, using
 * getWeatherIcon to parse the hourly data and map the first condition code to a drawable.
 * setupWidgetSet1 fills a date, greeting, memory and week layout and registers a battery receiver.
 * Attaching and detaching keep the preference listener and the receiver registration in step with
 * the window.
 */
package unnamed;

import com.sp.launcher.R;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.lib.request.PrefUtils;
import com.weather.widget.WidgetWeatherActivity;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * AsyncRequestListener receives the weather request started by refreshWeather. The preference
 * listener tracks the picture-save flag.
 */
public final class WeatherWidgetView extends FrameLayout implements AsyncRequestListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Assigned by callers, not by the constructor. asyncRequestSuccess, refreshWeather,
     * setupWidgetSet1, updateLayout style 4 and the receiver registration in the window callbacks
     * all read it.
     */
    public Context context;
    private BroadcastReceiver batteryReceiver;
    /**
     * True while batteryReceiver is registered. unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered, so each unregister call here checks this flag first.
     */
    private boolean batteryReceiverRegistered;

    /**
     * Only calls super. context, prefs, widgetCfg, dayNames, monthNames and dayIconViews must be
     * assigned before the methods that read them run.
     */
    public WeatherWidgetView(Context ctx) {
        super(ctx);
    }
    /**
     * Must be set before the view is attached, because onAttachedToWindow writes through it and
     * registers this view as its listener.
     */
    public SharedPreferences prefs;
    /**
     * Read by getWeatherIcon, where the value 3 switches to the styled icon set.
     */
    public int widgetStyle;
    /**
     * Set by refreshWeather from stored weather. It stays null when nothing is stored.
     */
    public ContentItem weatherData;
    /**
     * Its type names the folder under WidgetSet that setupWidgetSet1 reads the background image
     * from.
     */
    public WidgetCfgBean widgetCfg;
    public ImageView backgroundView;
    public ImageView moonIconView;
    public ImageView dayProgressView;
    public ImageView sunIconView;
    public ImageView memoryProgressView;
    public ImageView snowIconView;
    public ImageView hazeIconView;
    public ImageView iconView;
    public ImageView windIconView;
    public ImageView pictureSaveIcon;
    public ImageView rainIconView;
    public ImageView cloudIconView;
    public ImageView fogIconView;
    public ImageView hailIconView;
    public ImageView sleetIconView;
    public ImageView smokeIconView;
    public ImageView tornadoIconView;
    public ImageView frostIconView;
    public ImageView sandIconView;
    public ImageView thunderIconView;
    public ImageView dustIconView;
    public ImageView batteryIconView;
    public ImageView firstWeekIconView;
    public ImageView secondWeekIconView;
    public ImageView thirdWeekIconView;
    public ImageView firstHourIconView;
    public ImageView secondHourIconView;
    public ImageView thirdHourIconView;
    public ImageView mistIconView;
    public ImageView drizzleIconView;
    public ImageView secondBatteryIcon;
    public ImageView thirdBatteryIcon;
    public ImageView fourthBatteryIcon;
    public ImageView fifthBatteryIcon;
    public ImageView firstSegmentIcon;
    public ImageView secondSegmentIcon;
    public ImageView levelIconView4;
    public ImageView levelIconView9;
    public ImageView levelIconView10;
    public ImageView emptyBatteryView;
    /**
     * updateLayout style 4 writes indices 0 to 6, so the array needs at least 7 slots. Slot 0 gets
     * the current icon and the others get daily forecast icons.
     */
    public ImageView[] dayIconViews;
    public String[] monthNames;
    /**
     * Indexed by DAY_OF_WEEK - 1, so it needs 7 entries starting with Sunday. Each entry must have
     * at least 3 characters for the substring(0, 3) calls.
     */
    public String[] dayNames;
    public TextView hourText;
    public TextView dayText;
    public TextView windText;
    public TextView greetingLabelText;
    public TextView summaryText;
    public TextView uvText;
    public TextView dayOfWeekText;
    public TextView dateText;
    public TextView weekdayText;
    public TextView windSpeedText;
    public TextView monthText;
    public TextView visibilityText;
    public TextView addressText;
    public TextView pressureText;
    public TextView humidityText;
    public TextView tempText;
    public TextView conditionText;
    public TextView memoryText;
    public TextView feelsLikeText;
    public TextView dayNumberLabel4;
    public TextView tempLabelText;
    public TextView titleText;
    public TextView weekdayLabel0;
    public TextView weekdayLabel1;
    public TextView weekdayLabel2;
    public TextView weekdayLabel3;
    public TextView weekdayLabel4;
    public TextView dayNumberLabel0;
    public TextView dayNumberLabel1;
    public TextView dayNumberLabel2;
    public TextView dayNumberLabel3;
    public TextView firstHourText;
    public TextView secondHourText;
    public TextView thirdHourText;
    public TextView cityNameText;
    // Read and set by WidgetLayoutView's loaders for the WidgetSet layouts.
    public TextView weekdayLabel5;
    public TextView weekdayLabel6;
    public TextView weekdayLabel7;
    public TextView monthNameText;
    public TextView availMemoryText;
    public TextView totalMemoryText;
    public TextView remainingHoursText;
    public TextView remainingMinutesText;
    public TextView daysLeftHundredsText;
    public TextView daysLeftTensText;
    public TextView daysLeftUnitsText;

    /**
     * Draws an arc of sweepAngle degrees, clockwise from 12 o'clock, into a 112x112 bitmap. The oval spans
     * 8..104, so a stroke width up to 16 stays inside the bitmap. For example, sweepAngle = 180 draws the
     * right half of the ring. color must be accepted by Color.parseColor, such as "#RRGGBB", or
     * IllegalArgumentException is thrown.
     */
    public static Bitmap createRingBitmap(WeatherWidgetView weatherWidgetView, float strokeWidth, float sweepAngle, String color) {
        // Throws NullPointerException when weatherWidgetView is null; the view is not used
        // otherwise.
        weatherWidgetView.getClass();
        Bitmap ringBitmap = Bitmap.createBitmap(112, 112, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ringBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // useCenter is false, so only the stroked arc is drawn, with no lines to the centre. The
        // rest of the new bitmap stays transparent.
        canvas.drawArc(new RectF(8.0f, 8.0f, 104.0f, 104.0f), -90.0f, sweepAngle, false, paint);
        return ringBitmap;
    }

    /**
     * Reads <widget_res dir>/WidgetSet/<folderName>/<fileName>. Returns null when the folder is missing, the
     * file cannot be opened, or the data cannot be decoded.
     */
    public static Bitmap loadWallpaperBitmap(Context context, String folderName, String fileName) {
        // The resource root comes from PrefUtils, and the image path is built under it whether or
        // not the root exists.
        File file = PrefUtils.Companion.getResourceDir(context, "widget_res");
        File folder = new File(new File(file, "WidgetSet"), folderName);
        File imageFile = new File(folder, fileName);
        // Only the folder is tested. A missing file makes FileInputStream throw
        // FileNotFoundException, and the catch turns that into null.
        if (folder.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(imageFile);
                // decodeStream returns null for data it cannot decode, and that null is returned
                // as is.
                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                fileInputStream.close();
                return bitmap;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final void asyncRequestError(Exception exc) {
    }

    @Override
    public final void asyncRequestSuccess(String str, int i) {
        // 102 is the request code refreshWeather gives its AsyncRequestTask; other codes are
        // ignored.
        if (i == 102) {
            // Saves the response into widget_weather_preference, the same file refreshWeather
            // reads its request parameters from.
            WidgetWeatherActivity.saveWeather(str, context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).edit());
            // The same one-element array goes to both the background runnable and the handler,
            // giving them a shared slot for an ItemHolder2.
            final ItemHolder2[] itemHolder2Arr = new ItemHolder2[1];
            LauncherUtils.runAsync(new DropCompleteRunnable(this, 18, itemHolder2Arr, str), new BillingHandler(6, this, itemHolder2Arr));
        }
    }

    /**
     * Fills the views for the given layout style. Styles 2 and 6 show the same content, style 1 shows only
     * the raw temperature, and unlisted styles change nothing.
     */
    public final void updateLayout(int style, ContentItem weatherData) {
        ImageView[] imageViewArr = this.dayIconViews;
        Calendar instance = Calendar.getInstance();
        // Used as the fallback when the temperature text cannot be parsed as an integer.
        int temp = 26;
        try {
            // Keeps the part before the first dot, so "23.7" gives 23 and "-4.2" gives -4. A null
            // temperature or text such as "N/A" throws, and temp stays 26.
            temp = Integer.parseInt(weatherData.temperature.split("\\.")[0]);
        } catch (Exception e) {
        }
        // Style 1 is handled by the else branch at the end. Styles 1 and 3 show the temperature
        // text unchanged; styles 2, 4, 6 and 8 show the parsed integer.
        if (style != 1) {
            if (style == 2 || style == 6) {
                tempLabelText = findViewById(R.id.temp_label_text);
                tempText = findViewById(R.id.temp_text);
                iconView = findViewById(R.id.image_t0);
                tempLabelText.setText(weatherData.title);
                tempText.setText(String.valueOf(temp));
                iconView.setImageBitmap(getWeatherIcon(weatherData));
            } else if (style == 3) {
                tempText = findViewById(R.id.temp_text);
                tempText.setText(weatherData.temperature);
                ((ImageView) findViewById(2131363895)).setImageBitmap(getWeatherIcon(weatherData));
            } else if (style == 4) {
                tempLabelText = findViewById(R.id.temp_label_text);
                tempText = findViewById(R.id.temp_text);
                iconView = findViewById(R.id.image_t0);
                tempLabelText.setText(weatherData.title);
                tempText.setText(String.valueOf(temp));
                iconView.setImageBitmap(getWeatherIcon(weatherData));
                ImageView imageView = findViewById(R.id.image_1d);
                // The array is reused across calls, and each slot is overwritten with a view from
                // the current layout.
                imageViewArr[0] = imageView;
                imageView.setImageBitmap(getWeatherIcon(weatherData));
                imageViewArr[1] = findViewById(R.id.image_1d1);
                imageViewArr[2] = findViewById(R.id.image_1d2);
                imageViewArr[3] = findViewById(R.id.image_1d3);
                imageViewArr[4] = findViewById(R.id.image_1d4);
                imageViewArr[5] = findViewById(R.id.image_1d5);
                imageViewArr[6] = findViewById(R.id.image_1d6);
                // Slot 0 already shows the current icon, so the loop starts at 1 and uses the same
                // index into the daily list, which skips the list's first entry.
                for (int index = 1; index < imageViewArr.length; index++) {
                    ImageView imageView2 = imageViewArr[index];
                    ArrayList entries = weatherData.getDailyItems();
                    Bitmap createBitmap = null;
                    // A slot with no matching daily entry gets a null bitmap, which clears any
                    // earlier icon. iconCode is parsed as an index into iconResources, so "3"
                    // picks entry 3.
                    if (entries.size() > index) {
                        String iconCode = ((DailyForecast) entries.get(index)).iconCode;
                        createBitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), ItemHolder2.iconResources()[Integer.parseInt(iconCode)], null).mutate()).getBitmap();
                    }
                    imageView2.setImageBitmap(createBitmap);
                }
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.temp_bar);
                // Gravity LEFT and orientation HORIZONTAL: the bar grows from the
                // left. -50..50 degrees maps to levels 0..10000: -20 gives 3000, 0 gives 5000 and
                // 25 gives 7500. Values outside that range give levels outside 0..10000.
                ClipDrawable clipDrawable2 = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                if (temp < 0) {
                    clipDrawable2.setLevel(((temp + 50) * 10000) / 100);
                } else {
                    clipDrawable2.setLevel(((temp * 10000) / 100) + 5000);
                }
                ImageView imageView3 = findViewById(R.id.temp_bar);
                // The clip is drawn into a bitmap of the drawable's intrinsic size, so the
                // ImageView shows a fixed image at this level.
                Bitmap createBitmap2 = Bitmap.createBitmap(clipDrawable2.getIntrinsicWidth(), clipDrawable2.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap2);
                clipDrawable2.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                clipDrawable2.draw(canvas);
                imageView3.setImageBitmap(createBitmap2);
            } else if (style == 8) {
                tempLabelText = findViewById(R.id.temp_label_text);
                tempText = findViewById(R.id.temp_text);
                iconView = findViewById(R.id.image_t0);
                humidityText = findViewById(R.id.temp_text3);
                conditionText = findViewById(R.id.temp_text2);
                tempLabelText.setText(weatherData.title);
                tempText.setText(String.valueOf(temp));
                iconView.setImageBitmap(getWeatherIcon(weatherData));
                // Joins the high and low with a slash, so 30 and 21 show as "30/21".
                humidityText.setText(weatherData.tempHigh + "/" + weatherData.tempLow);
                String str = weatherData.condition;
                // Capitalises the first letter, so "light rain" becomes "Light rain". The
                // condition must have at least one character.
                conditionText.setText(str.substring(0, 1).toUpperCase() + str.substring(1));
            }
        } else {
            // Style 1 only sets the temperature text as stored.
            tempText = findViewById(R.id.temp_text);
            tempText.setText(weatherData.temperature);
        }
    }

    /** Fills the "WidgetSet1" layout: date, time left today, greeting, memory, battery, week. */
    public final void setupWidgetSet1() {
        String[] shortNames = this.dayNames;
        Calendar instance = Calendar.getInstance();
        // MONTH is 0-based, and DAY_OF_WEEK runs from 1 = Sunday.
        int month = instance.get(Calendar.MONTH);
        int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
        // For March 5 this gives "3.5".
        String monthDay = (month + 1) + "." + dayOfMonth;
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minutesOfDay = instance.get(Calendar.MINUTE) + (hour * 60);
        // Integer division rounds down. At 14:45, minutesOfDay is 885 and hoursLeft is (1440 -
        // 885) / 60 = 9. At 00:00 it is 24.
        int hoursLeft = (1440 - minutesOfDay) / 60;
        String hoursLeftText = ViewUtils2.concatIntFirst(hoursLeft, "h ");
        ImageView imageView = findViewById(R.id.wallpaper_bg);
        Context context = this.context;
        // The background comes from the folder named by widgetCfg's type. If it cannot be read,
        // the view keeps its current drawable.
        Bitmap loadWallpaperBitmap = loadWallpaperBitmap(context, widgetCfg.getType(), "widget_wallpaper.jpg");
        if (loadWallpaperBitmap != null) {
            // The second argument is 20 dp in pixels, truncated, so a density of 2.75 gives 55.
            RoundedDrawable roundedDrawable = new RoundedDrawable(new BitmapDrawable(loadWallpaperBitmap), (int) (Resources.getSystem().getDisplayMetrics().density * 20.0f));
            imageView.setImageDrawable(roundedDrawable);
        }
        ImageView imageView1 = findViewById(R.id.camera);
        // Each call passes the config, the context, one image file name and the target view.
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "widget_wallpaper_camera_1.png", imageView1);
        ImageView imageView2 = findViewById(R.id.map);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "widget_wallpaper_map_1.png", imageView2);
        ImageView imageView3 = findViewById(R.id.setting);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "widget_wallpaper_settings_1.png", imageView3);
        ImageView imageView4 = findViewById(R.id.photo);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "widget_wallpaper_photo_1.png", imageView4);
        ImageView imageView5 = findViewById(R.id.music);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "widget_wallpaper_music_1.png", imageView5);
        ImageView imageView6 = findViewById(R.id.win0);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "widget_wallpaper1_8.png", imageView6);
        ImageView imageView7 = findViewById(R.id.fengche_0);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "fengche_0.png", imageView7);
        ImageView imageView8 = findViewById(R.id.fengche_15);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "fengche_15.png", imageView8);
        ImageView imageView9 = findViewById(R.id.fengche_30);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "fengche_30.png", imageView9);
        ImageView imageView10 = findViewById(R.id.fengche_45);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "fengche_45.png", imageView10);
        ImageView imageView11 = findViewById(R.id.fengche_60);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "fengche_60.png", imageView11);
        ImageView imageView12 = findViewById(R.id.fengche_75);
        WallpaperLoader.loadWidgetImage(this.widgetCfg, context, "fengche_75.png", imageView12);
        this.dayProgressView = findViewById(R.id.hour);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.hour_bar);
        ClipDrawable clipDrawable2 = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // The level is the share of the day still left, so 9 hours gives 9 * 10000 / 24 = 3750.
        clipDrawable2.setLevel((hoursLeft * 10000) / 24);
        this.dayProgressView.setImageDrawable(clipDrawable2);
        TextView textView = findViewById(R.id.hour_text3);
        this.summaryText = textView;
        this.greetingLabelText = findViewById(R.id.weather_txt);
        this.monthText = findViewById(R.id.temp_text_t6_date);
        this.weekdayText = findViewById(R.id.temp_text_t6_week);
        this.hourText = findViewById(R.id.temp_text_t6_hour);
        this.dayText = findViewById(R.id.temp_text_t6_day);
        // Monday is DAY_OF_WEEK 2, so this reads dayNames[1] and shows its first three letters
        // followed by a dot.
        this.weekdayText.setText(shortNames[dayOfWeek - 1].substring(0, 3).concat("."));
        this.monthText.setText(monthDay);
        // monthNames is indexed by the 0-based month, so it needs 12 entries of at least 3
        // characters.
        this.hourText.setText(monthNames[month].substring(0, 3).concat("."));
        this.dayText.setText(String.valueOf(dayOfMonth));
        this.summaryText.setText(hoursLeftText);
        // The greeting is chosen from the hours remaining until midnight
        if (hoursLeft >= 18) {
            // At 03:30, minutesOfDay is 210 and hoursLeft is 20, so the night greeting is shown.
            // At 09:00 hoursLeft is 15, which gives the morning greeting.
            this.greetingLabelText.setText("Good Night");
        } else if (hoursLeft >= 12) {
            this.greetingLabelText.setText("Good Morning");
        } else if (hoursLeft >= 6) {
            this.greetingLabelText.setText("Good Afternoon");
        } else {
            // From 18:01 onward hoursLeft is below 6.
            this.greetingLabelText.setText("Good Evening");
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        this.memoryText = findViewById(R.id.temp_text_t5);
        ImageView imageView13 = findViewById(R.id.time_bar);
        long totalMem = memoryInfo.totalMem;
        long availMem = memoryInfo.availMem;
        // Bytes per GiB, which is 2^30.
        double d = 1.073741824E9;
        // Rounded to one decimal and then truncated by the int cast, so 7.6 GiB shows as 7.
        int totalGb = (int) (Math.round((totalMem / d) * 10.0d) / 10.0d);
        int availGb = (int) (Math.round((availMem / d) * 10.0d) / 10.0d);
        this.memoryText.setText(availGb + "G/" + totalGb + "G");
        this.memoryProgressView = findViewById(R.id.time_bar);
        Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.memory_bar);
        // Gravity BOTTOM and orientation VERTICAL: the bar fills upward. 3 GiB free
        // of 8 gives level 3750.
        ClipDrawable clipDrawable3 = new ClipDrawable(drawable2, Gravity.BOTTOM, ClipDrawable.VERTICAL);
        // availGb and totalGb are whole numbers here, so the level moves in whole-GiB steps.
        clipDrawable3.setLevel((availGb * 10000) / totalGb);
        this.memoryProgressView.setImageDrawable(clipDrawable3);
        // BATTERY_CHANGED is sticky, so the current battery state
        // arrives right after registration.
        if (this.batteryReceiverRegistered) {
            // Drops the receiver from an earlier call before replacing it, so repeated calls leave
            // a single registration.
            context.unregisterReceiver(this.batteryReceiver);
        }
        this.batteryReceiver = new BatteryReceiver(this, 3);
        // The receiver is not exported, but system broadcasts such as BATTERY_CHANGED are still
        // delivered to it.
        ContextCompat.registerReceiver(context, this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
        this.batteryReceiverRegistered = true;
        this.weekdayLabel0 = findViewById(R.id.temp_text_t3);
        this.weekdayLabel1 = findViewById(R.id.temp_text_t4);
        this.weekdayLabel2 = findViewById(R.id.day_text);
        this.weekdayLabel3 = findViewById(R.id.day_text1);
        this.weekdayLabel4 = findViewById(R.id.day_text2);
        this.dayNumberLabel0 = findViewById(R.id.week0_text);
        this.dayNumberLabel1 = findViewById(R.id.week1_text);
        this.dayNumberLabel2 = findViewById(R.id.week2_text);
        this.dayNumberLabel3 = findViewById(R.id.week3_text);
        this.dayNumberLabel4 = findViewById(R.id.week4_text);
        int today = instance.get(Calendar.DAY_OF_MONTH);
        // The calendar moves +1, +1, -2, -1 and -1 days, ending two days before today. Adding days
        // rolls across months, so on March 1 yesterday is 28 or 29.
        instance.add(Calendar.DAY_OF_MONTH, 1);
        int tomorrow = instance.get(Calendar.DAY_OF_MONTH);
        instance.add(Calendar.DAY_OF_MONTH, 1);
        int afterTomorrow = instance.get(Calendar.DAY_OF_MONTH);
        instance.add(Calendar.DAY_OF_MONTH, -2);
        instance.add(Calendar.DAY_OF_MONTH, -1);
        int yesterday = instance.get(Calendar.DAY_OF_MONTH);
        instance.add(Calendar.DAY_OF_MONTH, -1);
        int beforeYesterday = instance.get(Calendar.DAY_OF_MONTH);
        // weekday0 is the weekday of two days ago, and each later add moves one day. So
        // weekdayLabel0 to 4 line up with dayNumberLabel0 to 4.
        int weekday0 = instance.get(Calendar.DAY_OF_WEEK);
        // Adding to DAY_OF_WEEK moves by whole days. Saturday (7) wraps to
        // Sunday (1).
        instance.add(Calendar.DAY_OF_WEEK, 1);
        int weekday1 = instance.get(Calendar.DAY_OF_WEEK);
        instance.add(Calendar.DAY_OF_WEEK, 1);
        int weekday2 = instance.get(Calendar.DAY_OF_WEEK);
        instance.add(Calendar.DAY_OF_WEEK, 1);
        int weekday3 = instance.get(Calendar.DAY_OF_WEEK);
        instance.add(Calendar.DAY_OF_WEEK, 1);
        int weekday4 = instance.get(Calendar.DAY_OF_WEEK);
        this.dayNumberLabel0.setText(String.valueOf(beforeYesterday));
        this.dayNumberLabel1.setText(String.valueOf(yesterday));
        this.dayNumberLabel2.setText(String.valueOf(today));
        this.dayNumberLabel3.setText(String.valueOf(tomorrow));
        this.dayNumberLabel4.setText(String.valueOf(afterTomorrow));
        this.weekdayLabel0.setText(shortNames[weekday0 - 1].substring(0, 3));
        this.weekdayLabel1.setText(shortNames[weekday1 - 1].substring(0, 3));
        this.weekdayLabel2.setText(shortNames[weekday2 - 1].substring(0, 3));
        this.weekdayLabel3.setText(shortNames[weekday3 - 1].substring(0, 3));
        this.weekdayLabel4.setText(shortNames[weekday4 - 1].substring(0, 3));
    }

    /**
     * Rebuilds hourlyItems from the hourlyData string, then returns the bitmap for the first
     * hour's condition code. A null weatherData gives null.
     */
    public final Bitmap getWeatherIcon(ContentItem weatherData) {
        if (weatherData != null) {
            // A new list on each call, so repeated calls do not append duplicates.
            weatherData.hourlyItems = new ArrayList<>();
            String hourData = weatherData.hourlyData;
            if (hourData != null) {
                // Drops the first and last characters, then splits on "HourData".
                // "[HourData{icon='a', code='3'}, HourData{...}]" gives "", "{icon='a', code='3'},
                // " and "{...}", and the length check skips the empty first piece.
                String substring = hourData.substring(1, hourData.length() - 1);
                String[] split = substring.split("HourData");
                for (int i = 0; i < 8; i++) {
                    if (split[i].length() > 1) {
                        // Keeps the text between the leading brace and the last "}", here
                        // "icon='a', code='3'".
                        String substring3 = split[i].substring(1, split[i].lastIndexOf("}"));
                        String[] split2 = substring3.split(",");
                        HourlyForecast item = new HourlyForecast();
                        try {
                            for (String str : split2) {
                                String[] nameValue = str.split("=");
                                String key = nameValue[0].trim();
                                // The key is trimmed and the value loses its single quotes, so "
                                // code='3'" sets code to "3", and unknown keys are ignored. A pair
                                // without "=" throws, which ends parsing for this item, but the
                                // item is still added.
                                String value = nameValue[1].replace("'", "");
                                switch (key) {
                                    case "icon":
                                        item.icon = value;
                                        break;
                                    case "code":
                                        item.code = value;
                                        break;
                                    case "temp":
                                        item.temp = value;
                                        break;
                                }
                            }
                        } catch (Exception ex) {
                            // Ignore
                        }
                        weatherData.hourlyItems.add(item);
                    }
                }
            }
            ArrayList<HourlyForecast> p = weatherData.hourlyItems;
            HourlyForecast first = p.get(0);
            first.getClass();
            int styledIcon = -1;
            int day = -1;
            try {
                // Codes above 48 are clamped to 48, so "55" uses entry 48. A non-numeric code
                // leaves day at -1.
                int i = Math.min(Integer.parseInt(first.code), 48);
                day = ItemHolder2.iconResources()[i];
            } catch (Exception ex) {
            }
            // Style 3 switches to the styled icon set, using the same clamped code.
            if (widgetStyle == 3) {
                first = p.get(0);
                first.getClass();
                try {
                    int i = Math.min(Integer.parseInt(first.code), 48);
                    styledIcon = ItemHolder2.styledIconResources()[i];
                } catch (Exception ex) {
                }
                day = styledIcon;
            }
            // mutate gives this drawable its own state. The resource must be a BitmapDrawable for
            // the cast.
            Drawable mutate = ResourcesCompat.getDrawable(getResources(), day, null).mutate();
            return ((BitmapDrawable) mutate).getBitmap();
        }
        return null;
    }
    /**
     * Does nothing when no weather is stored. Otherwise it may start a network refresh and always
     * posts a UI update.
     */
    public final void refreshWeather() {
        Context context = this.context;
        this.weatherData = WidgetWeatherActivity.readWeather(WidgetWeatherActivity.getWeatherPrefs(context), null);
        if (this.weatherData != null) {
            SharedPreferences sp = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
            sp.getString("unit", "F");
            // Request parameters come from widget_weather_preference, where asyncRequestSuccess
            // saves responses.
            ContentItem weatherItem = WidgetWeatherActivity.readWeather(sp, null);
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // The request runs only with an available active network and stored parameters. The
            // post below runs either way.
            if (networkInfo != null && networkInfo.isAvailable() && weatherItem != null) {
                String url = ContentItem.weatherUrl(weatherItem);
                String[] urls = {url};
                AsyncRequestTask asyncTask = new AsyncRequestTask();
                // Held in a WeakReference, so a pending request does not keep this view reachable.
                // asyncRequestSuccess acts only on code 102.
                asyncTask.listenerRef = new WeakReference<>(this);
                asyncTask.requestCode = 102;
                asyncTask.execute(urls);
            }
            this.weatherData.getDailyItems();
            // View.post runs the runnable later on the UI thread. If the view is not attached, the
            // runnable waits until it is.
            post(new DispatchRunnable(this, 24));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resets picture_save_checked to false on every attach. apply updates memory at once and
        // writes to disk in the background.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("picture_save_checked", false);
        edit.apply();
        // Paired with the unregister call in onDetachedFromWindow.
        this.prefs.registerOnSharedPreferenceChangeListener(this);
        // Re-registers a receiver that setupWidgetSet1 created and detach unregistered. Before
        // setupWidgetSet1 runs there is no receiver.
        if (this.batteryReceiver != null && !this.batteryReceiverRegistered) {
            ContextCompat.registerReceiver(this.context, this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
            this.batteryReceiverRegistered = true;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.prefs.unregisterOnSharedPreferenceChangeListener(this);
        if (this.batteryReceiverRegistered) {
            this.context.unregisterReceiver(this.batteryReceiver);
            this.batteryReceiverRegistered = false;
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Any key change re-reads the flag. INVISIBLE keeps the icon's space in the layout, unlike
        // GONE.
        if (sharedPreferences.getBoolean("picture_save_checked", false)) {
            this.pictureSaveIcon.setVisibility(VISIBLE);
        } else {
            this.pictureSaveIcon.setVisibility(INVISIBLE);
        }
    }
}
