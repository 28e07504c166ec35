/*
 * Handles the process-clear broadcast by pausing periodic widget updates, starting the clearing
 * task on its own thread and animating the widget's memory bar. A second thread runs the bar down
 * from the stored progress to zero, then up to the memory now in use. It then restarts
 * UpdateWidgetService and writes the used and free figures. Finally it compares current use with
 * the stored "RemainMemorySize" to toast how many megabytes were released. goAsync keeps the
 * broadcast alive until that thread calls finish.
 */
package com.sp.cleanupwidget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.sp.launcher.R;

import unnamed.CamUtils;
import unnamed.MiscUtils;
import unnamed.TaskRunnable2;

public class ProcessClearReceiver extends BroadcastReceiver {

	public RemoteViews remoteViews;
	public ComponentName widgetName;
    public AppWidgetManager widgetManager;
     
	@Override
	public final void onReceive(Context context, Intent intent) {
		
		// This is the核心 unit of process clearing
		
		context.stopService(new Intent(context, UpdateWidgetService.class));

		// The clear task runs on its own thread, and both animation loops below sleep on another,
		// so the main thread is not held; goAsync keeps the broadcast open until they are done.
		Thread clearThread = new Thread(new TaskRunnable2(9));
		clearThread.start();

		// goAsync has to be called on the receiving thread before onReceive returns; the worker
		// finishes the PendingResult as its last step.
		final PendingResult result = goAsync();
		new Thread(() -> {
        widgetName = new ComponentName(context, CleanupWidget.class);
        widgetManager = AppWidgetManager.getInstance(context);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.cleaner_widget_base);
		
		// ----------------------------
		// 这里做动画 MEMORY -> 0
		SharedPreferences storagePrefs = context.getSharedPreferences("cleanup_widget_pref", 0);
		
        // The stored progress is a 0..1 fraction turned into a percentage, e.g. 0.63 becomes 63.
        // With no saved value it is 0, and the loop draws one empty frame.
        int startProgress = Math.round(storagePrefs.getFloat("progress", 0.0F) * 100.0F);

        int i = startProgress;
        // Counts down inclusively at 20 ms a frame, so a start of 63 takes 64 frames, about 1.3
        // seconds.
        while (i >=  0) {
            remoteViews.setProgressBar(R.id.memory_progress, 100, i, false);
            widgetManager.updateAppWidget(widgetName, remoteViews);
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            i--;
        }
		
		long totalMemory = CamUtils.getTotalMemory();

		// The float cast keeps the division from truncating to 0. With 4 GB total and 1 GB
		// available the result is 0.75, which is drawn as 75 below.
		float usedRatio = (totalMemory - CamUtils.getAvailableMemory(context)) / (float) totalMemory;
		
		// ----------------------------
		// 这里做动画 MEMORY -> SIZE
        int progress = 0;
        int endProgress = Math.round(usedRatio * 100.0F);
        while (progress <= endProgress) {
            remoteViews.setProgressBar(R.id.memory_progress, 100, progress, false);
            widgetManager.updateAppWidget(widgetName, remoteViews);
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            progress++;
        }
		
	       // enable updates again, and adjust stuff
	       Intent serviceLaunch = new Intent(context, UpdateWidgetService.class);
	       serviceLaunch.setPackage("launcher.super.p.launcher");
	       context.startService(serviceLaunch);
	       
	       long totalMem = CamUtils.getTotalMemory();
	       long usedMem = totalMem - CamUtils.getAvailableMemory(context);
	       remoteViews.setTextViewText(R.id.used_mem, context.getString(R.string.cleaner_widget_memory_used,
	               MiscUtils.formatByteSize(usedMem)));
	       remoteViews.setTextViewText(R.id.last_mem, context.getString(R.string.cleaner_widget_memory_free,
	               MiscUtils.formatByteSize(CamUtils.getAvailableMemory(context))));
	       
	       // A toast needs a looper thread, so it is shown from the main one.
	       Handler main = new Handler(Looper.getMainLooper());
	       final SharedPreferences widgetPrefs = context.getSharedPreferences("cleanup_widget_pref", 0);
	       
	       totalMem = CamUtils.getTotalMemory();
	       usedMem = CamUtils.getAvailableMemory(context);
	       // Shifting by 20 turns bytes into whole mebibytes; from here the variable holds memory
	       // in use, not available memory.
	       usedMem = (totalMem - usedMem) >> 20;
	       
	       long remainMem = widgetPrefs.getLong("RemainMemorySize", 0);
	       remainMem = remainMem >> 20;

	       // Example: 2,000 MiB stored and 1,700 MiB in use give 300 released. A missing key reads
	       // as 0, so the difference is negative and the nothing-released toast is shown.
	       int releasedMem = (int) (remainMem - usedMem);
	       if (releasedMem > 0) {
	    	   
	           main.post(() -> Toast.makeText(context, context.getString(R.string.cleaner_widget_toast_have_release,
	                   releasedMem), Toast.LENGTH_SHORT).show());
	       } 
	       else {
	           main.post(() -> Toast.makeText(context, R.string.cleaner_widget_toast_have_nothing_to_release, Toast.LENGTH_SHORT).show());
	       }
	   
	       // Final update
	       widgetManager.updateAppWidget(widgetName, remoteViews);
	       result.finish();
		}).start();
	       
	      
	}
}
