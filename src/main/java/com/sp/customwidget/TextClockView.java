/*
 * Shows the current time as four digit images and the date as text, as a draggable desktop widget.
 * TimeUpdateRunnable does all the drawing. It is posted on attach, on becoming visible and on each
 * time change or tick that TimeChangeReceiverRegistry reports; it picks digit drawables from
 * CLOCK_IMAGES and then rewrites the date. The view registers with the registry on attach and on
 * becoming visible, and unregisters when the window goes GONE. Tapping the clock looks up a clock
 * app intent if none is stored yet, then starts it.
 */
package com.sp.customwidget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sp.launcher.R;
import com.weather.widget.LiuDigtalClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.DragPreview;
import unnamed.DragPreviewImpl;
import unnamed.DraggableWidgetHostView;
import unnamed.TimeChangeReceiverRegistry;
import unnamed.WidgetCallbacks;

public class TextClockView extends DraggableWidgetHostView implements WidgetCallbacks {
    /**
     * Indexed by digit value from 0 to 9; every lookup uses a value already reduced to a single
     * digit.
     */
    private static final int[] CLOCK_IMAGES = new int[]{
            R.drawable.number_0,
            R.drawable.number_1,
            R.drawable.number_2,
            R.drawable.number_3,
            R.drawable.number_4,
            R.drawable.number_5,
            R.drawable.number_6,
            R.drawable.number_7,
            R.drawable.number_8,
            R.drawable.number_9,
    };
	
    private static final String TAG = "TextClock";
    private View mParent;
    private ImageView mHourTensImageView;
    private ImageView mHourDigitImageView;
    private ImageView mMinuteTensImageView;
    private ImageView mMinuteDigitImageView;
	private TextView mDataTextView;
    /**
     * Filled on the first tap that finds an intent and reused after that. While it is null, each
     * tap tries the lookup again.
     */
    private Intent mClockIntent;
    /**
     * A single instance, so that removeCallbacks can cancel a pending post of the same object.
     */
    private final TimeUpdateRunnable mUpdateRunnable = new TimeUpdateRunnable();

	public TextClockView(Context ctx) {
        this(ctx, null);
    }

