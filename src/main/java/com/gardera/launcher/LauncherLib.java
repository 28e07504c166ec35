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

    /** The blurred wallpaper the host's blur views draw behind them. */
    default com.gardera.launcher.blur.BlurWallpaperProvider getBlurWallpaperProvider() {
        return com.gardera.launcher.blur.BlurWallpaperProvider.getInstance((Context) this);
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

    /** The home's widget host; a host with no launcher behind it (a preview) has none. */
    default LauncherAppWidgetHost getAppWidgetHost() {
        com.sp.launcher.Launcher launcher = getLauncherCallbacks();
        return launcher != null ? launcher.appWidgetHost : null;
    }

    /** The items the host shows: the home's are the model's workspace items, a preview shows none. */
    default java.util.stream.Stream<ItemInfo> getItemStream() {
        if (getLauncherCallbacks() == null) {
            return java.util.stream.Stream.empty();
        }
        synchronized (com.sp.launcher.LauncherModel.LOCK) {
            return new ArrayList<>(com.sp.launcher.LauncherModel.sAllItems).stream();
        }
    }

    /** The icon cache the items' icons load through: the launcher's. */
    default IconCacheSub getIconCache() {
        return unnamed.LauncherAppState.getInstance((Context) this).iconCache;
    }

    /** Writes the items the library adds, moves and removes to the launcher's database. */
    default com.gardera.launcher.model.ModelWriterLib getModelWriter() {
        return new com.gardera.launcher.model.ModelWriterLib((Context) this);
    }

    /** Where the dots on items' icons come from: their apps' notifications. */
    default unnamed.DotProvider getDotProvider() {
        return unnamed.DotProvider.NOTIFICATIONS;
    }

    /** The item's dot, or null when it shows none (or the host gives no dots). */
    default com.gardera.launcher.dot.DotInfo getDotInfoForItem(com.gardera.launcher.model.data.ItemInfoWithIcon info) {
        unnamed.DotProvider provider = getDotProvider();
        return provider != null ? provider.getDotInfo(info) : null;
    }

    /** The launcher behind this host, or null where there is none (a preview). */
    default com.sp.launcher.Launcher getLauncherCallbacks() {
        return this instanceof com.sp.launcher.Launcher ? (com.sp.launcher.Launcher) this : null;
    }
}
