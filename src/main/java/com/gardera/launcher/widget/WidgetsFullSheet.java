package com.gardera.launcher.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.launcher.LauncherAppWidgetProviderInfo;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.Workspace;
import com.gardera.launcher.widget.model.WidgetItem;
import com.sp.customwidget.CleanupWidget;
import com.sp.customwidget.ComposeWidget;
import com.sp.customwidget.freestyle.FreeStyleSelectStyleActivity;
import com.sp.customwidget.freestyle.FreeStyleWidgetView;
import com.sp.customwidget.OSWeather4x2Widget;
import com.sp.customwidget.S26CalendarClockWidget;
import com.sp.customwidget.S26WeatherWidget;
import com.sp.customwidget.SearchWidget;
import com.sp.customwidget.SwitchWidget;
import com.sp.customwidget.WeatherDateWidget;
import com.sp.customwidget.WeatherWidget;
import com.sp.customwidget.WidgetSetWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LauncherAppWidgetInfo;
import unnamed.LauncherItem;

/**
 * The full-screen widget list opened from the home screen: the launcher's own widgets followed by
 * the system app widgets installed on the device, sorted by label.
 */
public class WidgetsFullSheet extends FrameLayout {

    public final RecyclerView recyclerView;
    public final View contentView;
    public final ValueAnimator openAnimator;
    public final WidgetsListAdapter adapter = new WidgetsListAdapter();

    public WidgetsFullSheet(Context context) {
        super(context);
        setBackgroundColor(0xF0FFFFFF);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        contentView = recyclerView;
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        openAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 200f, 0f).setDuration(200L);
        adapter.setWidgets(loadWidgets(context));
        adapter.clickListener = v -> addToHome((PendingAddWidgetInfo) v.getTag());
    }

    /**
     * A picked row: a system widget gets an id of the launcher's host and is bound to it; the
     * widget then takes the first free cells of the current page, is stored, and the list closes.
     */
    public boolean addToHome(PendingAddWidgetInfo pending) {
        Launcher launcher = (Launcher) getContext();
        LauncherAppWidgetProviderInfo info = pending.info;
        int appWidgetId = LauncherAppWidgetInfo.NO_ID;
        // The contact and photo-frame widgets go on the page once their picker has answered.
        if (PickedOwnWidgets.startPicker(launcher, info.customWidget)) {
            close();
            return false;
        }
        if (!info.isCustomWidget) {
            appWidgetId = launcher.appWidgetHost.allocateAppWidgetId();
            if (!AppWidgetManager.getInstance(launcher).bindAppWidgetIdIfAllowed(appWidgetId, info.provider)) {
                // The user is asked to allow the bind; the launcher places the widget once allowed.
                launcher.pendingBindWidget = pending;
                launcher.startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider),
                        Launcher.REQUEST_BIND_APPWIDGET);
                close();
                return false;
            }
        }
        if (!place(launcher, pending, appWidgetId)) return false;
        close();
        return true;
    }

    /** Puts a bound (or the launcher's own) widget in the first free cells of the current page and stores it. */
    public static boolean place(Launcher launcher, PendingAddWidgetInfo pending, int appWidgetId) {
        LauncherAppWidgetProviderInfo info = pending.info;
        Workspace workspace = launcher.workspace;
        // The pages leave the overview the list was opened from.
        workspace.exitOverviewMode(true);
        long screenId = workspace.getScreenIdForPageIndex(workspace.getCurrentPage());
        CellLayout page = workspace.getScreenWithId(screenId);
        int[] cell = new int[2];
        if (page == null || !page.findCellForSpan(cell, pending.spanX, pending.spanY)) {
            if (appWidgetId != LauncherAppWidgetInfo.NO_ID) launcher.appWidgetHost.deleteAppWidgetId(appWidgetId);
            launcher.showFullMessage(true);
            return false;
        }
        LauncherItem item = new LauncherItem(appWidgetId, info.provider);
        item.itemType = pending.itemType;
        item.spanX = pending.spanX;
        item.spanY = pending.spanY;
        item.minSpanX = pending.minSpanX;
        item.minSpanY = pending.minSpanY;
        LauncherModel.addItemToDatabase(launcher, item, Launcher.CONTAINER_DESKTOP, screenId, cell[0], cell[1]);
        AppWidgetHostView view = launcher.appWidgetHost.createWidgetView(launcher, appWidgetId, info);
        view.setTag(item);
        item.hostView = view;
        launcher.addItemView(view, item);
        if (view.getChildCount() > 0 && view.getChildAt(0) instanceof FreeStyleWidgetView) {
            // A dropped free-style widget takes its item id; its shape is picked next.
            ((FreeStyleWidgetView) view.getChildAt(0)).setWidgetId((int) item.id);
            FreeStyleSelectStyleActivity.startFreeStyleSelectStyleActivity(launcher, (int) item.id, true);
        }
        if (view.getChildCount() > 0 && view.getChildAt(0) instanceof com.sp.customwidget.WidgetSetWrapView) {
            // A dropped widget set shows its look, stored under its item id.
            ((com.sp.customwidget.WidgetSetWrapView) view.getChildAt(0)).setAppWidget((int) item.id);
        }
        return true;
    }

    /** The launcher's own widgets (each a {@link CustomAppWidget} of the program). */
    public static List<CustomAppWidget> customWidgets(Context context) {
        List<CustomAppWidget> widgets = new ArrayList<>();
        widgets.add(new SwitchWidget(context));
        widgets.add(new SearchWidget(context));
        widgets.add(new WeatherWidget(context));
        widgets.add(new WeatherDateWidget(context));
        widgets.add(new OSWeather4x2Widget(context));
        widgets.add(new S26WeatherWidget(context));
        widgets.add(new S26CalendarClockWidget(context));
        widgets.add(new ComposeWidget(context));
        widgets.add(new WidgetSetWidget(context));
        widgets.add(new CleanupWidget(context));
        widgets.add(new com.sp.customwidget.FreeStyleWidget(context));
        widgets.add(new com.sp.customwidget.contact.ContactAppWidget(context));
        widgets.add(new com.sp.customwidget.rahmen.PhotoFrameAppWidget(context));
        return widgets;
    }

    /** Every widget the list offers: the launcher's own first, then the system's, each by label. */
    public static List<WidgetItem> loadWidgets(Context context) {
        List<WidgetItem> own = new ArrayList<>();
        for (CustomAppWidget widget : customWidgets(context)) {
            own.add(new WidgetItem(context, LauncherAppWidgetProviderInfo.fromCustomWidget(context, widget)));
        }
        List<WidgetItem> system = new ArrayList<>();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager != null) {
            for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
                system.add(new WidgetItem(context, LauncherAppWidgetProviderInfo.fromProviderInfo(context, info)));
            }
        }
        Collections.sort(own, (a, b) -> String.valueOf(a.label).compareToIgnoreCase(String.valueOf(b.label)));
        Collections.sort(system, (a, b) -> String.valueOf(a.label).compareToIgnoreCase(String.valueOf(b.label)));
        own.addAll(system);
        return own;
    }

    /** Opens the list over the activity's window and returns it. */
    public static WidgetsFullSheet openSheet(Context context) {
        WidgetsFullSheet sheet = new WidgetsFullSheet(context);
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        root.addView(sheet, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sheet.openAnimator.start();
        return sheet;
    }

    /** Takes the list off the window. */
    public void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
