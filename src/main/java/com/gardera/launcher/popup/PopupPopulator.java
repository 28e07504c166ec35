package com.gardera.launcher.popup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Handler;
import android.os.UserHandle;
import android.view.View;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.gardera.launcher.shortcuts.DeepShortcutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Fills a popup's shortcut rows with the app's shortcuts. */
public final class PopupPopulator {
    /** At most this many shortcut rows show. */
    public static final int MAX_SHORTCUTS = 5;

    private PopupPopulator() {
    }

    /**
     * Runs on a worker thread: asks the system for the app's manifest and dynamic shortcuts
     * (manifest ones first), then on the main thread binds one to each row and hides the rows
     * left over. Without the shortcut host permission (the launcher is not the home app) there are
     * none.
     */
    public static void loadShortcuts(List notificationKeys, LauncherLib launcher, ItemInfo item,
                                     Handler uiHandler, final PopupContainerWithArrow popup,
                                     ComponentName component, final List shortcutViews) {
        final List<ShortcutInfo> shortcuts = queryShortcuts((Context) launcher, component, item.user.handle);
        final List<WorkspaceItemInfo> infos = new ArrayList<>();
        for (ShortcutInfo s : shortcuts) {
            WorkspaceItemInfo info = new WorkspaceItemInfo();
            info.itemType = 6;
            info.title = s.getShortLabel();
            info.user = unnamed.UserHandles.fromUserHandle(s.getUserHandle());
            info.intent = new Intent(Intent.ACTION_MAIN)
                    .addCategory("com.android.launcher3.DEEP_SHORTCUT")
                    .setPackage(s.getPackage())
                    .putExtra("shortcut_id", s.getId());
            infos.add(info);
        }
        uiHandler.post(() -> {
            for (int i = 0; i < shortcutViews.size(); i++) {
                View view = (View) shortcutViews.get(i);
                if (i < shortcuts.size() && view instanceof DeepShortcutView) {
                    ((DeepShortcutView) view).applyShortcutInfo(infos.get(i), shortcuts.get(i), popup);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    public static List<ShortcutInfo> queryShortcuts(Context context, ComponentName component, UserHandle user) {
        if (component == null) return Collections.emptyList();
        try {
            LauncherApps apps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            if (apps == null || !apps.hasShortcutHostPermission()) return Collections.emptyList();
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                    .setPackage(component.getPackageName())
                    .setActivity(component)
                    .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                            | LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC);
            List<ShortcutInfo> list = apps.getShortcuts(query, user);
            if (list == null) return Collections.emptyList();
            List<ShortcutInfo> sorted = new ArrayList<>(list);
            sorted.sort((a, b) -> a.isDeclaredInManifest() == b.isDeclaredInManifest()
                    ? Integer.compare(a.getRank(), b.getRank()) : a.isDeclaredInManifest() ? -1 : 1);
            return sorted.size() > MAX_SHORTCUTS ? sorted.subList(0, MAX_SHORTCUTS) : sorted;
        } catch (RuntimeException e) {
            return Collections.emptyList();
        }
    }
}
