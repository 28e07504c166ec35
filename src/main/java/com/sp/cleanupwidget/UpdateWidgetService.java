/*
 * Keeps the cleanup widget refreshed while the service is started. onCreate builds the widget
 * handles and an immutable broadcast PendingIntent aimed at ProcessClearReceiver. It then starts a
 * static Timer that runs WidgetUpdateTask after one second and every ten seconds after that.
 * onDestroy cancels the timer and clears the static reference.
 */
package com.sp.cleanupwidget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.sp.launcher.R;

import java.util.Timer;

import unnamed.WidgetUpdateTask;

public class UpdateWidgetService extends Service {
	
	public static Timer updateTimer;
    public AppWidgetManager widgetManager;
    public ComponentName widgetName;
    public Intent processClearIntent;
    public PendingIntent processClearPendingIntent;
    public RemoteViews remoteViews;

    @Override
    public final void onCreate() {

        super.onCreate();

        widgetManager = AppWidgetManager.getInstance(super.getApplicationContext());
        widgetName = new ComponentName(super.getApplicationContext(), CleanupWidget.class);
        remoteViews = new RemoteViews(getApplication().getPackageName(), R.layout.cleaner_widget_base);

        processClearIntent = new Intent(this, ProcessClearReceiver.class);
        processClearIntent.setAction("com.sp.cleanupwidget_ProcessClear");
        processClearPendingIntent
                = android.app.PendingIntent.getBroadcast(super.getApplicationContext(), 0,
                processClearIntent, android.app.PendingIntent.FLAG_IMMUTABLE);

        updateTimer = new Timer();
        WidgetUpdateTask updateTask = new WidgetUpdateTask(this, 1);
        updateTimer.scheduleAtFixedRate(updateTask, 1000L, 10000L);
        
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public final void onDestroy() {

    	// Cancelling stops further runs of the task. Nulling the static field drops it until the
    	// next onCreate builds a new timer.
    	updateTimer.cancel();
    	updateTimer = null;
    	
        super.onDestroy();
    }
 
}
