/*
 * Hosts app widgets for the launcher under host id 1024, creating LauncherAppWidgetHostView
 * instances and keeping them by widget id in hostViews. startListening and stopListening ignore
 * repeat requests through the startRequested and stopRequested flags and hand off to a
 * ListeningTask launched through CoroutineRunner. The safely methods make the framework calls and
 * reset the flags so that requests can be made again. createWidgetView inflates custom widgets
 * locally, special-cases one vendor weather widget behind a feature flag, and otherwise uses the
 * framework, falling back to a stored or new host view if that throws.
 */
package com.gardera.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.gardera.launcher.widget.CustomAppWidget;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CoroutineRunner;
import unnamed.DownloadFailure;
import unnamed.ListeningTask;
import unnamed.MiscHelpers;
import unnamed.ResultUtils;
import unnamed.FeatureFlags2;

/**
 * Specific {@link AppWidgetHost} that creates our {@link LauncherAppWidgetHostView}.
 */
public class LauncherAppWidgetHost extends AppWidgetHost {

    public static final class Companion
    {
    }

    public final Context context;
    public boolean startRequested;
    public boolean stopRequested;
    /**
     * Filled by createHostView, emptied by clearViews, with entries removed by deleteAppWidgetId.
     */
    public final SparseArray hostViews;
    /**
     * Each listener is notified from onProvidersChanged.
     */
    public final ArrayList providerChangedListeners;

    public LauncherAppWidgetHost(Context ctx) {
        super(ctx, 1024);
        context = ctx;
        providerChangedListeners = new ArrayList();
        hostViews = new SparseArray();
    }

    /**
     * On success stopRequested is cleared so a later stop is honoured; if the call threw,
     * startRequested is reset so a later start is not ignored.
     */
    public static void startListeningSafely(LauncherAppWidgetHost _this) {
        Object result;
        try {
            _this.superStartListening();
            _this.stopRequested = false;
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable t) {
            result = new DownloadFailure(t);
        }
        if (ResultUtils.getFailure(result) != null) {
            _this.startRequested = false;
        }
    }

    /**
     * Mirror of startListeningSafely: success clears startRequested, failure resets stopRequested.
     */
    public static void stopListeningSafely(LauncherAppWidgetHost _this) {
        Object result;
        try {
            _this.superStopListening();
            _this.startRequested = false;
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable t) {
            result = new DownloadFailure(t);
        }
        if (ResultUtils.getFailure(result) != null) {
            _this.stopRequested = false;
        }
    }