    /**
     * Inflates the layout and binds the views, and the one-argument constructor also reaches this
     * code. The three-argument constructor only calls super and binds nothing.
     */
    public TextClockView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
        LayoutInflater.from(ctx).inflate(R.layout.text_clock_widget, this);
        mParent = findViewById(R.id.digital_parent);
        mHourTensImageView = (ImageView) findViewById(R.id.hour_tens);
        mHourDigitImageView = (ImageView) findViewById(R.id.hour_digit);
        mMinuteTensImageView = (ImageView) findViewById(R.id.minute_tens);
        mMinuteDigitImageView = (ImageView) findViewById(R.id.minute_digit);
		 mDataTextView = (TextView) findViewById(R.id.digital_date);
        mParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClockIntent(TextClockView.this) == null) {
                    setClockIntent(TextClockView.this, LiuDigtalClock.getClockIntent(ctx));
                }
                if (getClockIntent(TextClockView.this) != null) {
                    // Any exception from starting the activity is swallowed, so a failed launch
                    // does nothing.
                    try {
                        getContext().startActivity(getClockIntent(TextClockView.this));
                    } catch (Exception e) {
                        // Ignore
                    }
                }
            }
        });
    }

    public TextClockView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx);
    }

    /**
     * These static accessors are how TimeUpdateRunnable reaches the private views and the intent.
     */
    public static Intent getClockIntent(TextClockView clockView) {
        return clockView.mClockIntent;
    }

    public static ImageView getHourDigitImageView(TextClockView clockView) {
        return clockView.mHourDigitImageView;
    }

    public static ImageView getHourTensImageView(TextClockView clockView) {
        return clockView.mHourTensImageView;
    }

    public static ImageView getMinuteDigitImageView(TextClockView clockView) {
        return clockView.mMinuteDigitImageView;
    }

    public static ImageView getMinuteTensImageView(TextClockView clockView) {
        return clockView.mMinuteTensImageView;
    }

    public static void setClockIntent(TextClockView clockView, Intent intent) {
        clockView.mClockIntent = intent;
    }

    public static void updateDate(TextClockView clockView) {
        clockView.setDate();
    }

    public static int[] getClockImages() {
        return CLOCK_IMAGES;
    }

    /**
     * Picks the pattern from the configuration language. Chinese gives the month, the day with 日
     * and the full weekday name; any other language gives the short weekday, a two-digit day and
     * the short month in English. Each call formats the current moment, so every time update also
     * refreshes the date.
     */
    private void setDate() {
        String l = getResources().getConfiguration().locale.getLanguage().toLowerCase();
        if (l.equals("zh") || l.equals("zh_CN")) {
            SimpleDateFormat chinaFormat = new SimpleDateFormat("M月dd日 EEEE", Locale.CHINA);
            Date curDate = new Date(System.currentTimeMillis());
            String str = chinaFormat.format(curDate);
            mDataTextView.setText(str);
        } else {
            SimpleDateFormat f = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
            Date curDate = new Date(System.currentTimeMillis());
            String str = f.format(curDate);
            mDataTextView.setText(str);
        }
	}

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // VISIBLE redraws at once and registers for time events. GONE unregisters and cancels any
        // pending redraw. INVISIBLE changes nothing, so updates keep arriving while the window is
        // invisible.
        if (visibility == View.VISIBLE) {
            post(mUpdateRunnable);
            TimeChangeReceiverRegistry.register(getContext(), this);
        } else if (View.GONE == visibility) {
            TimeChangeReceiverRegistry.unregister(this);
            removeCallbacks(mUpdateRunnable);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onAttachedToWindow() {
        // Attaching also redraws and registers, while detaching below only cancels the pending
        // redraw.
        post(mUpdateRunnable);
        TimeChangeReceiverRegistry.register(getContext(), this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(mUpdateRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public float getScaleToResize() {
        return 1f;
    }

    @Override
    public void getSourceVisualDragBounds(Rect bounds) {
        getWorkspaceVisualDragBounds(bounds);
    }

    @Override
    public void onTimeChange() {
        // Posting puts the redraw on the view's thread, whichever thread reports the change.
        post(mUpdateRunnable);
    }

    /**
     * Nothing to do here, because each time update already rewrites the date.
     */
    @Override
    public void onDateChange() {
    }

    @Override
    public void onTimeTick() {
        // A tick redraws the same way a time change does.
        onTimeChange();
    }

    @Override
    public void removeSecondUpdate() {
    }

    public void startBounce() {
    }

    @Override
    public void stopBounce() {
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean shouldTextBeVisible() {
        return false;
    }

    @Override
    public void setTextVisibility(boolean visible) {
    }

    @Override
    public ObjectAnimator createTextAlphaAnimator(boolean fadeOut) {
        return null;
    }

    @Override
    public void setForceHideDot(boolean shouldForceHideDot) {
    }

    @NonNull
    @Override
    public DragPreview prepareDrawDragView() {
        return new DragPreviewImpl(1);
    }

    @Override
    public void setIconVisible(boolean visible) {
    }

    /**
     * Redraws all four digits and the date from the current Calendar, using the system's 12- or
     * 24-hour setting. The hour tens image is cleared for single-digit hours, while minutes always
     * show two digits. Example: 9:05 in 12-hour mode gives a blank tens image, then 9, 0 and 5;
     * 21:47 in 24-hour mode gives 2, 1, 4 and 7.
     */
    public class TimeUpdateRunnable implements Runnable {
        @Override
        public void run() {
            Calendar calendar = Calendar.getInstance();
            int minute = calendar.get(Calendar.MINUTE);
            // Both branches below overwrite this starting value.
            int hour = 12;
            if (DateFormat.is24HourFormat(getContext())) {
                hour = calendar.get(Calendar.HOUR_OF_DAY);
            } else {
                // HOUR runs from 0 to 11, so noon and midnight read 0 and are shown as 12.
                hour = calendar.get(Calendar.HOUR);
                if (hour == 0) {
                    hour = 12;
                }
            }
            if (hour >= 10) {
                getHourTensImageView(TextClockView.this).setImageResource(getClockImages()[hour / 10]);
            } else {
                getHourTensImageView(TextClockView.this).setImageDrawable(null);
            }
            getHourDigitImageView(TextClockView.this).setImageResource(getClockImages()[hour % 10]);
            getMinuteTensImageView(TextClockView.this).setImageResource(getClockImages()[minute / 10]);
            getMinuteDigitImageView(TextClockView.this).setImageResource(getClockImages()[minute % 10]);

            updateDate(TextClockView.this);
        }
    }
}
