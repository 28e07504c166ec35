/*
 * Runnable with two modes, chosen by the constructor. Mode 0 passes add and remove lists to
 * Launcher.bindWorkspaceChanges. Mode 1 reads the screen order and places each item whose title
 * and intent are not already in the favorites table into a free cell, adding screens when none is
 * found. It writes each placed item to the database, then saves the screen order and posts a
 * ModelActionRunnable to the main thread. The context and folderIds fields hold lists in mode 0
 * but a Context and a LauncherHolder in mode 1.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.LauncherProvider;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public final class WorkspaceLoader implements Runnable {
    public final int mode;
    public final Object launcher;
    public final ArrayList itemsToAdd;
    public final Object context;
    public final ArrayList itemsToRemove;
    public final Object folderIds;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((Launcher) this.launcher).bindWorkspaceChanges(this.itemsToAdd, this.itemsToRemove, (ArrayList) this.context, (ArrayList) this.folderIds);
                return;
            default:
                ArrayList addedItems = new ArrayList();
                ArrayList addedScreens = new ArrayList();
                ArrayList screenIds = new ArrayList();
                TreeMap screenOrder = LauncherModel.loadScreenOrder((Context) this.context);
                // TreeMap keys iterate in ascending rank, so screenIds follow screen order; a null
                // id makes getClass throw NullPointerException.
                for (Integer rank : (Set<Integer>) screenOrder.keySet()) {
                    Long screenId = (Long) screenOrder.get(rank);
                    screenId.getClass();
                    screenIds.add(screenId);
                }
                // Each duplicate check, screen creation and database write for the batch happens
                // while holding LauncherModel.LOCK.
                synchronized (LauncherModel.LOCK) {
                    Iterator it = this.itemsToAdd.iterator();
                    while (it.hasNext()) {
                        ItemInfo shortcutInfo = (ItemInfo) it.next();
                        if (shortcutInfo != null) {
                            // An item counts as present when a row has the same title and intent
                            // URI; a null title or intent throws NullPointerException.
                            Cursor query = ((Context) this.context).getContentResolver().query(FavoritesContract.CONTENT_URI, new String[]{"title", "intent"}, "title=? and intent=?", new String[]{shortcutInfo.title.toString(), shortcutInfo.getIntent().toUri(0)}, null);
                            boolean exists = false;
                            try {
                                // If query returns null, the NullPointerException here and the one
                                // from close are swallowed, so exists stays false and the item is
                                // added.
                                exists = query.moveToFirst();
                            } catch (Exception ignored) {
                            } finally {
                                try {
                                    query.close();
                                } catch (Exception closeError) {
                                }
                            }

                            if (!exists) {
                                boolean screensEmpty = true;
                                try {
                                    screensEmpty = screenIds.isEmpty();
                                } catch (Exception e) {
                                }
                                // startIndex is 1 when any screen exists and 0 when none does.
                                int startIndex = screensEmpty ? 0 : 1;

                                Pair coords = LauncherModel.findSpaceForItem((Context) this.context, startIndex, screenIds);
                                if (coords == null) {
                                    LauncherProvider provider = LauncherAppState.provider;
                                    // At least one screen is requested: with no screens and
                                    // startIndex 0 this is max(1, 1) = 1, and with three screens
                                    // and startIndex 1 it is max(1, -1) = 1.
                                    int count = Math.max(1, startIndex + 1 - screenIds.size());
                                    // Without a provider no screen is added, and the second search
                                    // runs over the same list.
                                    if (provider != null) {
                                        while (count > 0) {
                                            DatabaseHelper helper = provider.databaseHelper;
                                            long maxId = helper.maxScreenId;
                                            if (maxId >= 0) {
                                                long newId = maxId + 1;
                                                // Each new id is one more than the helper's stored
                                                // maximum, which is updated so the next screen gets
                                                // the following id.
                                                helper.maxScreenId = newId;
                                                screenIds.add(Long.valueOf(newId));
                                                addedScreens.add(Long.valueOf(newId));
                                                count--;
                                            } else {
                                                throw new RuntimeException("Error: max screen id was not initialized");
                                            }
                                        }
                                    }
                                    coords = LauncherModel.findSpaceForItem((Context) this.context, startIndex, screenIds);
                                }

                                // Returning here leaves run, so the remaining items are skipped
                                // and neither the screen order save nor the main-thread post
                                // happens, even for items already written.
                                if (coords == null) {
                                    return;
                                }
                                LauncherShortcutInfo itemInfo;
                                // Shortcut infos are written as they are, and AppInfo is wrapped
                                // in a new LauncherShortcutInfo; any other type throws.
                                if (shortcutInfo instanceof LauncherShortcutInfo) {
                                    itemInfo = (LauncherShortcutInfo) shortcutInfo;
                                } else if (shortcutInfo instanceof AppInfo) {
                                    itemInfo = new LauncherShortcutInfo((AppInfo) shortcutInfo);
                                } else {
                                    throw new RuntimeException("Unexpected info type");
                                }
                                // coords.first is the screen id, and coords.second holds the cell
                                // x and y.
                                LauncherModel.addItemToDatabase((Context) this.context, itemInfo, -100L, ((Long) coords.first).longValue(), ((int[]) coords.second)[0], ((int[]) coords.second)[1]);
                                addedItems.add(itemInfo);
                            }
                        }
                    }
                }
                // Saves the screen order, including any screens added above, when
                // MiscHelpers.isNotEmpty accepts the list.
                if (MiscHelpers.isNotEmpty(screenIds)) {
                    LauncherModel.updateScreenOrder((Context) this.context, screenIds);
                }

                boolean hasAddedItems = false;
                try {
                    if (!addedItems.isEmpty()) {
                        hasAddedItems = true;
                    }
                } catch (Exception e) {
                }
                boolean noItemsToRemove = false;
                try {
                    noItemsToRemove = itemsToRemove.isEmpty();
                } catch (Exception ignored) {
                }
                // Posts only if items were added or itemsToRemove is non-empty; a null
                // itemsToRemove is caught and leaves noItemsToRemove false, so that case also
                // posts.
                if (hasAddedItems || !noItemsToRemove) {
                    ((LauncherModel) this.launcher).runOnMainThread(new ModelActionRunnable(3, this, addedItems, addedScreens, false));
                }
                return;
        }
    }

    /**
     * Mode 0; the context argument here is a list that run passes on to bindWorkspaceChanges.
     */
    public WorkspaceLoader(Launcher launcher, ArrayList itemsToAdd, ArrayList itemsToRemove, ArrayList context, ArrayList folderIds) {
        this.mode = 0;
        this.launcher = launcher;
        this.itemsToAdd = itemsToAdd;
        this.itemsToRemove = itemsToRemove;
        this.context = context;
        this.folderIds = folderIds;
    }

    public WorkspaceLoader(LauncherModel launcherModel, Context context, ArrayList itemsToAdd, ArrayList itemsToRemove, LauncherHolder launcherHolder) {
        this.mode = 1;
        this.launcher = launcherModel;
        this.context = context;
        this.itemsToAdd = itemsToAdd;
        this.itemsToRemove = itemsToRemove;
        this.folderIds = launcherHolder;
    }
}
