/*
 * Runs one of many unrelated jobs, chosen by the integer kind, and casts target and payload to
 * whatever that job expects. Jobs that work off the main thread hand their results back by posting
 * another runnable: kinds 0 and 4 use runOnUiThread, kind 14 posts DropCompleteRunnable, and kind
 * 15 posts a kind-16 task to the main looper. Kinds 21 and 23 pair the same way, with 23 reporting
 * the exception caught in 21. The object holds no state besides its three final fields.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.android.wallpaper.model.WallpaperInfo;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.base.Supplier;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.lib.request.Request;
import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.InstallShortcutReceiver;
import com.sp.launcher.Launcher;
import com.sp.slidingmenu.lib.SlidingMenu;
import com.sp.slidingmenu.lib.app.SlidingFragmentActivity;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.EmptyCoroutineContext;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run: 0 through 28 each have a case, and any other value takes the
     * default branch, which adds a view to the sliding menu.
     */
    public final int kind;
    /**
     * Its expected type differs per kind; pairing a kind with the wrong target or payload type
     * throws ClassCastException when run is called.
     */
    public final Object target;
    public final Object payload;
    public BackgroundTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Used by kind 17: hides the progress view, then swaps the payload list into iconPacks while
     * holding that list's monitor, so code locking the same list never sees it between clear and
     * addAll.
     */
    private void refreshIconPackList(){
        IconPackConfigActivity activity = (IconPackConfigActivity) target;
        ArrayList packList = (ArrayList) payload;
        boolean loaded = IconPackConfigActivity.loaded;

        activity.getBinding().progressView.setVisibility(View.GONE);

        synchronized (activity.iconPacks) {
            activity.iconPacks.clear();
            activity.iconPacks.addAll(packList);
            RecyclerView.Adapter adapter = activity.getBinding().recyclerView.getAdapter();

            // With no adapter attached yet, only the backing list is replaced.
            if (adapter != null) //noinspection NotifyDataSetChanged
                adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Kind 0 rebuilds allApps as the payload apps followed by extraApps in comparator
                // order, all under the extraApps lock; payload [A, B] with extras [C] gives [A, B,
                // C].
                AppsCustomizePagedView pagedView = (AppsCustomizePagedView) this.target;
                ArrayList arrayList = (ArrayList) this.payload;
                synchronized (pagedView.extraApps) {
                    try {
                        // A sort failure is ignored, and extraApps is then appended in its current
                        // order.
                        Collections.sort(pagedView.extraApps, AppsCustomizePagedView.getAppComparator());
                    } catch (Exception ignored) {
                    }
                    pagedView.allApps.clear();
                    pagedView.allApps.addAll(arrayList);
                    pagedView.allApps.addAll(pagedView.extraApps);
                    try {
                        // Errors from updateApps are swallowed so the UI step below still gets
                        // posted.
                        AppsCustomizePagedView.updateApps(pagedView.getContext(), pagedView.allApps);
                    } catch (Exception ignored) {
                    }
                }
                // The UI-side step, AppsLoaderTask with code 2, is posted after the lock is
                // released.
                pagedView.launcher.runOnUiThread(new AppsLoaderTask(pagedView, 2));
                break;
            }
            // Kind 1 delivers a decoded bitmap to its callback.
            case 1:
                ((DecodeCallback) this.target).onBitmapDecoded((Bitmap) this.payload);
                break;
            case 2: {
                // Kind 2 starts the billing service connection unless the client is already ready,
                // connecting (state 1) or closed (state 3); each outcome except a successful bind
                // is logged with an event code and reported through the DispatchHolder.
                BillingHelper billingHelper = (BillingHelper) this.target;
                Runnable runnable = (Runnable) this.payload;
                BillingResult result;
                // Event code for the failure log: 39 for a refused bind, 40 for a service outside
                // the Play Store package or without a class name, 41 for no matching service; it
                // stays 1 when the first match has no ServiceInfo.
                int i = 1;
                BillingConnection billingClient = billingHelper.connection;
                DispatchHolder dispatchHolder = new DispatchHolder(billingHelper, 5, runnable, false);
                if (billingClient.isReady()) {
                    Log.v("BillingClient", "Service connection is valid. No need to re-initialize.");
                    billingClient.log(BillingEvents.create(0, 6, BillingResults.ok));
                    dispatchHolder.sendPurchaseFailure(BillingResults.ok);
                } else if (billingClient.connectionState == 1) {
                    Log.w("BillingClient", "Client is already in the process of connecting to billing service.");
                    BillingResult target2 = BillingResults.alreadyConnecting;
                    billingClient.log(BillingEvents.create(37, 6, target2));
                    dispatchHolder.sendPurchaseFailure(target2);
                } else if (billingClient.connectionState == 3) {
                    Log.w("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    BillingResult target3 = BillingResults.clientClosed;
                    billingClient.log(BillingEvents.create(38, 6, target3));
                    dispatchHolder.sendPurchaseFailure(target3);
                } else {
                    // State 1 is set before binding, so a later task that sees it takes the
                    // already-connecting branch instead of binding again.
                    billingClient.connectionState = 1;
                    Log.v("BillingClient", "Starting in-app billing setup.");
                    billingClient.serviceConnection = new ServiceConnectionHandler(billingClient, dispatchHolder);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is tried.
                    List<ResolveInfo> queryIntentServices = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String str = serviceInfo.packageName;
                            String str2 = serviceInfo.name;
                            if ("com.android.vending".equals(str) && str2 != null) {
                                ComponentName componentName = new ComponentName(str, str2);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                                // Flag 1 is Context.BIND_AUTO_CREATE; on success the task returns
                                // here and the connection result is left to
                                // ServiceConnectionHandler.
                                if (billingClient.context.bindService(intent2, billingClient.serviceConnection, 1)) {
                                    Log.v("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                Log.w("BillingClient", "Connection to Billing service is blocked.");
                                i = 39;
                                // Each failure path resets the state to 0, so a later task passes
                                // the checks above and can try to bind again.
                                billingClient.connectionState = 0;
                                Log.v("BillingClient", "Billing service unavailable on device.");
                                result = BillingResults.serviceUnavailable;
                                billingClient.log(BillingEvents.create(i, 6, result));
                                dispatchHolder.sendPurchaseFailure(result);
                                break;
                            } else {
                                Log.w("BillingClient", "The device doesn't have valid Play Store.");
                                i = 40;
                            }
                        }
                    } else {
                        i = 41;
                    }
                    // Reached with code 1, 40 or 41; the refused-bind path above repeats these
                    // steps with 39 and breaks out.
                    billingClient.connectionState = 0;
                    Log.v("BillingClient", "Billing service unavailable on device.");
                    result = BillingResults.serviceUnavailable;
                    billingClient.log(BillingEvents.create(i, 6, result));
                    dispatchHolder.sendPurchaseFailure(result);
                }
                break;
            }
            case 3: {
                // Guava's Callables.threadRenaming: the task runs under the supplied thread name,
                // and the old name comes back afterwards (when the name may be changed at all).
                Thread current = Thread.currentThread();
                String oldName = current.getName();
                boolean renamed;
                try {
                    current.setName((String) ((Supplier) this.target).get());
                    renamed = true;
                } catch (SecurityException e) {
                    renamed = false;
                }
                try {
                    ((Runnable) this.payload).run();
                } finally {
                    if (renamed) {
                        current.setName(oldName);
                    }
                }
                break;
            }
            case 4: {
                // Kind 4 loads the chosen icon pack's names and builds picker rows of at most five
                // drawable ids each, appending them to the payload list; the result goes to the UI
                // thread with succeed false if loading threw.
                ChangeIconSelectActivity activity = (ChangeIconSelectActivity) this.target;
                ArrayList<String> arrayList = (ArrayList) this.payload;
                int selectMode = ChangeIconSelectActivity.selectMode;
                boolean succeed = false;
                try {
                    activity.iconLoader.switchPackage(activity, activity.iconPackName);
                    activity.iconLoader.loadDrawableNames();
                    // When the pack has no drawable list, the keys become the component keys of
                    // drawableByComponent sorted with SortComparator(5); if that map is null too,
                    // iconKeys keeps the value of drawableNames.
                    if (!MiscHelpers.isNotEmpty(activity.iconKeys = activity.iconLoader.drawableNames)) {
                        HashMap<String, String> resourceMap = activity.iconLoader.drawableByComponent;
                        if (resourceMap != null) {
                            activity.iconKeys = new ArrayList<>(resourceMap.keySet());
                            Collections.sort(activity.iconKeys, new SortComparator(5));
                        }
                    }
                    succeed = true;
                } catch (Exception ignored) {
                }
                if (succeed) {
                    IconSelectAdapter adapter = activity.adapter;
                    adapter.getClass();
                    ArrayList rows = new ArrayList();
                    ArrayList<String> cols = new ArrayList();
                    ChangeIconSelectActivity host = (ChangeIconSelectActivity) adapter.host;
                    IconThemeLoader source = host.iconLoader;
                    ArrayList iconNames = source.drawableNames;
                    HashMap resources = source.drawableByComponent;
                    ComponentName comp = host.component;
                    // If the pack maps the current component to an icon, the first row is a lone
                    // "image" marker.
                    if (comp != null && resources != null && resources.get(comp.toString()) != null) {
                        cols.add("image");
                        rows.add(new ArrayList(cols));
                        cols.clear();
                    }
                    // Names already placed are skipped, so one drawable reached through several
                    // components appears only once.
                    HashSet addedNames = new HashSet();
                    for (int keyIndex = 0; keyIndex < host.iconKeys.size(); keyIndex++) {
                        String name = host.iconKeys.get(keyIndex);
                        // A key starting with "<>" flushes any partial row and then takes a row by
                        // itself: keys a, b, "<>X", c give [idA, idB], ["<>X"], [idC].
                        if (name != null ? name.startsWith("<>") : false) {
                            if (cols.size() > 0) {
                                rows.add(new ArrayList(cols));
                                cols.clear();
                            }
                            cols.add(name);
                            rows.add(new ArrayList(cols));
                            cols.clear();
                        } else if (cols.size() < 5) {
                            // Without a drawable list the keys are components that map to drawable names
                            if (!MiscHelpers.isNotEmpty(iconNames)) {
                                name = resources != null ? (String) resources.get(name) : null;
                            }
                            if (name != null && !addedNames.contains(name)) {
                                // getIdentifier returns 0 for a name the pack lacks, so such names
                                // are skipped and not recorded in addedNames.
                                int resId = host.iconResources.getIdentifier(name, "drawable", host.iconPackName);
                                if (resId > 0) {
                                    addedNames.add(name);
                                    // Ids are stored as decimal strings, sharing the row type with
                                    // the header and "image" markers.
                                    cols.add("" + resId);
                                    if (cols.size() == 5) {
                                        rows.add(new ArrayList(cols));
                                        cols.clear();
                                    }
                                }
                            }
                        }
                    }
                    // The last partial row is kept too.
                    if (cols.size() > 0) {
                        rows.add(new ArrayList(cols));
                        cols.clear();
                    }
                    // Rows reach the payload only on success; on failure it is passed on
                    // unchanged.
                    arrayList.addAll(rows);
                }
                activity.runOnUiThread(new IconSelectResultTask(activity, arrayList, succeed));
                break;
            }
            case 5: {
                // Kind 5 starts a SetWallpaperTask with the callback's preferences helper,
                // wallpaper, destination and tracker plus the bitmap.
                WallpaperBitmapCallback callback = (WallpaperBitmapCallback) this.target;
                Bitmap bmp = (Bitmap) payload;
                PrefsHelper prefsHelper = (PrefsHelper) callback.prefsHelper;
                WallpaperInfo wallpaper = (WallpaperInfo) callback.wallpaperInfo;
                int destImw = callback.destination;
                Object tracker = callback.tracker;
                prefsHelper.getClass();
                new SetWallpaperTask(prefsHelper, wallpaper, bmp, destImw, tracker).execute(new Void[0]);
                break;
            }
            // Kind 6 reports an OutOfMemoryError to the wallpaper callback's onError.
            case 6:
                ((WallpaperBitmapCallback) this.target).onError((OutOfMemoryError) this.payload);
                break;
            case 7:
                // A finished operation still awaiting its container change applies its final state to the fragment's view.
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.payload;
                operation.getFinalState().applyState(operation.getFragment().getView());
                break;
            // Kind 8 passes the runnable to the dispatch queue with an empty coroutine context.
            case 8:
                ((DispatchQueue) this.target).dispatchAndEnqueue(EmptyCoroutineContext.INSTANCE, (Runnable) this.payload);
                break;
            // Kind 9 passes an item to ItemInfoHandler.handleItem.
            case 9:
                com.sp.launcher.ItemInfoHandler.handleItem((com.sp.launcher.ItemInfoHandler) this.target, (ItemInfo) this.payload);
                break;
            // Kind 10 passes the payload list to the split listener's callback.
            case 10:
                ((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target).getCallback().accept((ArrayList) this.payload);
                break;
            // Kind 11 forwards a fragment strict-mode violation to the policy's listener.
            case 11:
                ((FragmentStrictMode.Policy) this.target).getListener$fragment_release().onViolation((Violation) this.payload);
                break;
            case 12:
                // FragmentStrictMode's PENALTY_DEATH: the violation is logged and thrown.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (String) this.target, (Violation) this.payload);
                throw (Violation) this.payload;
            // Kind 13 applies an update event to its target.
            case 13:
                ((UpdateTarget) this.target).applyUpdate((UpdateEvent) this.payload);
                break;
            case 14: {
                // Kind 14 reads the icon pack's background names from its content provider, caches
                // the parsed list in the client's names, and posts DropCompleteRunnable code 6 to
                // the main looper with that list, or with null when the provider has no authority.
                IconPackManager backManager = (IconPackManager) this.target;
                OwnerHandle apk = (OwnerHandle) this.payload;
                IconProviderClient uriHelper = backManager.client;
                IconProviderClient.UriFactory provider = uriHelper.uriFactory;
                ArrayList backNames = null;
                if (provider.authority != null) {
                    try {
                        Cursor cursor = uriHelper.context.getContentResolver()
                                .query(provider.buildUri("icon_back_name"), null, null, null, null);
                        if (cursor != null) {
                            try {
                                // An empty cursor, a null cursor or a swallowed query error leaves
                                // the earlier cached names in place, and those are still passed
                                // on.
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    uriHelper.names = IconProviderClient.parseBackNames(cursor.getString(0));
                                }
                            } finally {
                                // The cursor is closed even if reading or parsing throws.
                                cursor.close();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    backNames = uriHelper.names;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new DropCompleteRunnable(backManager, 6, apk, backNames));
                break;
            }
            case 15: {
                // Kind 15 refills the client's decorator name list from the provider and posts
                // kind 16 to the main looper with it.
                IconDecorManager iconDecorManager = (IconDecorManager) this.target;
                OptionsFetchedListener listener = (OptionsFetchedListener) this.payload;
                IconProviderClient uriHelper = iconDecorManager.uriBuilder;
                ArrayList names = uriHelper.names;
                IconProviderClient.UriFactory provider = uriHelper.uriFactory;
                List<String> decoratorNames = null;
                if (provider.authority != null) {
                    // Cleared before the query, so a failed or empty query yields an empty list,
                    // which kind 16 then ignores.
                    names.clear();
                    try {
                        Cursor cursor = uriHelper.context.getContentResolver()
                                .query(provider.buildUri("icon_decorator_name"), null, null, null, null);
                        try {
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                names.addAll(IconProviderClient.parseDecoratorNames(cursor.getString(0)));
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // This is the client's own list object, not a copy.
                    decoratorNames = names;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new BackgroundTask(16, listener, decoratorNames));
                break;
            }
            case 16: {
                // Kind 16 calls the listener only for a non-empty list; the null from a provider
                // without authority, or an empty list, produces no callback at all.
                OptionsFetchedListener listener = (OptionsFetchedListener) this.target;
                List<String> options = (List<String>) this.payload;
                if (options != null && !options.isEmpty()) {
                    listener.onOptionsLoaded(options);
                }
                break;
            }
            // Kind 17 refreshes the icon pack list.
            case 17:
                refreshIconPackList();
                break;
            // Kind 18 delivers an options list to a ComponentTask.
            case 18:
                ((ComponentTask) this.target).onOptionsLoaded((ArrayList) this.payload);
                break;
            // Kind 19 reports an exception to a result callback.
            case 19:
                ((ResultCallback) this.target).onError((Exception) this.payload);
                break;
            case 20: {
                // Kind 20 loads options for ThemeOptionSelection.locale: "s_s" uses
                // loadDefaultOptions, any other value fetches through Request with an
                // OptionsResponseHandler, and any exception falls back to loadDefaultOptions.
                ThemeOptionSelection selection = (ThemeOptionSelection) this.target;
                ComponentTask callback = (ComponentTask) this.payload;
                try {
                    DebugLog.instance.log("IconPackManager");
                    ActivityDelegate.dispatchSave(ThemeOptionSelection.locale);
                    if (TextUtils.equals(ThemeOptionSelection.locale, "s_s")) {
                        selection.loadDefaultOptions(callback);
                    } else {
                        HashMap requestCache = Request.requestCache;
                        Request.Companion.fetch(selection.context, ThemeOptionSelection.locale, new OptionsResponseHandler(selection, callback));
                    }
                } catch (Exception e) {
                    Log.e("IconPackManager", "Error fetching options", e);
                    selection.loadDefaultOptions(callback);
                }
                break;
            }
            case 21: {
                // Kind 21 loads options for the default name; an empty name posts DispatchRunnable
                // code 0 to the selection's handler, and an exception posts kind 23 so the
                // listener's onError runs there.
                ThemeOptionSelection selection = (ThemeOptionSelection) this.target;
                OptionsLoadedCallback listener = (OptionsLoadedCallback) this.payload;
                try {
                    String defaultName = selection.getDefaultName();
                    if (!TextUtils.isEmpty(defaultName)) {
                        selection.loadOptions(defaultName, listener);
                    } else {
                        selection.handler.post(new DispatchRunnable(listener, 0));
                    }
                } catch (Exception e) {
                    Log.e("IconPackManager", "Error loading default data", e);
                    selection.handler.post(new BackgroundTask(23, listener, e));
                }
                break;
            }
            case 22: {
                // Kinds 22 and 23 deliver a list or an error to the callback, doing nothing when
                // it is null.
                OptionsLoadedCallback cb = (OptionsLoadedCallback) this.target;
                ArrayList list = (ArrayList) this.payload;
                if (cb != null) {
                    cb.onOptionsLoaded(list);
                }
                break;
            }
            case 23: {
                OptionsLoadedCallback cb = (OptionsLoadedCallback) this.target;
                Exception error = (Exception) this.payload;
                if (cb != null) {
                    cb.onError(error);
                }
                break;
            }
            case 24: {
                // Kind 24 queues a shortcut-install intent: with no EXTRA_SHORTCUT_INTENT nothing
                // happens, and a missing name is replaced by the target activity's label.
                Intent intent = (Intent) this.target;
                Context context = (Context) this.payload;
                Object mUninstallQueue = InstallShortcutReceiver.queueLock;
                try {
                    Intent shortcutIntent = (Intent) intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
                    if (shortcutIntent != null) {
                        String shortcutName = intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
                        if (shortcutName == null) {
                            try {
                                PackageManager packageManager = context.getPackageManager();
                                ComponentName component = shortcutIntent.getComponent();
                                // Throws NullPointerException when the shortcut intent has no
                                // component; the outer catch swallows it, so the request is
                                // dropped, as it is when the activity can't be found.
                                component.getClass();
                                PackageItemInfo activityInfo = packageManager.getActivityInfo(component, 0);
                                activityInfo.getClass();
                                shortcutName = activityInfo.loadLabel(packageManager).toString();
                            } catch (PackageManager.NameNotFoundException unused) {
                                return;
                            }
                        }
                        Bitmap bitmap = (Bitmap) intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
                        Intent.ShortcutIconResource shortcutIconResource = (Intent.ShortcutIconResource) intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                        Context applicationContext = context.getApplicationContext();
                        // The shared application context is set only if nothing has set it yet.
                        if (LauncherAppState.appContext == null) {
                            LauncherAppState.appContext = applicationContext.getApplicationContext();
                        }
                        // The pending shortcut is stored either way, but processing only starts
                        // when a profile exists and the install queue is enabled.
                        boolean noProfile = LauncherAppState.getInstance(context).profile == null;
                        PendingShortcut pending = new PendingShortcut(intent, shortcutName, shortcutIntent, context);
                        SharedPreferences preferences = context.getSharedPreferences("com.sp.launcher.prefs", Context.MODE_PRIVATE);
                        preferences.getClass();
                        ShortcutUtils.addPendingShortcut(preferences, pending);
                        if (!InstallShortcutReceiver.installQueueDisabled && !noProfile) {
                            AsyncLaunch.launch(new DispatchCallable(context, 1));
                        }
                    }
                } catch (Exception unused2) {
                }
                break;
            }
            // Kind 25 counts the latch down only after the runnable returns; if it throws,
            // countDown is skipped.
            case 25:
                ((Runnable) this.target).run();
                ((CountDownLatch) this.payload).countDown();
                break;
            // Kind 26 finishes the scheduler job without asking for a reschedule.
            case 26:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                break;
            case 27: {
                // Kind 27 shows an update notice whose message comes from the "trans_msg"
                // preference, empty if unset; the dialog can't be cancelled.
                Activity activity = (Activity) this.target;
                String newVer = (String) this.payload;
                BitmapDrawable appIcon = Launcher.appIcon;
                String trans_msg = activity.getSharedPreferences("sample_pref", 0).getString("trans_msg", "");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, com.sp.launcher.R.style.LibTheme_MD_Dialog).setTitle(com.sp.launcher.R.string.notice).setMessage(trans_msg).setCancelable(false)
                        .setPositiveButton(com.sp.launcher.R.string.launcher_update, new DialogClickHandler2(3, activity, newVer));
                // The Later button exists only while noticeCount is below 3; from the third notice
                // on, the update button is the only way out.
                if (Launcher.noticeCount < 3) {
                    builder.setNegativeButton(com.sp.launcher.R.string.later, new DialogDismissListener(4));
                }
                try {
                    // A failure to show the dialog is ignored.
                    builder.show();
                } catch (Exception ignored) {
                }
                break;
            }
            case 28: {
                // Kind 28 sets the root content view, runs the pending bind task before the
                // pending resume task, and then applies and lays out the device profile; any
                // exception silently skips the remaining steps.
                Launcher launcher = (Launcher) this.target;
                DeviceProfile deviceProfile = (DeviceProfile) this.payload;
                BitmapDrawable appIcon = Launcher.appIcon;
                try {
                    launcher.setContentView(launcher.rootView);
                    launcher.contentViewSet = true;
                    if (launcher.pendingBindTask != null) {
                        // When badgeFeatureEnabled is set and the launcher is destroyed, the
                        // pending task is dropped without running; either way it is cleared, so it
                        // runs at most once.
                        if (!IconUtils.badgeFeatureEnabled || !launcher.isDestroyed()) {
                            launcher.pendingBindTask.run();
                        }
                        launcher.pendingBindTask = null;
                    }
                    if (launcher.pendingResumeTask != null) {
                        if (!IconUtils.badgeFeatureEnabled || !launcher.isDestroyed()) {
                            launcher.pendingResumeTask.run();
                        }
                        launcher.pendingResumeTask = null;
                    }
                    launcher.applyDeviceProfile(deviceProfile);
                    deviceProfile.layoutViews(launcher);
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                // Any kind outside 0 to 28 inserts the payload view as the sliding menu's first
                // child.
                Launcher activity = (Launcher) this.target;
                ViewGroup viewGroup = (ViewGroup) this.payload;
                BitmapDrawable appIcon = Launcher.appIcon;
                ((SlidingMenu) activity.slidingHelper.slidingMenu).addView(viewGroup, 0);
                break;
            }
        }
    }
}
