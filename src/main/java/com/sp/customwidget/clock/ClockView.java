package com.sp.customwidget.clock;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sp.launcher.R;
import com.weather.widget.LiuDigtalClock;

import java.util.Calendar;

import unnamed.ActivityDelegate;
import unnamed.DragPreview;
import unnamed.DragPreviewImpl;
import unnamed.DraggableWidgetHostView;
import unnamed.PrefsHelper;
import unnamed.TimeChangeReceiverRegistry;
import unnamed.WidgetCallbacks;

public class ClockView extends DraggableWidgetHostView implements View.OnClickListener, WidgetCallbacks {

    private static final String TAG = "ClockView";
    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * view; theme loads and hand rotations are posted through it.
     */
    private final Handler mHandler;
    /**
     * One instance for the view's lifetime, so removeCallbacks can cancel any copy already queued.
     */
    private final TimeUpdateRunnable mUpdataRunnable = new TimeUpdateRunnable();
    /**
     * Screen size in pixels, read once in the constructor and used only to test whether the view's
     * centre is on screen before starting the seconds loop.
     */
    private int screenWidth;
    private int screenHeight;
    private ImageView mDialImageView;
    private ImageView mHourImageView;
    private ImageView mMinuteImageView;
    private ImageView mSecondImageView;
    /**
     * Static, so the last modeChange call from any ClockView decides whether every instance's
     * TimeUpdateRunnable moves the second hand.
     */
    private static boolean noSecondHand;
    private Intent mClockIntent;
    /**
     * Null while no second hand is shown; built lazily by initSecondsThread and dropped by
     * modeChange(true).
     */
    private Runnable secondsRunnable;
    private final Runnable mUpdateViewRunnable = new Runnable() {
        @Override
        public void run() {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // The default is the first built-in theme, so a missing preference shows that theme.
            String string = defaultSharedPreferences.getString("pref_widget_clock_theme_key", "kk_clock_theme_key_default_first");

            if (TextUtils.equals(string, "kk_clock_theme_key_default_first")) {
                mDialImageView.setImageResource(R.drawable.clock_theme_default_first_dial);
                mHourImageView.setImageResource(R.drawable.clock_theme_default_first_hour);
                mMinuteImageView.setImageResource(R.drawable.clock_theme_default_first_minute);
                mSecondImageView.setImageResource(R.drawable.clock_theme_default_first_second);
                // Both built-in themes have a second hand, so this shows it and starts the
                // per-second loop.
                modeChange(false);
            } else if (TextUtils.equals(string, "kk_clock_theme_key_default_second")) {
                mDialImageView.setImageResource(R.drawable.clock_theme_default_second_dial);
                mHourImageView.setImageResource(R.drawable.clock_theme_default_second_hour);
                mMinuteImageView.setImageResource(R.drawable.clock_theme_default_second_minute);
                mSecondImageView.setImageResource(R.drawable.clock_theme_default_second_second);
                modeChange(false);
            } else {
                setAppClockThemeView(string);
            }
        }

        // Loads the clock face from the separately installed theme package.
        private void setAppClockThemeView(String string) {
            // The theme package exposes parallel arrays: a key list plus dial, hour, minute and
            // optional second drawable arrays, all indexed by the key's position.
            try {
                Context themeContext = getContext().createPackageContext("com.sp.customwidget.clockwidgettheme", Context.CONTEXT_IGNORE_SECURITY);
                if (themeContext != null) {
                    Resources resources = themeContext.getResources();
                    // getIdentifier returns 0 for a name that does not exist, which is how each
                    // array's presence is tested.
                    int arrayRes = resources.getIdentifier("widget_clock_style_list_key", "array", "com.sp.customwidget.clockwidgettheme");
                    int dialRes = resources.getIdentifier("widget_clock_style_list_dial", "array", "com.sp.customwidget.clockwidgettheme");
                    int hourRes = resources.getIdentifier("widget_clock_style_list_hour", "array", "com.sp.customwidget.clockwidgettheme");
                    int minuteRes = resources.getIdentifier("widget_clock_style_list_minute", "array", "com.sp.customwidget.clockwidgettheme");
                    int secondRes = resources.getIdentifier("widget_clock_style_list_second", "array", "com.sp.customwidget.clockwidgettheme");
                    // Without the key, dial, hour and minute arrays the method returns without
                    // touching the images or the second-hand mode.
                    if (dialRes != 0 && arrayRes != 0 && hourRes != 0 && minuteRes != 0) {
                        String[] stringArray = resources.getStringArray(arrayRes);
                        TypedArray obtainTypedArray = resources.obtainTypedArray(dialRes);
                        TypedArray obtainTypedArray2 = resources.obtainTypedArray(hourRes);
                        TypedArray obtainTypedArray3 = resources.obtainTypedArray(minuteRes);
                        // modeChange runs before the second array is read because isNoSecondHand
                        // below reads the static flag it sets.
                        boolean noSecond = secondRes == 0;
                        modeChange(noSecond);
                        TypedArray obtainTypedArray4 = null;
                        if (!ClockView.isNoSecondHand()) {
                            obtainTypedArray4 = resources.obtainTypedArray(secondRes);
                        }
                        TypedArray s = obtainTypedArray4;
                        // For example, keys {"a","b"} with two-entry dial, hour and minute arrays
                        // and a stored key "b" load index 1 of each; if no key matches, the images
                        // stay as they were even though the mode has already changed.
                        if (stringArray.length == obtainTypedArray.length() && stringArray.length == obtainTypedArray2.length() && stringArray.length == obtainTypedArray3.length()) {
                            for (int i = 0; i < stringArray.length; i++) {
                                if (TextUtils.equals(string, stringArray[i])) {
                                    mDialImageView.setImageDrawable(resources.getDrawable(obtainTypedArray.getResourceId(i, 0)));
                                    mHourImageView.setImageDrawable(resources.getDrawable(obtainTypedArray2.getResourceId(i, 0)));
                                    mMinuteImageView.setImageDrawable(resources.getDrawable(obtainTypedArray3.getResourceId(i, 0)));
                                    mSecondImageView.setVisibility(ClockView.isNoSecondHand() ? View.INVISIBLE : View.VISIBLE);
                                    if (!ClockView.isNoSecondHand() && s != null) {
                                        mSecondImageView.setImageDrawable(resources.getDrawable(s.getResourceId(i, 0)));
                                    }
                                    break;
                                }
                            }
                            // Obtained TypedArrays are recycled on both the matched and the
                            // length-mismatch paths.
                            obtainTypedArray.recycle();
                            obtainTypedArray2.recycle();
                            obtainTypedArray3.recycle();
                            if (s != null) {
                                s.recycle();
                            }
                            return;
                        }
                        obtainTypedArray.recycle();
                        obtainTypedArray2.recycle();
                        obtainTypedArray3.recycle();
                        if (s != null) {
                            s.recycle();
                        }
                        return;
                    }
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                mDialImageView.setImageResource(R.drawable.clock_theme_default_first_dial);
                mHourImageView.setImageResource(R.drawable.clock_theme_default_first_hour);
                mMinuteImageView.setImageResource(R.drawable.clock_theme_default_first_minute);
                mSecondImageView.setImageResource(R.drawable.clock_theme_default_first_second);
                modeChange(false);
                Context context = getContext();
                PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_widget_clock_theme_key", "kk_clock_theme_key_default_first");
            }
        }
    };
    /**
     * Reloads the theme whenever an "action_clock_view_update" broadcast arrives while registered.
     */
    private final BroadcastReceiver mUpdateViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateView();
        }
    };

    public ClockView(Context context) {
        super(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        LayoutInflater.from(context).inflate(R.layout.clock_widget, this);
        // Dimensions are converted to whole pixels by truncation before being applied as padding.
        int padding = (int) getResources().getDimension(R.dimen.clock_padding_left_right);
        int padding2 = (int) getResources().getDimension(R.dimen.clock_padding_top_bottom);
        this.setPadding(padding, padding2, padding, padding2);
        this.mDialImageView = findViewById(R.id.clock_dial);
        this.mHourImageView = findViewById(R.id.clock_hour);
        this.mMinuteImageView = findViewById(R.id.clock_minute);
        this.mSecondImageView = findViewById(R.id.clock_second);
        this.mHandler = new Handler();
        // The second-hand image gets its own listener so taps on it also reach themeOnClick.
        setOnClickListener(this);
        mSecondImageView.setOnClickListener(this);
    }

    /**
     * Attributes and style are ignored; all setup happens in the single-argument constructor.
     */
    public ClockView(Context context, AttributeSet attributeSet) {
        this(context);
    }

    public ClockView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context);
    }

    public static boolean isNoSecondHand() {
        return noSecondHand;
    }

    /**
     * Each run posts a rotation update to mHandler and then reschedules itself on this view 1000
     * ms later, so the loop continues until removeCallbacks is called on the view with this
     * runnable.
     */
    private void initSecondsThread() {
        if (this.secondsRunnable == null) {
            this.secondsRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mHandler != null) {
                        mHandler.post(mUpdataRunnable);
                    }
                    try {
                        postDelayed(this, 1000L);
                    } catch (Exception e) {
                    }
                }
            };
        }
    }

    /**
     * Starts the loop only if the view's centre, in window coordinates, lies within the screen; a
     * view at x = -300 with width 200 has its centre at -200 and is skipped, as is one whose
     * centre is at 1300 on a 1080-pixel-wide screen.
     */
    private void postSecondsIfOnScreen() {
        if (this.secondsRunnable != null) {
            int[] iArr = new int[2];
            getLocationInWindow(iArr);
            iArr[0] = iArr[0] + (getWidth() / 2);
            iArr[1] = iArr[1] + (getHeight() / 2);
            if (iArr[0] > 0 && iArr[0] <= this.screenWidth && iArr[1] > 0 && iArr[1] <= this.screenHeight) {
                post(this.secondsRunnable);
            }
        }
    }

    private void registerUpdateViewReceiver() {
        try {
            // Not exported, so only broadcasts from within the app can reach this receiver;
            // registration errors are logged and otherwise ignored.
            ContextCompat.registerReceiver(getContext(), this.mUpdateViewReceiver, new IntentFilter("action_clock_view_update"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterUpdateViewReceiver() {
        try {
            // unregisterReceiver throws if the receiver is not registered; that exception is
            // swallowed so detaching never fails here.
            getContext().unregisterReceiver(this.mUpdateViewReceiver);
        } catch (Exception e) {
        }
        Handler handler = this.mHandler;
        if (handler != null) {
            // Also drops any theme reload still queued, so it cannot run after detach.
            handler.removeCallbacks(this.mUpdateViewRunnable);
        }
    }

    /**
     * This view has no text label, icon or title, so these overrides return null or a neutral
     * scale of 1.
     */
    @Override
    public ObjectAnimator createTextAlphaAnimator(boolean fadeOut) {
        return null;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public float getScaleToResize() {
        return 1f;
    }

    @Override
    public void getSourceVisualDragBounds(Rect i) {
        // Drag source bounds are taken to be the same as the workspace drag bounds.
        getWorkspaceVisualDragBounds(i);
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * With true, the loop is cancelled and the runnable discarded so a later false builds a fresh
     * one; with false, the second hand is shown and the loop is posted at once without the
     * on-screen test.
     */
    public void modeChange(boolean onlyTwo) {
        noSecondHand = onlyTwo;
        if (onlyTwo) {
            removeCallbacks(this.secondsRunnable);
            secondsRunnable = null;
            return;
        }
        mSecondImageView.setVisibility(View.VISIBLE);
        initSecondsThread();
        if (this.secondsRunnable != null) {
            post(this.secondsRunnable);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (this.mHandler != null) {
            // The hands are rotated first so they show the right time as soon as the view is
            // attached, before the theme finishes loading.
            this.mHandler.post(this.mUpdataRunnable);
        }
        updateView();
        if (!noSecondHand) {
            initSecondsThread();
            // The first tick is delayed by 2000 ms, and then the on-screen check decides whether
            // the loop starts at all.
            postDelayed(this::postSecondsIfOnScreen, 2000L);
        }
        TimeChangeReceiverRegistry.register(getContext(), this);
        registerUpdateViewReceiver();
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        themeOnClick();
    }

    @Override
    public void onDateChange() {
    }

    @Override
    public void onDetachedFromWindow() {
        TimeChangeReceiverRegistry.unregister(this);
        // Time callbacks, the theme receiver and pending rotation and theme posts are all
        // cancelled here.
        unregisterUpdateViewReceiver();
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.mUpdataRunnable);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Re-syncs the hands, then cancels and reposts the seconds loop so its ticks restart from this
     * moment; if the view's centre is off screen the loop stays stopped until another restart.
     */
    @Override
    public void onTimeChange() {
        if (this.mHandler != null) {
            this.mHandler.post(this.mUpdataRunnable);
            if (this.secondsRunnable != null) {
                removeCallbacks(this.secondsRunnable);
                int[] iArr = new int[2];
                getLocationInWindow(iArr);
                iArr[0] = iArr[0] + (getWidth() / 2);
                iArr[1] = iArr[1] + (getHeight() / 2);
                if (iArr[0] > 0 && iArr[0] <= this.screenWidth && iArr[1] > 0 && iArr[1] <= this.screenHeight) {
                    post(this.secondsRunnable);
                }
            }
        }
    }

    /**
     * Minute ticks use the same re-sync path as explicit time changes.
     */
    @Override
    public void onTimeTick() {
        onTimeChange();
    }

    @Override
    public void onWindowVisibilityChanged(int i) {
        // 0 is View.VISIBLE and 8 is View.GONE; INVISIBLE (4) changes nothing here.
        if (i == 0) {
            Handler handler = this.mHandler;
            if (handler != null) {
                handler.post(this.mUpdataRunnable);
                TimeChangeReceiverRegistry.register(getContext(), this);
            }
        } else if (8 == i && this.mHandler != null) {
            TimeChangeReceiverRegistry.unregister(this);
            this.mHandler.removeCallbacks(this.mUpdataRunnable);
        }
        super.onWindowVisibilityChanged(i);
    }

    @NonNull
    @Override
    public DragPreview prepareDrawDragView() {
        return new DragPreviewImpl(1);
    }

    /**
     * Stops the loop but keeps the runnable, so onTimeChange or postSecondsIfOnScreen can restart
     * it later.
     */
    @Override
    public void removeSecondUpdate() {
        if (this.secondsRunnable != null) {
            removeCallbacks(this.secondsRunnable);
        }
    }

    /**
     * These hooks have nothing to act on for a clock face and are left as no-ops.
     */
    @Override
    public void setForceHideDot(boolean i) {

    }

    @Override
    public void setIconVisible(boolean visible) {

    }

    @Override
    public void setTextVisibility(boolean visible) {

    }

    @Override
    public boolean shouldTextBeVisible() {
        return false;
    }

    public void startBounce() {

    }

    @Override
    public void stopBounce() {

    }

    /**
     * The intent is looked up once and cached; ActivityDelegate.dispatchSave is still called when
     * it is null, and any failure to start the activity is ignored.
     */
    public void themeOnClick() {
        if (mClockIntent == null) {
            mClockIntent = LiuDigtalClock.getClockIntent(getContext());
        }
        ActivityDelegate.dispatchSave(new Object[]{mClockIntent});
        if (mClockIntent != null) {
            try {
                getContext().startActivity(mClockIntent);
            } catch (Exception ignored) {
            }
        }
    }

    public void updateView() {
        if (this.mHandler != null) {
            // Removing before posting leaves at most one theme reload queued, however often
            // updateView is called.
            this.mHandler.removeCallbacks(this.mUpdateViewRunnable);
            this.mHandler.post(this.mUpdateViewRunnable);
        }
    }

    /**
     * Calendar.HOUR runs 0 to 11, giving 30 degrees per hour, 0.5 per minute and 1/120 per second
     * on the hour hand; at 3:40:30 the hour hand is at 90 + 20 + 0.25 = 110.25, the minute hand at
     * 240 + 3 = 243 and the second hand at 180.
     */
    public class TimeUpdateRunnable implements Runnable {
        @Override
        public void run() {
            Calendar calendar = Calendar.getInstance();
            int hours = calendar.get(Calendar.HOUR);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            // Without a second hand the seconds terms are left out, so at 3:40:30 the hands sit at
            // 110 and 240 and move only when the minute changes.
            if (ClockView.noSecondHand) {
                mHourImageView.setRotation(hours * 30 + (minutes / 2.0f));
                mMinuteImageView.setRotation(minutes * 6);
                return;
            }
            mHourImageView.setRotation((hours * 30 + (minutes / 2.0f)) + (seconds / 120.0f));
            mMinuteImageView.setRotation((minutes * 6) + (seconds / 10.0f));
            mSecondImageView.setRotation(seconds * 6);
        }
    }
}