    public final AppWidgetHostView createWidgetView(Context context, int appWidgetId, LauncherAppWidgetProviderInfo appWidget) {
        CustomAppWidget cw = appWidget.customWidget;

        if (appWidget.isCustomWidget) {
            // custom widgets are inflated locally from their initial layout
            LauncherAppWidgetHostView lahwv = new LauncherAppWidgetHostView(context);
            Object ss = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LayoutInflater inflater = (LayoutInflater) ss;
            View child = null;
            try {
                // An inflation failure is ignored, leaving a host view without a child and
                // skipping the theme update.
                child = inflater.inflate(appWidget.initialLayout, lahwv, false);
                lahwv.addView(child);
            } catch (Exception e) {
            }

            if (cw != null && child != null) {
                cw.updateTheme(null, child);
            }
            // Custom widgets get INVALID_APPWIDGET_ID rather than the passed id.
            lahwv.setAppWidget(AppWidgetManager.INVALID_APPWIDGET_ID, appWidget);
            lahwv.previousOrientation = lahwv.hostContext.getResources().getConfiguration().orientation;
            return lahwv;

        } else {
            // On Huawei or Honor devices, that vendor's weather widget bypasses super.createView
            // and reuses the stored view for the id or creates one from the passed context.
            if (FeatureFlags2.huaweiWeatherWidgetFix) {
                String s = Build.BRAND;
                if ("Huawei".equalsIgnoreCase(s) || "Honor".equalsIgnoreCase(s)) {
                    if (appWidget.provider != null) {
                        String pn = appWidget.provider.getPackageName();
                        if (MiscHelpers.equalsNullSafe(pn, "com.huawei.android.totemweather")) {
                            LauncherAppWidgetHostView root = (LauncherAppWidgetHostView) hostViews.get(appWidgetId);
                            if (root == null)
                                root = createHostView(appWidgetId, context);
                            root.setAppWidget(appWidgetId, appWidget);
                            root.refreshState();
                            return root;
                        }
                    }
                }
            }
            LauncherAppWidgetHostView root = null;
            try {
                // The framework's createView calls onCreateView, which here goes through
                // createHostView, so the view is also recorded in hostViews.
                AppWidgetHostView awhv = super.createView(context, appWidgetId, appWidget);
                return awhv;
            } catch (Exception e) {
                // A view may already be stored if onCreateView ran before the exception was
                // thrown.
                root = (LauncherAppWidgetHostView) hostViews.get(appWidgetId);
            }

            // fall back to our own host view when the system fails to create one
            if (root == null)
                root = createHostView(appWidgetId, this.context);
            // The fallback view is built with the host's own context, and a failure to bind is
            // ignored; refreshState runs either way.
            try {
                root.setAppWidget(appWidgetId, appWidget);
            } catch (Exception e) {
            }
            root.refreshState();
            return root;
        }
    }

    @Override
    public final void clearViews() {
        super.clearViews();
        // The local map is cleared as well so it keeps no views the framework has dropped.
        hostViews.clear();
    }

    public LauncherAppWidgetHostView createHostView(int appWidgetId, Context context) {
        LauncherAppWidgetHostView view = new LauncherAppWidgetHostView(context);
        hostViews.put(appWidgetId, view);
        return view;
    }

    @Override
    public final void deleteAppWidgetId(int appWidgetId) {
        super.deleteAppWidgetId(appWidgetId);
        hostViews.remove(appWidgetId);
    }

    @Override
    public AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return createHostView(appWidgetId, context);
    }

    @Override
    public final void onProviderChanged(int appWidgetId, AppWidgetProviderInfo appWidget) {
        // The framework info is converted to the launcher's own type before it is handed to the
        // superclass, then refreshed from the context.
        LauncherAppWidgetProviderInfo lp = LauncherAppWidgetProviderInfo.fromProviderInfo(context, appWidget);
        super.onProviderChanged(appWidgetId, lp);
        lp.updateFromContext(context);
    }

    @Override
    public final void onProvidersChanged() {
        if (!providerChangedListeners.isEmpty()) {
            // Iterating over a copy lets listeners register or unregister during onChanged without
            // a ConcurrentModificationException.
            Iterator iterator = new ArrayList(providerChangedListeners).iterator();
            while (iterator.hasNext()) {
                Object listener = iterator.next();
                ((ProviderChangedListener)listener).onChanged();
            }
        }
    }

    @Override
    public final void startListening() {
        // Further calls are ignored until a safely method clears this flag.
        boolean sr = startRequested;
        if (sr)
            return;
        startRequested = true;
        CoroutineRunner.launch(new ListeningTask(this, 1));
    }

    @Override
    public final void stopListening() {
        boolean sr = stopRequested;
        if (sr)
            return;
        // Further stop requests are ignored until startListeningSafely succeeds or
        // stopListeningSafely fails.
        stopRequested = true;
        CoroutineRunner.launch(new ListeningTask(this, 0));
    }

    public static interface ProviderChangedListener {
        abstract void onChanged();
    }

    // Calls the framework implementation, bypassing the deferred override above.
    private void superStartListening() {
        super.startListening();
    }

    /**
     * Counterpart of superStartListening for the framework's stopListening.
     */
    private void superStopListening() {
        super.stopListening();
    }
}
