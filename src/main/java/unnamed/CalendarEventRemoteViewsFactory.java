/*
 * Supplies the rows of a collection widget that lists calendar entries. onCreate loads events with
 * the current time into scheduleItems, and getCount and getViewAt then read that list, each row
 * showing an entry's title and hours in one fixed layout. onDataSetChanged does nothing, so a
 * widget refresh keeps the list loaded at creation. Item ids are all 0 and are not stable, and
 * there is a single view type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dalnorio.lib.calendar.service.CalendarEventWidgetService;

import java.util.ArrayList;

public final class CalendarEventRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
	
	/**
	 * Stays null until onCreate runs; both readers call throwUninitialized if it is still null
	 * when they run.
	 */
	public ArrayList scheduleItems;
	public final Context context;
	
    /**
     * The intent is not kept; the context alone serves for the package name and for loading
     * events.
     */
    public CalendarEventRemoteViewsFactory(Context context, Intent intent) {
		this.context = context;
    }

	@Override
    public final int getCount() {
		int ispace= CalendarEventWidgetService.availableSpaces;
		ArrayList its;
		 if ((scheduleItems) == null) {
			MiscHelpers.throwUninitialized("scheduleItem");
			throw null;
		} 
         its = this.scheduleItems;
		
		its.size();
	   final ArrayList arr = this.scheduleItems;
	   if(arr== null) {
		   MiscHelpers.throwUninitialized("scheduleItem");
		   throw null;
	   }
		
		return arr.size();
    }

	@Override
    public final long getItemId(int position) {
        // Every position reports id 0, which is consistent with hasStableIds returning false.
        return 0;
    }

	@Override
    public final RemoteViews getLoadingView() {
        // Returning null lets the widget host show its default loading view.
        return null;
    }

	@Override
    public final RemoteViews getViewAt(int position) {
		int ispace= CalendarEventWidgetService.availableSpaces;
		final RemoteViews views = new RemoteViews(this.context.getPackageName(), 2131558811);
		final ArrayList arr = scheduleItems;
		if ((arr) == null) {
			 MiscHelpers.throwUninitialized("scheduleItem");
			 throw null;
		}
		
		// position indexes straight into the list, so an out-of-range position throws from
		// ArrayList.get.
		final CharSequence title = ((CalendarEntry) arr.get(position)).title;
		((RemoteViews) views).setTextViewText(2131363360, title);

		final ArrayList list2 = this.scheduleItems;
		
		if (list2== null) {
			 MiscHelpers.throwUninitialized("scheduleItem");
			 throw null;
		}
		CharSequence desc = ((CalendarEntry) list2.get(position)).hours;
		((RemoteViews) views).setTextViewText(2131363358, desc);
		return views;
    }
   

	@Override
    public final int getViewTypeCount() {
        return 1;
    }

	@Override
    public final boolean hasStableIds() {
        return false;
    }

	@Override
    public final void onCreate() {
        ArrayList eventList;
		int ispace = CalendarEventWidgetService.availableSpaces;
		long time = System.currentTimeMillis();
		// The current time in milliseconds is the reference passed to the loader.
		eventList = CalendarEventLoader.loadEvents(this.context, time);
		this.scheduleItems = eventList;
    }

	@Override
    public final void onDataSetChanged() {}

	@Override
	public final void onDestroy() {}
}
