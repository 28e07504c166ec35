package com.sp.cleanupwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;

/**
 * Widget provider that starts UpdateWidgetService for every broadcast it receives other than the
 * last widget's removal. It stops the service when the last widget instance is deleted.
 */
public class CleanupWidget extends AppWidgetProvider {

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);

        Timer updateTimer = UpdateWidgetService.updateTimer;

        Intent serviceIntent = new Intent(context, UpdateWidgetService.class);
        serviceIntent.setPackage("launcher.super.p.launcher");
        context.stopService(serviceIntent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // super.onReceive dispatches to the onUpdate/onDisabled callbacks before the service is
        // started.
        super.onReceive(context, intent);

        Timer updateTimer = UpdateWidgetService.updateTimer;

        Intent serviceIntent = new Intent(context, UpdateWidgetService.class);
        serviceIntent.setPackage("launcher.super.p.launcher");
        if (!AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            context.startService(serviceIntent);
        }
    }
}
