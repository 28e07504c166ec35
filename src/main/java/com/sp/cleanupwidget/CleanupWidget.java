package com.sp.cleanupwidget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;

/**
 * Widget provider that starts UpdateWidgetService for every broadcast it receives. It stops the
 * service when a widget instance is deleted.
 */
public class CleanupWidget extends AppWidgetProvider {

    @Override
    public final void onDeleted(Context context, int[] ids) {
        super.onDeleted(context, ids);

        Timer updateTimer = UpdateWidgetService.updateTimer;

        Intent serviceIntent = new Intent(context, UpdateWidgetService.class);
        serviceIntent.setPackage("launcher.super.p.launcher");
        context.stopService(serviceIntent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // super.onReceive dispatches to the onUpdate/onDeleted callbacks before the service is
        // started.
        super.onReceive(context, intent);

        Timer updateTimer = UpdateWidgetService.updateTimer;

        Intent serviceIntent = new Intent(context, UpdateWidgetService.class);
        serviceIntent.setPackage("launcher.super.p.launcher");
        context.startService(serviceIntent);
    }
}
