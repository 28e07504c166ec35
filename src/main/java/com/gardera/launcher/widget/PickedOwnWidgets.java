package com.gardera.launcher.widget;

import android.appwidget.AppWidgetHostView;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.sp.customwidget.contact.ContactAppWidget;
import com.sp.customwidget.contact.ContactWidget;
import com.sp.customwidget.contact.ContactsSelectActivity;
import com.sp.customwidget.rahmen.FrameRahmenWidgetView;
import com.sp.customwidget.rahmen.PhotoFrameAppWidget;
import com.sp.customwidget.rahmen.SelectRahmenActivity;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;

import unnamed.LauncherItem;

/**
 * The launcher's side of its contact and photo-frame widgets, whose content is picked before they
 * go on a page. Their row in the widget list opens the picker (ContactsSelectActivity,
 * SelectRahmenActivity) with a new item id as the widget id; the picker stores what was picked
 * under that id and broadcasts ACTION_SELECT_CREATE_CONTACT or ACTION_SELECT_RAHMEN_TO_PHOTO, and
 * this receiver then puts the widget on the current page as an item of that id (type 5, its kind
 * in appWidgetId as the model reads it: 8088 contact, 8087 photo frame). A picked frame goes on to
 * the photo pick (FrameRahmenWidgetView.fillWidgetPanel). Stored ones are made again by their id.
 */
public final class PickedOwnWidgets extends BroadcastReceiver {
    public static final int KIND_PHOTO = 8087;
    public static final int KIND_CONTACT = 8088;

    private final Launcher launcher;

    private PickedOwnWidgets(Launcher launcher) {
        this.launcher = launcher;
    }

    /** Listens, while the launcher lives, for the pickers' answers. */
    public static BroadcastReceiver register(Launcher launcher) {
        IntentFilter filter = new IntentFilter(ContactWidget.ACTION_SELECT_CREATE_CONTACT);
        filter.addAction(FrameRahmenWidgetView.ACTION_SELECT_RAHMEN_TO_PHOTO);
        PickedOwnWidgets receiver = new PickedOwnWidgets(launcher);
        ContextCompat.registerReceiver(launcher, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        return receiver;
    }

    /** A row of the widget list: the contact and photo-frame widgets open their picker (true); the others are placed at once. */
    public static boolean startPicker(Launcher launcher, CustomAppWidget widget) {
        if (widget instanceof ContactAppWidget) {
            ContactsSelectActivity.startActivityWithWidgetId(launcher, (int) LauncherModel.nextItemId(launcher), true, false);
            return true;
        }
        if (widget instanceof PhotoFrameAppWidget) {
            SelectRahmenActivity.startActivityWithWidgetId(launcher, (int) LauncherModel.nextItemId(launcher), true);
            return true;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean contact = ContactWidget.ACTION_SELECT_CREATE_CONTACT.equals(intent.getAction());
        int id = intent.getIntExtra(ContactWidget.EXTRA_WIDGET_ID, ContactWidget.WIDGET_ID_DEFAULT);
        if (id <= 0 || !place(contact ? KIND_CONTACT : KIND_PHOTO, id)) return;
        if (!contact) {
            FrameRahmenWidgetView.fillWidgetPanel(launcher, id);
        }
    }

    /** Puts the widget in the first free cells of the current page and stores it; false when there is no room. */
    private boolean place(int kind, int id) {
        CustomAppWidget widget = kind == KIND_CONTACT ? new ContactAppWidget(launcher) : new PhotoFrameAppWidget(launcher);
        // The pages leave the overview the widget list was opened from.
        launcher.workspace.exitOverviewMode(true);
        long screenId = launcher.workspace.getScreenIdForPageIndex(launcher.workspace.getCurrentPage());
        CellLayout page = launcher.workspace.getScreenWithId(screenId);
        int[] cell = new int[2];
        if (page == null || !page.findCellForSpan(cell, widget.getSpanX(), widget.getSpanY())) {
            launcher.showFullMessage(true);
            return false;
        }
        Class<?> view = kind == KIND_CONTACT ? ContactWidget.class : FrameRahmenWidgetView.class;
        LauncherItem item = new LauncherItem(kind, new ComponentName(launcher, view));
        item.itemType = 5;
        item.widgetType = kind;
        item.id = id;
        item.spanX = item.minSpanX = widget.getSpanX();
        item.spanY = item.minSpanY = widget.getSpanY();
        LauncherModel.addItemToDatabase(launcher, item, Launcher.CONTAINER_DESKTOP, screenId, cell[0], cell[1]);
        return bind(launcher, item);
    }

    /** Makes the view of a contact or photo-frame widget item (by its id) and puts it on its page; false for other kinds. */
    public static boolean bind(Launcher launcher, LauncherItem item) {
        AppWidgetHostView view;
        if (item.widgetType == KIND_CONTACT) {
            view = new ContactWidget(launcher, (int) item.id);
        } else if (item.widgetType == KIND_PHOTO) {
            view = new FrameRahmenWidgetView(launcher, (int) item.id);
        } else {
            return false;
        }
        view.setTag(item);
        item.hostView = view;
        launcher.addItemView(view, item);
        return true;
    }
}
