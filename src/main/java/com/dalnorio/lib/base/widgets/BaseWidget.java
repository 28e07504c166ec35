package com.dalnorio.lib.base.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

/**
 * Base of the launcher's own app widget providers (battery, calendar). Each subclass draws its
 * RemoteViews in onUpdate; {@link #updateAll} re-runs it for every placed instance.
 */
public abstract class BaseWidget extends AppWidgetProvider {

    /** Runs onUpdate for every instance of this provider that is placed. */
    public void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, getClass()));
        if (ids != null && ids.length > 0) {
            onUpdate(context, manager, ids);
        }
    }
}
