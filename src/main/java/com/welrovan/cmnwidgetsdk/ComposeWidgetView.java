package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import unnamed.WidgetColorScheme;

/**
 * The launcher's own date card widget (the "compose style" widget): a rounded card with the
 * weekday, the day of the month and the month. It draws with the widget theme's colour scheme once
 * one is set; until then its card is tinted by the wallpaper colour the launcher hands it, with
 * dark text on light wallpapers and light text on dark ones.
 */
public class ComposeWidgetView extends View {
    public Integer adapterWallpaperColor;
    public WidgetColorScheme colorScheme;

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();

    public ComposeWidgetView(Context context) {
        this(context, null);
    }

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The wallpaper's colour (ARGB); null leaves the current one. */
    public void setAdapterWallpaperColor(Integer color) {
        if (color == null || color.equals(adapterWallpaperColor)) return;
        adapterWallpaperColor = color;
        invalidate();
    }

    public void setColorScheme(WidgetColorScheme scheme) {
        colorScheme = scheme;
        invalidate();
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        int[] colors = currentColors();
        card.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        float radius = Math.min(w, h) * 0.12f;
        cardPaint.setColor(colors[0]);
        canvas.drawRoundRect(card, radius, radius, cardPaint);

        Calendar now = Calendar.getInstance();
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        float cx = card.centerX();
        float unit = h / 8f;
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(colors[2]);
        textPaint.setTextSize(unit);
        canvas.drawText(symbols.getWeekdays()[now.get(Calendar.DAY_OF_WEEK)], cx, card.top + unit * 2f, textPaint);
        textPaint.setColor(colors[1]);
        textPaint.setTextSize(unit * 3.2f);
        canvas.drawText(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), cx, card.top + unit * 5.4f, textPaint);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(colors[3]);
        textPaint.setTextSize(unit * 0.9f);
        canvas.drawText(symbols.getMonths()[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR), cx, card.top + unit * 7f, textPaint);
    }
}
