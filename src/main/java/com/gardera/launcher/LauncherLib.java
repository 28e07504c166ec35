package com.gardera.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;

/**
 * What the library's views, popups and quick options need of the activity that hosts them: the
 * home screen (com.sp.launcher.Launcher) or a settings preview (IconLayoutActivity). T is the
 * activity itself.
 */
public interface LauncherLib<T> {
    /** The application context, kept for the library's helpers. */
    Context[] appContextHolder = new Context[1];

    ViewGroup getDragLayer();

    WorkspaceLib getWorkspace();

    DragControllerLib getDragController();

    Resources getResources();

    void updateView(View view);

    void refresh();

    void bindAppWidgets(ArrayList appWidgets);

    void onItemClicked(View v, ItemInfo info);

    boolean isBindingItems();

    View.OnClickListener getItemOnClickListener();

    Rect getBoundingBox();

    Rect getViewBounds(View v);

    default Rect getInsets() {
        return new Rect();
    }

    /** The metrics the host lays its items out with; here only the bottom inset and the screen height are known. */
    default DeviceProfileSub getDeviceProfile() {
        DeviceProfileSub profile = new DeviceProfileSub();
        profile.bottomInset = getInsets().bottom;
        profile.topBound = getResources().getDisplayMetrics().heightPixels;
        return profile;
    }

    /** Restricted mode (a locked or guest home) hides the options that change the home. */
    default boolean isRestrictedMode() {
        return false;
    }

    default void startSelectMode(View view) {
    }

    /** Opens the icon editor on an item's view; a preview host edits nothing. */
    default void startEditIcon(View view, ItemInfo info) {
    }

    /** The widgets each package offers, for the long-press menu; a preview host offers none. */
    default com.gardera.launcher.popup.PopupDataProvider getPopupDataProvider() {
        return new com.gardera.launcher.popup.PopupDataProvider(null);
    }

    /** The launcher behind this host, or null where there is none (a preview). */
    default com.sp.launcher.Launcher getLauncherCallbacks() {
        return this instanceof com.sp.launcher.Launcher ? (com.sp.launcher.Launcher) this : null;
    }
}
