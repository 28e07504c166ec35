package com.sp.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.sp.slidingmenu.BaseContainer;

import unnamed.CalendarQuoteBinding;

/**
 * The sidebar's date card (side_bar_calendar_quote_layout_view): day and date, battery and memory
 * levels, and a quote of the day with an icon, picked at random from quotes and icons on each
 * refresh. binding is made on the first refresh.
 */
public class SidebarCalendarQuoteView extends BaseContainer {
    public CalendarQuoteBinding binding;
    public final int[] icons = {android.R.drawable.star_big_on, android.R.drawable.ic_menu_day,
            android.R.drawable.ic_menu_compass};
    public final String[] quotes = {
            "The secret of getting ahead is getting started.",
            "Well done is better than well said.",
            "Simplicity is the ultimate sophistication.",
            "Every day is a fresh start.",
    };

    public SidebarCalendarQuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
