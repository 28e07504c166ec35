package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.LauncherProvider;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;
import com.gardera.launcher.LauncherAppWidgetHostView;
import com.gardera.launcher.LooperExecutor;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.ItemInfoWithIcon;
import com.gardera.launcher.model.data.PackageItemInfo;
import com.gardera.launcher.util.Executors;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Runnable that performs one of several launcher tasks chosen by type; the three object slots
 * carry that task's arguments, and their meaning depends on type. The tasks cover showing an ad
 * and finishing an activity, an HTTP request that reports to a listener, refreshing an item's
 * icon, rewriting the screen order, deleting a folder with its contents, building the default dock
 * and first screen, binding items to the launcher, and adding a widget's resize frame. Database
 * writes go through a ContentResolver, and the in-memory LauncherModel tables change only while
 * LauncherModel.LOCK is held. Tasks 3 and 8 act only if their launcher is still the model's
 * current callbacks.
 */
public final class ModelActionRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 9 reaches the widget resize-frame
     * branch.
     */
    public final int type;
    /**
     * Not final, because case 1 replaces a null third with an empty Bundle.
     */
    public  Object first;
    public  Object second;
    public  Object third;

    /**
     * Stores the three slots in the order given.
     */
    public ModelActionRunnable(int type, Object first, Object second, Object third, boolean unused) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Note the argument order: the objects go to second, third and first, in that order.
     */
    public ModelActionRunnable(Object second, int type, Object third, Object first) {
        this.type = type;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Sets up the widget branch: workspace in first, widget view in second, cell layout in third.
     */
    public ModelActionRunnable(Workspace cellLayout, ItemInfo itemInfo, LauncherAppWidgetHostView launcherAppWidgetHostView, CellLayout cellLayout2) {
        this.type = 10;
        this.first = cellLayout;
        this.second = launcherAppWidgetHostView;
        this.third = cellLayout2;
    }

    /**
     * Type 1 with empty slots; run then reads first as the result listener and second as the URL,
     * so callers set them beforehand.
     */
    public ModelActionRunnable() {
        this.type = 1;
    }

    /**
     * Replaces the stored screen order. All rows at the URI in third are deleted, then one row per
     * screen id in first is inserted with its list index as rank, and finally
     * LauncherModel.sScreenOrder is set to the same list. For ids [5, 2, 9] the ranks are 0, 1 and
     * 2.
     */
    private final void updateScreenRanks() {
        ((ContentResolver) this.second).delete((Uri) this.third, null, null);
        int size = ((ArrayList) this.first).size();
        ContentValues[] valuesArr = new ContentValues[size];
        for (int index = 0; index < size; index++) {
            ContentValues contentValues = new ContentValues();
            Long screenId = (Long) ((ArrayList) this.first).get(index);
            // A null id throws NullPointerException here, after the old rows are already deleted.
            screenId.getClass();
            contentValues.put("_id", screenId);
            contentValues.put("screenRank", Integer.valueOf(index));
            valuesArr[index] = contentValues;
        }
        ((ContentResolver) this.second).bulkInsert((Uri) this.third, valuesArr);
        // The memory copy changes only after the database write, under the same lock deleteItem
        // holds.
        synchronized (LauncherModel.LOCK) {
            ArrayList screenOrder = LauncherModel.sScreenOrder;
            screenOrder.clear();
            screenOrder.addAll((ArrayList) this.first);
        }
    }

    /**
     * Deletes the folder in third. Its row is removed by id, the model unbinds and removes it, and
     * it leaves the id maps and item lists. Then every row whose container is the folder id is
     * deleted, and the folder's contents leave sItemsById and sAllItems. Folder and children each
     * change memory under their own hold of the lock.
     */
    private final void deleteItem() {
        ((ContentResolver) this.second).delete(FavoritesContract.getContentUri(((FolderInfo2) this.third).id), (String) null, (String[]) null);
        LauncherModel.unbindFolder((Context) this.first, ((FolderInfo2) this.third).id);
        LauncherModel.removeFolder((Context) this.first, (FolderInfo2) this.third);
        Object lock = LauncherModel.LOCK;
        synchronized (lock) {
            LauncherModel.sItemsById.remove(Long.valueOf(((FolderInfo2) this.third).id));
            LauncherModel.sFolderIdMap.remove(Long.valueOf(((FolderInfo2) this.third).id));
            LauncherModel.sAllItems.remove((FolderInfo2) this.third);
            LauncherModel.sFolders.remove((FolderInfo2) this.third);
        }
        ((ContentResolver) this.second).delete(FavoritesContract.CONTENT_URI, "container=" + ((FolderInfo2) this.third).id, null);
        synchronized (lock) {
            Iterator it = ((FolderInfo2) this.third).contents.iterator();
            while (it.hasNext()) {
                ItemInfo itemInfo = (ItemInfo) it.next();
                LauncherModel.sItemsById.remove(Long.valueOf(itemInfo.id));
                LauncherModel.sAllItems.remove(itemInfo);
            }
        }
    }

    /**
     * Builds the default layout from the preferred missed-call, SMS, browser and camera apps, then
     * suggested apps, with four built-in shortcuts inserted. The first row goes to the hotseat and
     * the next two rows to screen 1. first is the ShortcutFactory, third is the LauncherAppState
     * whose icon cache and device profile are used, and the result goes to the main thread with
     * the SyncQueue from second.
     */
    private final void loadDockItems() {
        DefaultLayout animationTracker = new DefaultLayout();
        LauncherAppState launcherAppState = LauncherAppState.getInstance(((ShortcutFactory) this.first).context);
        IconCache iconCache = launcherAppState.iconCache;
        // Reloads the icon cache's overlay packages from the stored preview setting while holding
        // the cache's lock.
        synchronized (iconCache) {
            iconCache.loadOverlayPackages(IconUtils.getLauncherPrefs(iconCache.context).getString("theme_customization_overlay_packages_preview", "{}"), WallpaperColorWrap.systemColors, null);
        }
        ShortcutFactory shortcutFactory = (ShortcutFactory) this.first;
        LauncherAppState launcherAppState2 = (LauncherAppState) this.third;
        Context context = shortcutFactory.context;
        String[] splitUrl = LauncherUtils.getDefaultMissedCallApp(context).split(";");
        String[] splitUrl2 = LauncherUtils.getDefaultSmsCountApp(context).split(";");
        String[] split = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_browser_dock_default", "com.android.browser;com.android.browser.BrowserActivity;").split(";");
        String[] split2 = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_camera_dock_default", "com.android.camera;" + "com.android.camera.Camera").split(";");
        ArrayList dockPackages = new ArrayList();
        // Only the part of each value before the first ';' is queried, as a package name.
        dockPackages.add(splitUrl[0]);
        dockPackages.add(splitUrl2[0]);
        dockPackages.add(split[0]);
        dockPackages.add(split2[0]);
        ArrayList layoutItems = new ArrayList();
        context.getPackageManager();
        Iterator it = dockPackages.iterator();
        while (it.hasNext()) {
            String packageName = (String) it.next();
            try {
                // Takes the first activity found for each package and skips the com.android.chrome
                // package; a package whose query throws is logged and skipped.
                List queryPackage = PackageQuery.queryActivities(context, packageName);
                if (queryPackage.size() > 0) {
                    ResolveInfo resolveInfo = (ResolveInfo) queryPackage.get(0);
                    if (!TextUtils.equals("com.android.chrome", resolveInfo.activityInfo.packageName)) {
                        layoutItems.add(new AppInfo(resolveInfo, launcherAppState2.iconCache));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        ControllerHost controllerHost = launcherAppState2.profile;
        IconCache iconCache2 = launcherAppState2.iconCache;
        DeviceProfile deviceProfile = (DeviceProfile) controllerHost.target;
        int numColumns = (int) deviceProfile.numColumns;
        int numRows = (int) deviceProfile.numRows;
        ArrayList<AppInfo> loadSuggestedApps = LauncherProvider.loadSuggestedApps(context, iconCache2);
        ArrayList labelledApps = new ArrayList();
        for (int index = 0; index < loadSuggestedApps.size(); index++) {
            AppInfo appInfo = loadSuggestedApps.get(index);
            // Apps whose label is found in the label cache are pulled out, and only the first two
            // are put back at the front.
            if (!TextUtils.isEmpty(iconCache2.labelCache.getLabel(appInfo.label.toString()))) {
                labelledApps.add(appInfo);
            }
        }
        loadSuggestedApps.removeAll(labelledApps);
        // With labelled apps A, B and C, the list starts with A and B, and C is gone.
        loadSuggestedApps.addAll(0, labelledApps.subList(0, Math.min(2, labelledApps.size())));
        layoutItems.addAll(loadSuggestedApps);
        LauncherShortcutInfo launcherShortcutInfo = new LauncherShortcutInfo();
        launcherShortcutInfo.title = "Setting";
        launcherShortcutInfo.intent = new Intent().setComponent(new ComponentName("launcher.super.p.launcher", "launcher_setting"));
        ShortcutFactory.setIcon(context, launcherShortcutInfo, iconCache2, R.mipmap.launcher_setting);
        // Each shortcut goes in at index min(size - 1, 8). Once the list has nine or more items it
        // lands at 8 and pushes the earlier shortcuts back, ending as ThemeIcons, Toolbox, Theme,
        // Setting at 8 to 11; with fewer items it goes just before the last one. An empty list
        // gives index -1, which add rejects with IndexOutOfBoundsException.
        layoutItems.add(Math.min(layoutItems.size() - 1, 8), launcherShortcutInfo);
        LauncherShortcutInfo launcherShortcutInfo2 = new LauncherShortcutInfo();
        launcherShortcutInfo2.title = "Theme";
        launcherShortcutInfo2.intent = new Intent().setComponent(new ComponentName("launcher.super.p.launcher", "desktop_theme"));
        ShortcutFactory.setIcon(context, launcherShortcutInfo2, iconCache2, R.drawable.desktop_theme);
        layoutItems.add(Math.min(layoutItems.size() - 1, 8), launcherShortcutInfo2);
        LauncherShortcutInfo launcherShortcutInfo3 = new LauncherShortcutInfo();
        launcherShortcutInfo3.title = "Toolbox";
        launcherShortcutInfo3.intent = new Intent().setComponent(new ComponentName("launcher.super.p.launcher", "ic_tool_box"));
        ShortcutFactory.setIcon(context, launcherShortcutInfo3, iconCache2, R.drawable.ic_tool_box);
        layoutItems.add(Math.min(layoutItems.size() - 1, 8), launcherShortcutInfo3);
        LauncherShortcutInfo launcherShortcutInfo4 = new LauncherShortcutInfo();
        launcherShortcutInfo4.title = "ThemeIcons";
        launcherShortcutInfo4.intent = new Intent().setComponent(new ComponentName("launcher.super.p.launcher", "ic_themed_icon"));
        ShortcutFactory.setIcon(context, launcherShortcutInfo4, iconCache2, R.drawable.ic_themed_icon);
        layoutItems.add(Math.min(layoutItems.size() - 1, 8), launcherShortcutInfo4);
        // Only the first 3 * numColumns items get places: one row in the hotseat and two rows on
        // screen 1.
        for (int position = 0; position < layoutItems.size() && position < 3 * numColumns; position++) {
            ItemInfo itemInfo = (ItemInfo) layoutItems.get(position);
            // AppInfo entries are wrapped as LauncherShortcutInfo, and shortcuts pass through
            // unchanged.
            ItemInfo withIcon = itemInfo instanceof LauncherShortcutInfo ? (LauncherShortcutInfo) itemInfo : new LauncherShortcutInfo((AppInfo) itemInfo);
            // The first row goes to the hotseat, the rest fill the bottom rows of the first screen
            if (position < numColumns) {
                withIcon.container = FavoritesContract.CONTAINER_HOTSEAT;
                withIcon.cellX = position;
                withIcon.cellY = 0;
                // Hotseat items get screen id 1000 plus their position, so position 2 gets 1002.
                withIcon.screenId = position + 1000;
            } else {
                withIcon.container = FavoritesContract.CONTAINER_DESKTOP;
                withIcon.cellX = position % numColumns;
                withIcon.screenId = 1;
                // With 5 columns and 6 rows, index 7 gets cellX 2 and cellY 1 + 3 = 4. Rows start
                // at numRows - 2, so items from index 3 * numColumns on are not placed.
                withIcon.cellY = (position / numColumns) + (numRows - 3);
            }
            // Each item is recorded by position and also in list order.
            animationTracker.items.put(position, withIcon);
            ((ArrayList) animationTracker.list).add(withIcon);
        }
        HashMap hashMap = new HashMap();
        final LooperExecutor mainExecutor = Executors.MAIN_EXECUTOR;
        final SyncQueue syncQueue = (SyncQueue) this.second;
        // DropCompleteRunnable receives the layout, the SyncQueue and a fresh empty map on the
        // main thread.
        mainExecutor.execute(new DropCompleteRunnable(this, syncQueue, animationTracker, hashMap));
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // third is the activity, second the ad slot and first the container view. With a
                // slot, the ad is shown through Analytics with a ControllerHost callback; without
                // one, the IronSource interstitial is shown if ready. In both cases the activity
                // is then finished through CollectionsBase.finishSafely.
                Activity activity = (Activity) this.third;
                BaseAdSlot baseAdSlot = (BaseAdSlot) this.second;
                if (baseAdSlot != null) {
                    baseAdSlot.setCallback(new ControllerHost(this, 3));
                    Analytics.getInstance(activity).showAd(baseAdSlot, activity, (ViewGroup) this.first);
                } else {
                    IronSourceAdManager.getInstance().getClass();
                    IronSourceAdManager.showInterstitialIfReady();
                }
                CollectionsBase.finishSafely(activity);
                return;
            case 1:
                // Sends an HTTP GET to the URL in second with the parameters in third, an empty
                // Bundle replacing a null one. An IOException is logged, and the listener in first
                // then receives null.
                String result = null;
                try {
                    if (((Bundle) this.third) == null) {
                        this.third = new Bundle();
                    }
                    String url = (String) this.second;
                    result = MiscUtils.httpGetWithParams((Bundle) this.third, url);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((Bundle) this.third).toString();
                ((ResultListener) this.first).onResult(result);
                return;
            case 2:
                // Refreshes the icon of the item in second from the cache in first by item kind:
                // apps are re-cached, shortcuts get icon and title from their component, and
                // package items load a fresh icon. Other kinds change nothing, but
                // DispatchRunnable2 is still posted on the cache executor.
                ItemInfoWithIcon itemInfoWithIcon = (ItemInfoWithIcon) this.second;
                if (itemInfoWithIcon instanceof AppInfo) {
                    ((IconCache) this.first).cacheIcon((AppInfo) itemInfoWithIcon, null, false);
                } else if (itemInfoWithIcon instanceof LauncherShortcutInfo) {
                    LauncherShortcutInfo launcherShortcutInfo = (LauncherShortcutInfo) itemInfoWithIcon;
                    IconCache iconCache = (IconCache) this.first;
                    Intent intent = launcherShortcutInfo.intent;
                    UserHandle userHandle = launcherShortcutInfo.user.handle;
                    synchronized (iconCache) {
                        ComponentName component = intent.getComponent();
                        // A shortcut without a component gets the user's default icon and an empty
                        // title.
                        if (component == null) {
                            launcherShortcutInfo.bitmapInfo = iconCache.getDefaultIcon(userHandle);
                            launcherShortcutInfo.title = "";
                        } else {
                            launcherShortcutInfo.updateIcon(iconCache);
                            launcherShortcutInfo.title = iconCache.getTitle(component, launcherShortcutInfo.user);
                        }
                    }
                } else if (itemInfoWithIcon instanceof PackageItemInfo) {
                    PackageItemInfo packageItemInfo = (PackageItemInfo) itemInfoWithIcon;
                    packageItemInfo.bitmapInfo = BitmapInfo.of(((IconCache) this.first).loadIcon(packageItemInfo.intent, packageItemInfo.user));
                }
                ((IconCache) this.first).executor.execute(new DispatchRunnable2(this, 27));
                return;
            case 3:
                // Binds newly added items only if the launcher captured by the loader is still the
                // model's current callbacks; a cleared or replaced launcher makes this do nothing.
                ArrayList addedItems = (ArrayList) this.second;
                WorkspaceLoader loaderState = (WorkspaceLoader) this.first;
                LauncherHolder launcherHolder = (LauncherHolder) loaderState.folderIds;
                LauncherHolder boundLauncher = null;
                Reference reference = ((LauncherModel) loaderState.launcher).callbacks;
                if (reference != null) {
                    boundLauncher = (LauncherHolder) reference.get();
                }
                if (launcherHolder == boundLauncher && boundLauncher != null) {
                    ArrayList lastScreenItems = new ArrayList();
                    ArrayList otherItems = new ArrayList();
                    if (!addedItems.isEmpty()) {
                        // Items on the same screen as the last item are bound apart from the rest
                        long lastScreenId = ((ItemInfo) CommonUtils.getFromEnd(addedItems, 1)).screenId;
                        for (ItemInfo itemInfo : (ArrayList<ItemInfo>) addedItems) {
                            // For screen ids [3, 3, 5, 3] the last id is 3, so three items go to
                            // lastScreenItems and one goes to otherItems.
                            if (itemInfo.screenId == lastScreenId) {
                                lastScreenItems.add(itemInfo);
                                continue;
                            }
                            otherItems.add(itemInfo);
                        }
                    }
                    // third holds the added screens, which bindAppsAdded receives along with the
                    // loader's removal list.
                    ArrayList addedScreens = (ArrayList) this.third;
                    ArrayList itemsToRemove = loaderState.itemsToRemove;
                    ((Launcher) launcherHolder).bindAppsAdded(addedScreens, otherItems, lastScreenItems, itemsToRemove);
                }
                return;
            case 4:
                updateScreenRanks();
                return;
            case 5:
                deleteItem();
                return;
            case 6:
                // Hands the pending widget map to the launcher; when postIfAttached returns false,
                // the static Launcher.pendingWidgets is replaced with the map instead.
                LauncherHolder launcherHolder2 = ((LoaderTask) this.first).getLauncher((LauncherHolder) this.second);
                if (launcherHolder2 != null) {
                    HashMap hashMap = (HashMap) this.third;
                    Launcher launcher2 = (Launcher) launcherHolder2;
                    if (!launcher2.postIfAttached(new DelayedAction2(13, launcher2, hashMap))) {
                        HashMap hashMap2 = Launcher.pendingWidgets;
                        hashMap2.clear();
                        hashMap2.putAll(hashMap);
                    }
                }
                return;
            case 7:
                // Binds the single item in third when the loader still returns a launcher, and
                // does nothing otherwise.
                LauncherHolder launcherHolder3 = ((LoaderTask) this.first).getLauncher((LauncherHolder) this.second);
                if (launcherHolder3 != null) {
                    LauncherItem launcherItem = (LauncherItem) this.third;
                    ((Launcher) launcherHolder3).bindItem(launcherItem);
                    return;
                }
                return;
            case 8:
                LauncherHolder boundLauncher2 = null;
                // The same identity check as case 3, against the model of the update task in
                // first, runs before the items in third are rebound.
                Reference reference2 = ((LauncherModel) ((ModelUpdateTask) this.first).model).callbacks;
                if (reference2 != null) {
                    boundLauncher2 = (LauncherHolder) reference2.get();
                }
                LauncherHolder launcherHolder4 = (LauncherHolder) this.second;
                if (launcherHolder4 != boundLauncher2 || boundLauncher2 == null) {
                    return;
                }
                ArrayList arrayList5 = (ArrayList) this.third;
                ((Launcher) launcherHolder4).bindItemsUpdated(arrayList5);
                return;
            case 9:
                loadDockItems();
                return;
            default:
                // A dropped widget gets its resize frame once it is on the page.
                ((Workspace) this.first).mLauncher.dragLayer.addResizeFrame((LauncherAppWidgetHostView) this.second, (CellLayout) this.third);
                return;
        }
    }
}
