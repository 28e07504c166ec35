package com.dalnorio.lib.calendar.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.CalendarEventRemoteViewsFactory;

/**
 * Serves the calendar widget's event list: one {@link CalendarEventRemoteViewsFactory} for each
 * widget's adapter intent.
 */
public class CalendarEventWidgetService extends RemoteViewsService {
    /** The loading state the event loader reads (0 until the first load). */
    public static int state;
    /** How many event rows fit in the widget (0: no limit). */
    public static int availableSpaces;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CalendarEventRemoteViewsFactory(getApplicationContext(), intent);
    }
}
