package com.dalnorio.lib.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** The calendar widget's event list view: MixedTypeListAdapter type 0 lists its events. */
public class CalendarWidgetView extends LinearLayout {
    /** The day's events, CalendarEntry items, one row each. */
    public ArrayList events = new ArrayList();
    /** Row height in pixels; 0 keeps the height of the row layout. */
    public int itemHeight;
    /** Typeface of the event titles; null keeps the default. */
    public Typeface typeface;

    public CalendarWidgetView(Context context) {
        super(context);
    }

    public CalendarWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
