package com.welrovan.cmnwidgetsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import unnamed.WidgetColorScheme;

/**
 * The launcher's own date card widget (the "compose style" widget): a rounded card with the
 * weekday, the day of the month and the month with the year, one line each. It takes the widget
 * theme's colour scheme once one is set; until then its card is tinted by the wallpaper colour the
 * launcher hands it, with dark text on light wallpapers and light text on dark ones. The date is
 * read again when the view is attached and when the date, time or time zone changes.
 */
public class ComposeWidgetView extends LinearLayout {
    public Integer adapterWallpaperColor;
    public WidgetColorScheme colorScheme;

    public final TextView weekdayView;
    public final TextView dayView;
    public final TextView monthView;
    private final GradientDrawable card = new GradientDrawable();

    private final BroadcastReceiver dateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateDate();
        }
    };

    public ComposeWidgetView(Context context) {
        this(context, null);
    }

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackground(card);
        weekdayView = line(14, Typeface.DEFAULT_BOLD);
        dayView = line(40, Typeface.DEFAULT_BOLD);
        monthView = line(13, Typeface.DEFAULT);
        updateDate();
        applyColors();
    }

    private TextView line(float sizeSp, Typeface typeface) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTypeface(typeface);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    /** The wallpaper's colour (ARGB); null leaves the current one. */
    public void setAdapterWallpaperColor(Integer color) {
        if (color == null || color.equals(adapterWallpaperColor)) return;
        adapterWallpaperColor = color;
        applyColors();
    }

    public void setColorScheme(WidgetColorScheme scheme) {
        colorScheme = scheme;
        applyColors();
    }

    /** Card, main text, accent (weekday) and secondary (month) colours, in that order. */
    public int[] currentColors() {
        WidgetColorScheme s = colorScheme;
        if (s != null) {
            return new int[]{s.surface, s.onSurface, s.primary, s.secondary};
        }
        int wallpaper = adapterWallpaperColor != null ? adapterWallpaperColor : Color.WHITE;
        boolean darkWallpaper = ColorUtils.calculateLuminance(wallpaper) < 0.5;
        int surface = ColorUtils.blendARGB(wallpaper, darkWallpaper ? Color.BLACK : Color.WHITE, 0.7f);
        int onSurface = darkWallpaper ? Color.WHITE : 0xFF1A1A1A;
        return new int[]{surface, onSurface, darkWallpaper ? 0xFFFF8A80 : 0xFFE53935, darkWallpaper ? 0xFFBDC1C6 : 0xFF5F6368};
    }

    private void applyColors() {
        int[] colors = currentColors();
        card.setColor(colors[0]);
        card.setCornerRadius(getResources().getDisplayMetrics().density * 16);
        dayView.setTextColor(colors[1]);
        weekdayView.setTextColor(colors[2]);
        monthView.setTextColor(colors[3]);
    }

    /** Today's weekday, day of the month, and month with the year. */
    public void updateDate() {
        Calendar now = Calendar.getInstance();
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        weekdayView.setText(symbols.getWeekdays()[now.get(Calendar.DAY_OF_WEEK)]);
        dayView.setText(String.valueOf(now.get(Calendar.DAY_OF_MONTH)));
        monthView.setText(symbols.getMonths()[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        ContextCompat.registerReceiver(getContext(), dateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        updateDate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(dateReceiver);
    }
}
