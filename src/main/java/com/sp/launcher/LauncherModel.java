package com.sp.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.gardera.launcher.model.data.FolderInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;
import com.gardera.launcher.util.ContentWriter;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import unnamed.ActivityEntry;
import unnamed.AppInfo;
import unnamed.DrawerAppInfo;
import unnamed.IconCacheKey;
import unnamed.FavoritesContract;
import unnamed.FolderInfo2;
import unnamed.IconCache;
import unnamed.LauncherAppWidgetInfo;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherAppsCompat;
import unnamed.PrefsHelper;
import unnamed.UserHandles;

/**
 * The launcher's data: the items on the pages, in the dock and in folders (from LauncherProvider's
 * favorites table) and every launchable app. It loads them on its worker thread and hands them to
 * its callbacks (the Launcher) on the main thread; it follows apps being installed, updated and
 * removed, and writes the items' changes back to the database.
 */
public class LauncherModel extends BroadcastReceiver {
    private static final String TAG = "Launcher.Model";

    public static final int CONTAINER_DESKTOP = -100;
    public static final int CONTAINER_HOTSEAT = -101;

    /** The model's worker thread: loading and every database write run on it. */
    public static final HandlerThread workerThread = new HandlerThread("launcher-loader");
    public static final Handler MODEL_EXECUTOR;

    static {
        workerThread.start();
        MODEL_EXECUTOR = new Handler(workerThread.getLooper());
    }

    /** Guards the item collections below. */
    public static final Object LOCK = new Object();
    public static final Object itemsLock = LOCK;
    public static final Object dataLock = LOCK;

    /** Every item loaded, by id (pages, dock, folders, widgets). */
    public static final HashMap<Long, ItemInfo> sItemsById = new HashMap<>();
    public static final HashMap<Long, ItemInfo> itemsIdMap = sItemsById;
    public static final HashMap<Long, ItemInfo> itemMap = sItemsById;
    /** Items placed directly on a page or in the dock (not in folders). */
    public static final ArrayList<ItemInfo> sAllItems = new ArrayList<>();
    public static final ArrayList<ItemInfo> workspaceItems = sAllItems;
    public static final ArrayList<ItemInfo> allItems = sAllItems;
    public static final ArrayList<ItemInfo> trackedItems = new ArrayList<>();
    /** App widgets placed on the pages. */
    public static final ArrayList<ItemInfo> appWidgets = new ArrayList<>();
    /** Folders by id, and as a list. */
    public static final HashMap<Long, FolderInfo2> sFolderIdMap = new HashMap<>();
    public static final HashMap<Long, FolderInfo2> folders = sFolderIdMap;
    public static final ArrayList<FolderInfo2> sFolders = new ArrayList<>();
    /** Every launchable app, by component and user. */
    public static final HashMap<IconCacheKey, DrawerAppInfo> appMap = new HashMap<>();
    /** The ids of the pages, in order. */
    public static final ArrayList<Long> sScreenOrder = new ArrayList<>();
    /** Work to run once binding is finished. */
    public static final ArrayList<Runnable> sPendingRunnables = new ArrayList<>();
    /** True while no launcher is attached. */
    public static boolean detached = true;

    /** What the model tells its launcher. Everything is called on the main thread. */
    public interface Callbacks {
        /** Items are about to be bound: the launcher clears its pages. */
        default void startBinding() {
        }

        /** Items placed on the pages and in the dock (apps, shortcuts, folders, widgets). */
        default void bindItems(ArrayList<ItemInfo> items, int start, int end) {
        }

        /** The folders, with their contents. */
        default void bindFolders(HashMap<Long, FolderInfo2> folders) {
        }

        default void finishBindingItems() {
        }

        /** Every launchable app (the drawer). */
        default void bindAllApplications(ArrayList<AppInfo> apps) {
        }

        /** Apps just installed. */
        default void bindAppsAdded(ArrayList<AppInfo> apps) {
        }

        /** Apps just updated. */
        default void bindAppsUpdated(ArrayList<AppInfo> apps) {
        }

        /** Apps of these packages were removed: their icons go, with their items. */
        default void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<AppInfo> apps) {
        }
    }

    /** The launcher's apps: the whole list, and what the last change added, removed or modified. */
    public static class AllAppsList {
        public final ArrayList<AppInfo> data = new ArrayList<>();
        public final ArrayList<AppInfo> apps = data;
        public final ArrayList<AppInfo> added = new ArrayList<>();
        public final ArrayList<AppInfo> removed = new ArrayList<>();
        public final ArrayList<AppInfo> modified = new ArrayList<>();

        public void clear() {
            data.clear();
            added.clear();
            removed.clear();
            modified.clear();
        }

        public int size() {
            return data.size();
        }

        public AppInfo get(int i) {
            return data.get(i);
        }

        public AppInfo find(ComponentName component) {
            for (AppInfo info : data) {
                if (component.equals(info.componentName)) {
                    return info;
                }
            }
            return null;
        }
    }

    public final Context appContext;
    public final IconCache iconCache;
    public final Object lock = new Object();
    public WeakReference<Callbacks> callbacks;
    public final AllAppsList allAppsList = new AllAppsList();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public volatile boolean allAppsLoaded;
    public volatile boolean workspaceLoaded;
    /** True while database writes are being flushed. */
    public volatile boolean flushing;
    /** The apps under their other name. */
    public final AllAppsList allApps = allAppsList;
    public Runnable loaderTask;

    public LauncherModel(Context context, IconCache iconCache) {
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
        this.iconCache = iconCache;
    }

    /** Listens for apps being installed, updated and removed. */
    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    public void initialize(Callbacks cb) {
        synchronized (lock) {
            callbacks = new WeakReference<>(cb);
            detached = cb == null;
        }
    }

    private Callbacks getCallbacks() {
        WeakReference<Callbacks> ref = callbacks;
        return ref == null ? null : ref.get();
    }

    /** Runs a database write on the worker; a provider that refuses it is logged, not fatal. */
    private static void writeOnWorkerThread(final Runnable write) {
        runOnWorkerThread(() -> {
            try {
                write.run();
            } catch (RuntimeException e) {
                Log.e(TAG, "Database write failed", e);
            }
        });
    }

    public static void runOnWorkerThread(Runnable r) {
        if (Looper.myLooper() == workerThread.getLooper()) {
            r.run();
        } else {
            MODEL_EXECUTOR.post(r);
        }
    }

    /**
     * Places shortcuts on the pages and stores them (WorkspaceLoader 1, on the worker thread); the
     * launcher cb binds them if it is still the model's then. removed: items it takes off, or null.
     */
    public void addShortcuts(Context context, ArrayList<? extends ItemInfo> added, Callbacks cb, ArrayList removed) {
        runOnWorkerThread(new unnamed.WorkspaceLoader(this, context, added, removed, (unnamed.LauncherHolder) cb));
    }

    public void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }

    /** Marks the data stale, so the next startLoader reads it again. */
    public void markDirty(boolean appsToo) {
        workspaceLoaded = false;
        if (appsToo) {
            allAppsLoaded = false;
        }
    }

    /** Loads (or reloads with force) the items and the apps on the worker thread, then binds them. */
    public void startLoader(int page, boolean force) {
        if (force) {
            markDirty(true);
        }
        // A forced load reads again even when a load that was running meanwhile marked the data loaded.
        Runnable task = () -> {
            if (force || !workspaceLoaded) {
                loadWorkspace();
            }
            bindWorkspace();
            if (force || !allAppsLoaded) {
                loadAllApps();
            }
            bindAllApps();
        };
        loaderTask = task;
        runOnWorkerThread(task);
    }

    // ---------------------------------------------------------------- loading

    /** Reads the favorites table into the item collections. */
    public void loadWorkspace() {
        // A new database first gets the provider's default layout (pages, folders, dock, drawer button),
        // laid out for the device profile, which the launcher makes before it asks for its load.
        LauncherProvider provider = unnamed.LauncherAppState.provider;
        if (provider != null && getCallbacks() != null) provider.initDatabase(0, iconCache);
        ContentResolver cr = appContext.getContentResolver();
        ArrayList<ItemInfo> items = new ArrayList<>();
        HashMap<Long, FolderInfo2> loadedFolders = new HashMap<>();
        HashMap<Long, ArrayList<WorkspaceItemInfo>> folderContents = new HashMap<>();
        try (Cursor c = cr.query(FavoritesContract.CONTENT_URI, null, null, null, null)) {
            if (c != null) {
                while (c.moveToNext()) {
                    ItemInfo item = readItem(c);
                    if (item == null) {
                        continue;
                    }
                    if (item instanceof FolderInfo2) {
                        loadedFolders.put(item.id, (FolderInfo2) item);
                    }
                    if (item.container > 0 && item instanceof WorkspaceItemInfo) {
                        folderContents.computeIfAbsent(item.container, k -> new ArrayList<>())
                                .add((WorkspaceItemInfo) item);
                    }
                    items.add(item);
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Can't read the favorites", e);
        }
        for (java.util.Map.Entry<Long, ArrayList<WorkspaceItemInfo>> e : folderContents.entrySet()) {
            FolderInfo2 folder = loadedFolders.get(e.getKey());
            if (folder != null) {
                Collections.sort(e.getValue(), (a, b) -> Integer.compare(a.rank, b.rank));
                folder.contents.addAll(e.getValue());
            }
        }
        synchronized (LOCK) {
            sItemsById.clear();
            sAllItems.clear();
            appWidgets.clear();
            sFolderIdMap.clear();
            sFolders.clear();
            for (ItemInfo item : items) {
                sItemsById.put(item.id, item);
                if (item.container == CONTAINER_DESKTOP || item.container == CONTAINER_HOTSEAT) {
                    if (item instanceof LauncherAppWidgetInfo) {
                        appWidgets.add(item);
                    } else {
                        sAllItems.add(item);
                    }
                }
            }
            sFolderIdMap.putAll(loadedFolders);
            sFolders.addAll(loadedFolders.values());
            sScreenOrder.clear();
            sScreenOrder.addAll(loadScreenOrder(appContext).values());
        }
        workspaceLoaded = true;
    }

    private ItemInfo readItem(Cursor c) {
        int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
        ItemInfo item;
        switch (itemType) {
            case 0:
            case 1: {
                String uri = getString(c, "intent");
                if (uri == null) {
                    return null;
                }
                Intent intent;
                try {
                    intent = Intent.parseUri(uri, 0);
                } catch (URISyntaxException e) {
                    return null;
                }
                LauncherShortcutInfo info = new LauncherShortcutInfo();
                info.intent = intent;
                info.itemType = itemType;
                String title = getString(c, "title");
                ComponentName cn = intent.getComponent();
                if (itemType == 0 && cn != null) {
                    if (!isAppInstalled(cn)) {
                        return null;
                    }
                    // A label the user gave the app (the edit dialog keeps it in "change_icon" and in the row) stays.
                    String edited = PrefsHelper.getInstance(appContext).getString("change_icon", unnamed.IconPackHelper.buildKey(cn.getPackageName(), cn.getClassName()), null);
                    info.title = edited != null && edited.equals(title) ? title : iconCache.getTitle(cn, info.user);
                    info.bitmapInfo = unnamed.BitmapInfo.of(iconCache.loadIcon(intent, info.user));
                } else {
                    info.title = title;
                    // A row with an icon resource (the dock's drawer button) shows that drawable.
                    String iconResource = getString(c, "iconResource");
                    int iconId = iconResource == null ? 0 : appContext.getResources().getIdentifier(iconResource, null, null);
                    info.bitmapInfo = unnamed.BitmapInfo.of(iconId != 0
                            ? iconCache.toBitmap(iconCache.getResourceDrawable(appContext.getResources(), iconId))
                            : iconCache.loadIcon(intent, info.user));
                }
                if (TextUtils.isEmpty(info.title) && title != null) {
                    info.title = title;
                }
                item = info;
                break;
            }
            case 2: {
                FolderInfo2 folder = new FolderInfo2();
                folder.title = getString(c, "title");
                item = folder;
                break;
            }
            case 4:
            case 5: {
                String provider = getString(c, "appWidgetProvider");
                unnamed.LauncherItem widget = new unnamed.LauncherItem(
                        getInt(c, "appWidgetId", -1),
                        provider == null ? null : ComponentName.unflattenFromString(provider));
                widget.itemType = itemType;
                // The launcher's own widgets (type 5) keep their kind (8081 search ... 8091 free style) in appWidgetId.
                if (itemType == 5) widget.widgetType = widget.appWidgetId;
                item = widget;
                break;
            }
            default:
                return null;
        }
        item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
        item.container = getInt(c, "container", CONTAINER_DESKTOP);
        item.screenId = getInt(c, "screen", 0);
        item.cellX = getInt(c, "cellX", 0);
        item.cellY = getInt(c, "cellY", 0);
        item.spanX = getInt(c, "spanX", 1);
        item.spanY = getInt(c, "spanY", 1);
        item.rank = item.container > 0 ? item.cellY * 100 + item.cellX : 0;
        return item;
    }

    private static String getString(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? null : c.getString(i);
    }

    private static int getInt(Cursor c, String column, int def) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? def : c.getInt(i);
    }

    private boolean isAppInstalled(ComponentName cn) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn);
        return !appContext.getPackageManager().queryIntentActivities(intent, 0).isEmpty()
                || appContext.getPackageManager().resolveActivity(intent, 0) != null;
    }

    /** Reads every launchable app of the device (apps the user hid are left out of the drawer). */
    public void loadAllApps() {
        UserHandles user = UserHandles.myUser();
        List<ActivityEntry> entries = LauncherAppsCompat.getInstance(appContext).fetchItems(null, user);
        ArrayList<DrawerAppInfo> loaded = new ArrayList<>();
        for (ActivityEntry entry : entries) {
            loaded.add(new DrawerAppInfo(appContext, entry, user, iconCache));
        }
        Collections.sort(loaded, getAppNameComparator());
        addToT9Index(loaded);
        synchronized (LOCK) {
            allAppsList.clear();
            appMap.clear();
            for (DrawerAppInfo app : loaded) {
                allAppsList.data.add(app);
                appMap.put(new IconCacheKey(app.componentName, app.user), app);
            }
        }
        allAppsLoaded = true;
    }

    /** The T9 search's index: each app's name as keypad digits, as a renamed app's is kept. */
    private void addToT9Index(List<? extends AppInfo> apps) {
        unnamed.T9SearchDatabase t9 = unnamed.T9SearchDatabase.getInstance(appContext);
        HashSet<String> cleared = new HashSet<>();
        for (AppInfo app : apps) {
            String pkg = app.componentName.getPackageName(), title = String.valueOf(app.title);
            if (cleared.add(pkg)) t9.deleteByPackageName(pkg);
            for (Object key : unnamed.SearchUtils.buildSearchKeys(unnamed.PinyinHelper.getInstance().toPinyin(title).trim())) {
                t9.insertAppName(title, pkg, (String) key);
            }
        }
    }

    private void bindWorkspace() {
        runOnMainThread(() -> {
            Callbacks cb = getCallbacks();
            if (cb == null) {
                return;
            }
            // Taken when binding, so items the launcher added meanwhile are bound too.
            final ArrayList<ItemInfo> items;
            final HashMap<Long, FolderInfo2> boundFolders;
            synchronized (LOCK) {
                items = new ArrayList<>(sAllItems);
                items.addAll(appWidgets);
                boundFolders = new HashMap<>(sFolderIdMap);
            }
            cb.startBinding();
            cb.bindItems(items, 0, items.size());
            cb.bindFolders(boundFolders);
            cb.finishBindingItems();
            ArrayList<Runnable> pending;
            synchronized (LOCK) {
                pending = new ArrayList<>(sPendingRunnables);
                sPendingRunnables.clear();
            }
            for (Runnable r : pending) {
                r.run();
            }
        });
    }

    private void bindAllApps() {
        final ArrayList<AppInfo> apps = visibleApps(appContext, allAppsList.data);
        runOnMainThread(() -> {
            Callbacks cb = getCallbacks();
            if (cb != null) {
                cb.bindAllApplications(apps);
            }
        });
    }

    /** The apps less those the user hid (the "pref_hide_apps" setting, "a;b;"). */
    public static ArrayList<AppInfo> visibleApps(Context context, List<AppInfo> apps) {
        HashSet<String> hidden = hiddenApps(context);
        ArrayList<AppInfo> result = new ArrayList<>();
        synchronized (LOCK) {
            for (AppInfo app : apps) {
                if (app.componentName == null || (!hidden.contains(app.componentName.getPackageName())
                        && !hidden.contains(app.componentName.flattenToString()))) {
                    result.add(app);
                }
            }
        }
        return result;
    }

    private static HashSet<String> hiddenApps(Context context) {
        String value = PrefsHelper.getInstance(context).getString(PrefsHelper.getPrefsName(context), "pref_hide_apps", "");
        HashSet<String> set = new HashSet<>();
        for (String s : value.split(";")) {
            if (!s.isEmpty()) {
                set.add(s);
            }
        }
        return set;
    }

    // ---------------------------------------------------------------- apps installed, updated, removed

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        String pkg = data == null ? null : data.getSchemeSpecificPart();
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            if (replacing) {
                onPackageChanged(pkg);
            } else {
                onPackageAdded(pkg);
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // An update sends REMOVED with REPLACING, then ADDED: the app stays.
            if (!replacing) {
                onPackageRemoved(pkg);
            }
        } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
            onPackageChanged(pkg);
        }
    }

    public void onPackageAdded(final String packageName) {
        runOnWorkerThread(() -> {
            UserHandles user = UserHandles.myUser();
            ArrayList<AppInfo> added = new ArrayList<>();
            for (ActivityEntry entry : LauncherAppsCompat.getInstance(appContext).fetchItems(packageName, user)) {
                IconCacheKey key = new IconCacheKey(entry.getComponent(), user);
                synchronized (LOCK) {
                    if (appMap.containsKey(key)) {
                        continue;
                    }
                }
                DrawerAppInfo app = new DrawerAppInfo(appContext, entry, user, iconCache);
                synchronized (LOCK) {
                    appMap.put(key, app);
                    allAppsList.data.add(app);
                    allAppsList.added.add(app);
                }
                added.add(app);
            }
            if (added.isEmpty()) {
                return;
            }
            addToT9Index(added);
            final ArrayList<AppInfo> visible = visibleApps(appContext, added);
            runOnMainThread(() -> {
                Callbacks cb = getCallbacks();
                if (cb != null && !visible.isEmpty()) {
                    cb.bindAppsAdded(visible);
                }
            });
        });
    }

    public void onPackageChanged(final String packageName) {
        runOnWorkerThread(() -> {
            iconCache.remove(packageName, null);
            UserHandles user = UserHandles.myUser();
            List<ActivityEntry> entries = LauncherAppsCompat.getInstance(appContext).fetchItems(packageName, user);
            if (entries.isEmpty()) {
                removePackage(packageName);
                return;
            }
            ArrayList<AppInfo> modified = new ArrayList<>();
            HashSet<ComponentName> present = new HashSet<>();
            for (ActivityEntry entry : entries) {
                present.add(entry.getComponent());
                IconCacheKey key = new IconCacheKey(entry.getComponent(), user);
                DrawerAppInfo app;
                synchronized (LOCK) {
                    app = appMap.get(key);
                }
                if (app == null) {
                    app = new DrawerAppInfo(appContext, entry, user, iconCache);
                    synchronized (LOCK) {
                        appMap.put(key, app);
                        allAppsList.data.add(app);
                    }
                } else {
                    iconCache.updateAppInfo(app, entry, false);
                }
                modified.add(app);
            }
            ArrayList<AppInfo> gone = new ArrayList<>();
            synchronized (LOCK) {
                for (Iterator<AppInfo> it = allAppsList.data.iterator(); it.hasNext(); ) {
                    AppInfo app = it.next();
                    if (packageName.equals(app.getPackageName()) && !present.contains(app.componentName)) {
                        it.remove();
                        appMap.remove(new IconCacheKey(app.componentName, app.user));
                        gone.add(app);
                    }
                }
            }
            runOnMainThread(() -> {
                Callbacks cb = getCallbacks();
                if (cb != null) {
                    cb.bindAppsUpdated(modified);
                    if (!gone.isEmpty()) {
                        cb.bindComponentsRemoved(new ArrayList<>(), gone);
                    }
                }
            });
        });
    }

    public void onPackageRemoved(final String packageName) {
        runOnWorkerThread(() -> removePackage(packageName));
    }

    private void removePackage(final String packageName) {
        iconCache.remove(packageName, null);
        final ArrayList<AppInfo> removed = new ArrayList<>();
        final ArrayList<ItemInfo> removedItems = new ArrayList<>();
        synchronized (LOCK) {
            for (Iterator<AppInfo> it = allAppsList.data.iterator(); it.hasNext(); ) {
                AppInfo app = it.next();
                if (packageName.equals(app.getPackageName())) {
                    it.remove();
                    appMap.remove(new IconCacheKey(app.componentName, app.user));
                    allAppsList.removed.add(app);
                    removed.add(app);
                }
            }
            for (ItemInfo item : new ArrayList<>(sItemsById.values())) {
                if (item.itemType == 0 && packageName.equals(item.getTargetPackage())) {
                    removedItems.add(item);
                }
            }
        }
        // Their icons go from the pages, the dock and the folders too.
        for (ItemInfo item : removedItems) {
            deleteItemFromDatabase(appContext, item);
        }
        final ArrayList<String> packages = new ArrayList<>();
        packages.add(packageName);
        runOnMainThread(() -> {
            Callbacks cb = getCallbacks();
            if (cb != null) {
                cb.bindComponentsRemoved(packages, removed);
            }
        });
    }

    // ---------------------------------------------------------------- database writes

    /** An item's row; the model's own writes notify no observer (LauncherAppState's reloads the home on a change). */
    private static Uri itemUri(long id) {
        return ContentUris.withAppendedId(FavoritesContract.CONTENT_URI_NO_NOTIFICATION, id);
    }

    private static void updateInMemory(ItemInfo item) {
        synchronized (LOCK) {
            ItemInfo old = sItemsById.get(item.id);
            if (old != null && old != item) {
                sAllItems.remove(old);
            }
            sItemsById.put(item.id, item);
            boolean onPage = item.container == CONTAINER_DESKTOP || item.container == CONTAINER_HOTSEAT;
            if (item instanceof LauncherAppWidgetInfo) {
                if (!appWidgets.contains(item)) {
                    appWidgets.add(item);
                }
            } else if (onPage) {
                if (!sAllItems.contains(item)) {
                    sAllItems.add(item);
                }
            } else {
                sAllItems.remove(item);
            }
            if (item instanceof FolderInfo2) {
                sFolderIdMap.put(item.id, (FolderInfo2) item);
                if (!sFolders.contains(item)) {
                    sFolders.add((FolderInfo2) item);
                }
            }
        }
    }

    /** The next free id of the favorites table. */
    public static long nextItemId(Context context) {
        long max = 0;
        try (Cursor c = context.getContentResolver().query(FavoritesContract.CONTENT_URI,
                new String[]{"MAX(_id)"}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                max = c.getLong(0);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Can't read the largest id", e);
        }
        synchronized (LOCK) {
            for (Long id : sItemsById.keySet()) {
                max = Math.max(max, id);
            }
        }
        return max + 1;
    }

    /** Adds an item at a place; it gets its id here. */
    public static void addItemToDatabase(Context context, final ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (item.id <= 0) {
            item.id = nextItemId(app);
        }
        final ContentWriter writer = new ContentWriter(app);
        item.onAddToDatabase(writer);
        final ContentValues values = writer.getValues();
        values.put("_id", item.id);
        updateInMemory(item);
        writeOnWorkerThread(() -> app.getContentResolver().insert(FavoritesContract.CONTENT_URI_NO_NOTIFICATION, values));
    }

    public static void addItemToDb(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
        addItemToDatabase(context, item, container, screenId, cellX, cellY);
    }

    /** Moves an item to another place (page, dock or folder). */
    public static void moveItemInDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        ContentValues values = new ContentValues();
        values.put("container", container);
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("rank", item.rank);
        updateItemInDatabase(context, values, item);
    }

    public static void addOrMoveItemInDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
        if (item.id <= 0) {
            addItemToDatabase(context, item, container, screenId, cellX, cellY);
        } else {
            moveItemInDatabase(context, item, container, screenId, cellX, cellY);
        }
    }

    /** Writes all the fields of an item. */
    public static void updateItemInDatabase(Context context, ItemInfo item) {
        ContentWriter writer = new ContentWriter(context);
        item.onAddToDatabase(writer);
        updateItemInDatabase(context, writer.getValues(), item);
    }

    public static void updateItemInDatabase(Context context, final ContentValues values, final ItemInfo item) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        updateInMemory(item);
        writeOnWorkerThread(() -> app.getContentResolver().update(itemUri(item.id), values, null, null));
    }

    /** Deletes an item (a folder with its contents). */
    public static void deleteItemFromDatabase(Context context, final ItemInfo item) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            sItemsById.remove(item.id);
            sAllItems.remove(item);
            appWidgets.remove(item);
            trackedItems.remove(item);
            if (item instanceof FolderInfo2) {
                sFolderIdMap.remove(item.id);
                sFolders.remove(item);
            }
            FolderInfo2 parent = sFolderIdMap.get(item.container);
            if (parent != null) {
                parent.contents.remove(item);
            }
        }
        if (item instanceof FolderInfo) {
            deleteFolderContentsFromDatabase(app, (FolderInfo) item);
        }
        // The first commit's delete task: the row, then what each kind keeps elsewhere (a widget's contact, photo, shape or switches).
        writeOnWorkerThread(new unnamed.ModelWriteRunnable(app.getContentResolver(), itemUri(item.id), app, item, 2));
    }

    public static void deleteFolderContentsFromDatabase(Context context, final FolderInfo folder) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            for (WorkspaceItemInfo child : folder.contents) {
                sItemsById.remove(child.id);
            }
        }
        writeOnWorkerThread(() -> app.getContentResolver().delete(FavoritesContract.CONTENT_URI_NO_NOTIFICATION,
                "container=" + folder.id, null));
    }

    /** Deletes a folder with its contents. */
    public static void removeFolder(Context context, FolderInfo2 folder) {
        deleteItemFromDatabase(context, folder);
    }

    public static void deleteFolderContents(Context context, FolderInfo2 folder) {
        deleteFolderContentsFromDatabase(context, folder);
    }

    /** Drops a folder from memory only (its rows stay). */
    public static void unbindFolder(Context context, long folderId) {
        synchronized (LOCK) {
            FolderInfo2 folder = sFolderIdMap.remove(folderId);
            sItemsById.remove(folderId);
            if (folder != null) {
                sFolders.remove(folder);
                sAllItems.remove(folder);
            }
        }
    }

    /** Drops the data kept for an item (its custom icon and settings). */
    public static void removeItemData(Context context, long itemId) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String name = PrefsHelper.getPrefsName(context);
        prefs.remove(name, "pref_hidden_folder_" + itemId);
        prefs.remove(name, "pref_locked_folder_" + itemId);
    }

    /** Checks that an item written is the one the model holds under its id; logs where it isn't. */
    public static void checkItemInfo(long itemId, ItemInfo item, StackTraceElement[] trace) {
        synchronized (LOCK) {
            ItemInfo held = sItemsById.get(itemId);
            if (held != null && held != item) {
                Log.e(TAG, "item " + item + " differs from the one held: " + held);
            }
        }
    }

    /** Puts an item just written where it belongs in memory. */
    public static void updateItemArrays(long itemId, ItemInfo item, StackTraceElement[] trace) {
        checkItemInfo(itemId, item, trace);
        updateInMemory(item);
    }

    /** A shortcut item for an intent; an app's title and icon come from the icon cache. */
    public LauncherShortcutInfo createShortcutInfo(Intent intent, UserHandles user, Context context, Cursor c, int iconIndex, int titleIndex) {
        ComponentName cn = intent.getComponent();
        LauncherShortcutInfo info = new LauncherShortcutInfo();
        info.itemType = cn != null ? 0 : 1;
        info.user = user == null ? UserHandles.myUser() : user;
        info.intent = intent;
        if (c != null && titleIndex >= 0) {
            info.title = c.getString(titleIndex);
        }
        if (cn != null) {
            info.title = iconCache.getTitle(cn, info.user);
        }
        if (info.title == null) {
            info.title = "";
        }
        info.bitmapInfo = unnamed.BitmapInfo.of(iconCache.loadIcon(intent, info.user));
        return info;
    }

    // ---------------------------------------------------------------- pages

    /** The page ids by rank, from the workspace-screens table. */
    public static TreeMap<Integer, Long> loadScreenOrder(Context context) {
        TreeMap<Integer, Long> order = new TreeMap<>();
        Uri uri = Uri.parse("content://" + FavoritesContract.AUTHORITY + "/" + LauncherModel.workspaceScreensTable());
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null) {
                int idIndex = c.getColumnIndex("_id");
                int rankIndex = c.getColumnIndex("screenRank");
                while (c.moveToNext()) {
                    order.put(rankIndex < 0 ? order.size() : c.getInt(rankIndex), c.getLong(idIndex));
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Can't read the pages", e);
        }
        return order;
    }

    /** Writes the page order. */
    public static void updateScreenOrder(Context context, final ArrayList<Long> screenIds) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            sScreenOrder.clear();
            sScreenOrder.addAll(screenIds);
        }
        writeOnWorkerThread(() -> {
            Uri uri = Uri.parse("content://" + FavoritesContract.AUTHORITY + "/" + workspaceScreensTable());
            ContentResolver cr = app.getContentResolver();
            cr.delete(uri, null, null);
            ContentValues[] rows = new ContentValues[screenIds.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = new ContentValues();
                rows[i].put("_id", screenIds.get(i));
                rows[i].put("screenRank", i);
            }
            cr.bulkInsert(uri, rows);
        });
    }

    private static String workspaceScreensTable() {
        return "favorites".equals(FavoritesContract.TABLE_NAME) ? "workspaceScreens" : "desktop_workspaceScreens";
    }

    /** The first free span-sized cell after startIndex among the pages; (page id, {x, y}) or null. */
    public static Pair<Long, int[]> findSpaceForItem(Context context, int startIndex, ArrayList<Long> screenIds) {
        int columns = 4;
        int rows = 5;
        synchronized (LOCK) {
            // The widgets (appWidgets) take their cells too.
            ArrayList<ItemInfo> taken = new ArrayList<>(sAllItems);
            taken.addAll(appWidgets);
            for (int i = Math.max(0, startIndex); i < screenIds.size(); i++) {
                long screen = screenIds.get(i);
                boolean[][] occupied = new boolean[columns][rows];
                for (ItemInfo item : taken) {
                    if (item.container == CONTAINER_DESKTOP && item.screenId == screen) {
                        for (int x = item.cellX; x < item.cellX + item.spanX && x < columns; x++) {
                            for (int y = item.cellY; y < item.cellY + item.spanY && y < rows; y++) {
                                if (x >= 0 && y >= 0) {
                                    occupied[x][y] = true;
                                }
                            }
                        }
                    }
                }
                for (int y = 0; y < rows; y++) {
                    for (int x = 0; x < columns; x++) {
                        if (!occupied[x][y]) {
                            return Pair.create(screen, new int[]{x, y});
                        }
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- hidden apps

    /** Saves the hidden apps ("a;b;"). */
    public static void saveAppsString(Context context, String apps) {
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_hide_apps", apps == null ? "" : apps);
    }

    /** Tells the launcher the apps shown in the drawer changed after some were hidden or shown again. */
    public static void updateAppsVisibility(Context context, String apps, boolean hide) {
        if (apps != null) {
            saveAppsString(context, apps);
        }
        // The drawer is bound again, less the apps now hidden.
        LauncherModel model = unnamed.LauncherAppState.getInstance(context).model;
        runOnWorkerThread(model::bindAllApps);
    }

    // ---------------------------------------------------------------- sorting

    public static Comparator<com.gardera.launcher.model.data.AppInfo> getAppNameComparator() {
        final Collator collator = Collator.getInstance();
        return (a, b) -> {
            String ta = a.title == null ? "" : a.title.toString().trim();
            String tb = b.title == null ? "" : b.title.toString().trim();
            int r = collator.compare(ta, tb);
            if (r == 0 && a.componentName != null && b.componentName != null) {
                r = a.componentName.compareTo(b.componentName);
            }
            return r;
        };
    }

    public static Comparator<com.gardera.launcher.model.data.AppInfo> getAppComparator() {
        return getAppNameComparator();
    }

    public static Comparator<com.gardera.launcher.model.data.AppInfo> appComparator() {
        return getAppNameComparator();
    }

    /** Is the caller on the model's worker thread (for asserting). */
    public static boolean isOnWorkerThread() {
        return Process.myTid() == workerThread.getThreadId();
    }
}
