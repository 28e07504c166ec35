/*
 * Serves many unrelated jobs in one class. The int mode and the constructor used decide what the
 * two untyped slots, primary and secondary, hold, and each method casts them to the types it
 * expects, so a method only works on an instance built for it. Uses include a grouped map of pool
 * items ordered by recent use (a HashMap plus a LinkedNode list head), a per-key lock registry
 * with pooled entries, and a type registry keyed by name. Others cover performance-mode lookups
 * from shared preferences, cached screen sizes, Play Billing callbacks and purchase launch, and
 * callbacks that post results to views or UI threads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.collection.ArrayMap;
import androidx.palette.graphics.Palette;

import com.da.config.activity.AppRecommendActivity;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Preconditions;
import com.sp.launcher.Folder;
import com.gardera.launcher.util.Executors;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

public final class DispatchHolder implements ResultListener, PathIndexer, DecodeCallback, AlarmListener, ResponseCallback, BillingClientStateListener {
    public static DispatchHolder defaultInstance = null;

    public static DispatchHolder secondaryInstance = null;

    public static DispatchHolder sharedInstance = null;

    public final int mode;

    public Object primary;

    public Object secondary;

    public DispatchHolder(int mode) {
        this.mode = mode;
        // The mode picks the slot types: 15 holds two lists; 17 holds a node map plus a LinkedNode
        // list head; 24 an AtomicReference plus an ArrayMap; 26 nothing; 28 a map plus a name
        // list. Any other mode gets a map plus an ObjectPool(1).
        switch (mode) {
            case 15:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                return;
            case 17:
                this.secondary = new LinkedNode(null);
                this.primary = new HashMap();
                return;
            case 24:
                this.primary = new AtomicReference();
                this.secondary = new ArrayMap();
                return;
            case 26:
                this.primary = null;
                this.secondary = null;
                return;
            case 28:
                this.secondary = new ArrayList();
                this.primary = new HashMap();
                return;
            default:
                this.primary = new HashMap();
                this.secondary = new ObjectPool(1);
                return;
        }
    }

    /**
     * On the first call this creates a mode-29 instance through the constructor that leaves both
     * slots null, and later calls return that same instance.
     */
    public static DispatchHolder getInstance() {
        if (sharedInstance == null)
            sharedInstance = new DispatchHolder(29, false);
        return sharedInstance;
    }

    /**
     * Checks the name against the set for the current performance mode: ordinal 0 uses
     * PerformanceSets.high, 1 uses medium and 2 uses low, while any other ordinal is logged and
     * gives false. The mode comes from getPerformanceMode, so secondary must hold a Context.
     */
    public boolean isAllowedForPerformance(String paramString) {
        PerformanceMode level = getPerformanceMode();
        LinkedHashSet high = PerformanceSets.high;
        ActivityDelegate delegate = DebugLog.delegate;
        level.toString();
        Object[] arrayOfObject = new Object[0];
        delegate.getClass();
        ActivityDelegate.dispatchSave(arrayOfObject);
        int ordinal = level.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2)
                    return PerformanceSets.low.contains(paramString);
                LogUtils.logUnknown();
                return false;
            }
            return PerformanceSets.medium.contains(paramString);
        }
        return PerformanceSets.high.contains(paramString);
    }

    /**
     * Counts the CapacityList in primary when one is set, otherwise the length of the String array
     * in secondary. getItemId and getPrefetchOffset rely on the same either-or layout.
     */
    public int size() {
        CapacityList localCapacityList = (CapacityList)this.primary;
        return (localCapacityList != null) ? localCapacityList.size() : ((String[])this.secondary).length;
    }

    @Override
    public void onBitmapDecoded(Bitmap paramBitmap) {
        ErrorCallback callback = (ErrorCallback)this.primary;
        if (paramBitmap == null) {
            callback.onError(null);
        } else {
            (ExecutorHolder.executor).execute(new DropCompleteRunnable(paramBitmap, 5, (Rect)this.secondary, callback));
        }
    }

    /**
     * Builds billing params from the ProductDetails in primary and the offer token in secondary. A
     * product that has subscription offer details must also have a token, which queryPurchases
     * puts in secondary.
     */
    public BillingFlowParams.ProductDetailsParams build() {
        Objects.requireNonNull(this.primary, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((ProductDetails)this.primary).getSubscriptionOfferDetails() != null)
            Objects.requireNonNull(this.secondary, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        return BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails((ProductDetails) this.primary).setOfferToken((String) this.secondary).build();
    }

    @Override
    public void onResponse(HttpResponse result) {
        ComponentTask task = (ComponentTask)this.primary;
        ThemeOptionSelection selection = (ThemeOptionSelection)this.secondary;
        if (!result.isSuccessful()) {
            DebugLog.delegate.setTag("IconPackManager");
            ActivityDelegate.dispatchCreate();
            selection.applyDefault(task);
            return;
        }
        try {
            String body = result.body.string();
            DebugLog.delegate.setTag("IconPackManager");
            ActivityDelegate.dispatchSave();
            selection.applyParsed(body, task);
        } catch (Exception e) {
            Log.e("IconPackManager", "Error parsing fallback JSON", e);
            selection.applyDefault(task);
        }
    }

    @Override
    public void onFailure(IOException paramIOException) {
        Log.e("IconPackManager", "Fallback request failed", paramIOException);
        ((ThemeOptionSelection)this.secondary).applyDefault((ComponentTask)this.primary);
    }

    @Override
    public void onResult(String paramString) {
        switch (this.mode) {
            case 20: {
                Palette palette = ((Palette[]) this.primary)[0];
                ((LiuDigtalClock) this.secondary).post(new UiTaskRunnable(4, this, palette));
                break;
            }
            case 2: {
                Context context = (Context) this.secondary;
                AppRecommendActivity activity = (AppRecommendActivity) this.primary;
                File file = AppCache.fileFor(context, activity.type.path);
                activity.runOnUiThread(new DelayedAction2(1, this, file));
                break;
            }
            default: {
                View view = ((ClockUpdater) this.secondary).clock;
                Palette[] paletteArray = (Palette[]) this.primary;
                view.post(new UiTaskRunnable(6, this, paletteArray));
                break;
            }
        }

    }

    /**
     * Finds the node for a key, creating and mapping one if the key is absent; when a node already
     * exists, the passed key object is a duplicate and is released. The node is then moved to the
     * spot just before the head in secondary, and its last value is removed and returned, or null
     * if it has none.
     */
    public Object pollEntry(PoolItem paramPoolItem) {
        HashMap map = (HashMap) this.primary;
        LinkedNode localLinkedNode = (LinkedNode)map.get(paramPoolItem);
        if (localLinkedNode == null) {
            localLinkedNode = new LinkedNode(paramPoolItem);
            map.put(paramPoolItem, localLinkedNode);
        } else {
            paramPoolItem.release();
        }
        // Relinking just before the head marks the node as the most recently used, because
        // evictLeastRecent starts its walk at head.next.
        localLinkedNode.next.prev = localLinkedNode.prev;
        localLinkedNode.prev.next = localLinkedNode.next;
        localLinkedNode.next = (LinkedNode) this.secondary;
        localLinkedNode.prev = localLinkedNode.next.prev;
        localLinkedNode.next.prev = localLinkedNode;
        localLinkedNode.prev.next = localLinkedNode;

        // Values come off the end of the node's list, so the value added last is returned first.
        int size = (localLinkedNode.values != null) ? localLinkedNode.values.size() : 0;
        return (size > 0) ? localLinkedNode.values.remove(size - 1) : null;
    }

    /**
     * A ThemedContext resolves the instance itself. Otherwise a LauncherAppState built from the
     * application context is cached in secondary and reused. A call that is not on the main thread
     * while nothing is cached submits a ContextTask to the background executor and blocks on its
     * result; an interruption or failure is logged and returns null.
     */
    public Object getGlobalInstance(Context context) {
        ExceptionLogger logs = (ExceptionLogger) this.primary;
        if (context instanceof ThemedContext) {
            ThemedContext themedContext = (ThemedContext) context;
            int flags = ThemedContext.flags;
            return themedContext.resolve(this, logs);
        }
        if (this.secondary == null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    return (Executors.backgroundExecutor.submit(new ContextTask(2, this, context)).get());
                } catch (InterruptedException | ExecutionException e) {
                    ExceptionLogger.logException(e);
                    return null;
                }
            }
            Context application = context.getApplicationContext();
            this.secondary = new LauncherAppState(application);
        }
        return (LauncherAppState)this.secondary;
    }

    /**
     * Maps pref_performance_mode in the Context's default shared preferences: 1 gives HIGH, 2
     * MEDIUM and 3 LOW. A value of 0, also returned when the key is missing, loads FeatureFlags2
     * and picks LOW or MEDIUM from its lowPerformance flag. Only that case caches the result in
     * primary for isLowPerformance. Any other value makes the same flag-based choice without
     * caching it.
     */
    public PerformanceMode getPerformanceMode() {
        LinkedHashSet high = PerformanceSets.high;
        Context context = (Context) this.secondary;
        PerformanceMode level = null;

        switch (PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_performance_mode", 0)) {
            case 1:
                level = PerformanceMode.HIGH;
                return level;
            case 2:
                level = PerformanceMode.MEDIUM;
                return level;
            case 3:
                level = PerformanceMode.LOW;
                return level;
            case 0:
                FeatureFlags2.load(context);
                level = FeatureFlags2.lowPerformance
                        ? PerformanceMode.LOW : PerformanceMode.MEDIUM;

                ActivityDelegate delegate = DebugLog.delegate;
                level.toString();
                Object[] arrayOfObject = new Object[0];
                delegate.getClass();
                ActivityDelegate.dispatchSave(arrayOfObject);
                this.primary = level;

                return level;
        }
        FeatureFlags2.load(context);
        PerformanceMode level2 = FeatureFlags2.lowPerformance
                ? PerformanceMode.LOW : PerformanceMode.MEDIUM;

        return level2;

    }

    @Override
    public boolean encode(Object paramObject, File paramFile, Options paramOptions) {
        return ((BitmapEncoder) this.secondary)
                .encode(new BitmapResource(((BitmapDrawable)((Resource)paramObject).get()).getBitmap(), (BitmapPool) this.primary), paramFile, paramOptions);
    }

    @Override
    public int indexOf(Options paramDecodeOptions) {
        return 2;
    }

    /**
     * Returns the target index unchanged unless a non-empty CapacityList is set and the entry at
     * paramInt2 is not flagged. In that case, moving from 3 to 5 returns entry 5's forward value,
     * while moving from 5 to 3 returns entry 3's backward value.
     */
    public int getPrefetchOffset(int paramInt1, int paramInt2) {
        CapacityList localCapacityList = (CapacityList)this.primary;
        return (localCapacityList != null && size() != 0 && !((PrefetchEntry)localCapacityList.get(paramInt2)).item.flag) ? ((paramInt1 < paramInt2) ? ((PrefetchEntry)localCapacityList.get(paramInt2)).forward : ((PrefetchEntry)localCapacityList.get(paramInt2)).backward) : paramInt2;
    }

    /**
     * Creates the DispatchList view over this holder on the first call, caches it in secondary and
     * returns the same list afterwards.
     */
    public List asList() {
        if ((DispatchList) this.secondary == null)
            this.secondary = new DispatchList(this);
        DispatchList list = (DispatchList) this.secondary;
        list.getClass();
        return list;
    }

    /**
     * Records the name once in the ordered list in secondary, then returns the list mapped to it
     * in primary, creating an empty one the first time. It shares this object's monitor with
     * getMatchingTypes, so the name list and the map change together.
     */
    public synchronized List getOrCreateList(String paramString) {
        if (!((ArrayList) this.secondary).contains(paramString))
            ((ArrayList) this.secondary).add(paramString);
        List list = (List)((HashMap) this.primary).get(paramString);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.primary).put(paramString, list);
        }
        return list;
    }

    /**
     * Walks the names in the order they were added and collects each entry's matchType when the
     * entry's supertype accepts paramClass1 and paramClass2 accepts the matchType. A matchType
     * found under two names is kept only once, at its first position.
     */
    public synchronized ArrayList getMatchingTypes(Class paramClass1, Class paramClass2) {
        ArrayList arrayList1 = new ArrayList();
        Iterator<String> iterator = ((ArrayList<String>) this.secondary).iterator();
        while (iterator.hasNext()) {
            String str = iterator.next();
            List list = (List)((HashMap) this.primary).get(str);
            if (list == null)
                continue;
            Iterator<TypeEntry> iterator1 = list.iterator();
            while (iterator1.hasNext()) {
                TypeEntry entry = iterator1.next();
                boolean bool = (entry.supertype.isAssignableFrom(paramClass1) && paramClass2.isAssignableFrom(entry.matchType)) ? true : false;
                if (bool && !arrayList1.contains(entry.matchType))
                    arrayList1.add(entry.matchType);
            }
        }
        return arrayList1;
    }

    @Override
    public void onAlarm() {
        Folder folder = (Folder) this.secondary;
        int i = folder.scrollHintDirection;
        if (i == 0) {
            folder.pagedView.scrollLeft();
            folder.scrollHintDirection = -1;

        } else {
            if (i != 1)
                return;
            folder.pagedView.scrollRight();
            folder.scrollHintDirection = -1;
        }
        folder.pendingScrollDirection = -1;
        HoverAlarm timer = folder.dragScrollAlarm;
        timer.alarmListener = new PageScrollTask(folder, (DragObject) this.primary);
        timer.setAlarm(900L);
    }

    public float getScreenAspectRatio(Context paramContext) {
        // Returns height divided by width of the display's real size: 1080 by 2400 in portrait
        // gives about 2.22, and the same display in landscape gives about 0.45.
        Display display = ((WindowManager) paramContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point2 = getScreenSize(display);
        return (float) point2.y / point2.x;
    }

    public Point getScreenSize(Display paramDisplay) {
        // Orientation 2 (landscape) reuses the Point cached in secondary; portrait (1) and unknown
        // values, which are also logged, reuse the one in primary. Each call refills the cached
        // point with the display's real size and returns a copy, so callers cannot change the
        // cache.
        int orientation = Resources.getSystem().getConfiguration().orientation;
        if (orientation != 1) {
            if (orientation != 2) {
                Log.e("ScreenSizeCalculator", "Unknown device orientation: " + Resources.getSystem().getConfiguration().orientation);
                if ((Point) this.primary == null) this.primary = new Point();
                paramDisplay.getRealSize((Point) this.primary);
                return new Point((Point) this.primary);
            }
            if ((Point) this.secondary == null) this.secondary = new Point();
            paramDisplay.getRealSize((Point) this.secondary);
            return new Point((Point) this.secondary);
        }
        if ((Point) this.primary == null) this.primary = new Point();
        paramDisplay.getRealSize((Point) this.primary);
        return new Point((Point) this.primary);
    }

    public String getItemId(int paramInt) {
        // Returns null when there are no items; otherwise it reads the id from the same source
        // size() counts, the CapacityList entry or the String array.
        if (size() == 0)
            return null;
        CapacityList localCapacityList = (CapacityList)this.primary;
        return (localCapacityList != null) ? ((PrefetchEntry)localCapacityList.get(paramInt)).item.id : ((String[]) this.secondary)[paramInt];
    }

    /** Low-performance devices leave out the folder of the most-used apps. */
    public boolean hidesMostUsedFolder() {
        return isLowPerformance();
    }

    public boolean isLowPerformance() {
        // True only when primary holds LOW. For a holder built from a Context, that happens once
        // getPerformanceMode has cached LOW in its case 0, because primary starts at MEDIUM.
        return (PerformanceMode) this.primary == PerformanceMode.LOW;
    }

    /** As the billing connection's state listener (mode 5): the setup result goes to sendPurchaseFailure. */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        sendPurchaseFailure(result);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public void sendPurchaseFailure(BillingResult result) {
        // On response code 0 (billing OK) the helper is marked as set up and the runnable in
        // primary runs. Whatever the code, when that runnable is a BillingRunnable and the helper
        // has a context, the purchase-failure broadcast is sent to the app's own package.
        Runnable runnable = (Runnable) this.primary;
        BillingHelper helper = (BillingHelper) this.secondary;
        Context context = helper.context;
        if (result.getResponseCode() == 0) {
            helper.isSetup = true;
            runnable.run();
        }
        if (runnable instanceof BillingRunnable && context != null) {
            Intent intent = (new Intent("launcher.super.p.launcher.SEND_PURCHASE_FAIL_INTENT")).setPackage("launcher.super.p.launcher");
            context.sendBroadcast(intent);
        }
    }

    public String toString() {
        // In mode 17 each node is listed from head.prev backwards to the head as {key:count}, and
        // the last ", " is cut off. Two nodes give "GroupedLinkedMap( {a:2}, {b:0} )", and an
        // empty map gives "GroupedLinkedMap(  )".
        switch (this.mode) {
            case 17:
                StringBuilder stringBuilder = new StringBuilder("GroupedLinkedMap( ");
                LinkedNode linkedNode = (LinkedNode) this.secondary;
                boolean bool = false;
                for (LinkedNode linkedNode1 = linkedNode.prev; !linkedNode1.equals(linkedNode); linkedNode1 = linkedNode1.prev) {
                    bool = true;
                    stringBuilder.append('{').append(linkedNode1.key).append(':').append((linkedNode1.values != null) ? linkedNode1.values.size() : 0).append("}, ");
                }
                if (bool)
                    stringBuilder.delete(stringBuilder.length() - 2,  stringBuilder.length());
                return stringBuilder.append(" )").toString();
        }
        return super.toString();
    }

    public void queryPurchases(BillingResult result, ArrayList productDetailsList) {
        // Buys only the first product found. Its details go into a fresh mode-4 holder, and a
        // subscription product takes the token of its first offer; an empty token throws through
        // CompatHelper. The resulting params fill the builder in primary before launchBillingFlow
        // runs on the helper's context, which must be an Activity. A non-zero launch result, or an
        // empty product list, sends the purchase-failure broadcast instead.
        BillingFlowParams.Builder tracker = (BillingFlowParams.Builder) this.primary;
        BillingHelper helper = ((BillingRunnable)this.secondary).helper;
        int responseCode = result.getResponseCode();
        productDetailsList.size();
        if (!productDetailsList.isEmpty()) {
            ProductDetails details = (ProductDetails) productDetailsList.get(0);
            ArrayList arrayList = new ArrayList();
            DispatchHolder holder = new DispatchHolder(4, false);
            holder.setProductDetails(details);
            if (TextUtils.equals("subs", details.getProductType())) {
                List offers = details.getSubscriptionOfferDetails();
                if (MiscHelpers.isNotEmpty(offers)) {
                    String offerToken = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken();
                    if (TextUtils.isEmpty(offerToken)) {
                        CompatHelper.throwIllegalArgument("offerToken can not be empty");
                        return;
                    }
                    holder.secondary = offerToken;
                }
            }
            BillingFlowParams.ProductDetailsParams params = holder.build();
            arrayList.add(params);
            tracker.setProductDetailsParamsList(new ArrayList(arrayList));

            int  response = helper.client.launchBillingFlow((Activity) helper.context, tracker.build()).getResponseCode();
            if (response == 0)
                return;
            Intent intent = (new Intent("launcher.super.p.launcher.SEND_PURCHASE_FAIL_INTENT"))
                    .setPackage("launcher.super.p.launcher");
            Context context = helper.context;
            context.sendBroadcast(intent);
            return;
        }
        Intent intent = (new Intent("launcher.super.p.launcher.SEND_PURCHASE_FAIL_INTENT"))
                .setPackage("launcher.super.p.launcher");
        Context context = helper.context;
        context.sendBroadcast(intent);
    }

    public void put2(PoolItem paramPoolItem, Object paramObject) {
        // Appends a value under a key. A new key gets a node linked right after the head, the
        // least recent end, and is mapped. An existing key means the passed key object is a
        // duplicate, so it is released. The node's value list is created on first use.
        HashMap map = (HashMap) this.primary;
        LinkedNode localLinkedNode = (LinkedNode) map.get(paramPoolItem);
        if (localLinkedNode == null) {
            localLinkedNode = new LinkedNode(paramPoolItem);
            localLinkedNode.next = localLinkedNode;
            LinkedNode head = (LinkedNode) this.secondary;
            localLinkedNode.next = head.next;
            localLinkedNode.prev = head;
            head.next = localLinkedNode;
            localLinkedNode.next.prev = localLinkedNode;
            map.put(paramPoolItem, localLinkedNode);
        } else {
            paramPoolItem.release();
        }
        if (localLinkedNode.values == null)
            localLinkedNode.values = new ArrayList();
        localLinkedNode.values.add(paramObject);
    }

    public void putTypedList(Class paramClass1, Class paramClass2, Class paramClass3, List paramList) {
        // Stores the list under a TypeKey made from the three classes, holding the ArrayMap's own
        // monitor rather than this object's.
        synchronized ((ArrayMap) this.secondary) {
            ((ArrayMap) this.secondary).put(new TypeKey(paramClass1, paramClass2, paramClass3), paramList);
        }

    }

    public void releaseLock(String paramString) {
        // Lowers the named lock's holder count; an unknown key fails checkNotNull, and a count
        // already below 1 throws. When the count reaches 0 the entry leaves the map and goes back
        // to the ObjectPool in secondary for reuse. unlock runs after the map monitor is released,
        // so the monitor is not held while unlocking.
        LockEntry lockEntry;
        synchronized (this){
            Object object = ((HashMap) this.primary).get(paramString);
            Preconditions.checkNotNull(object, "Argument must not be null");
            lockEntry = (LockEntry)object;
            int i = lockEntry.count;
            if (i < 1)
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + paramString + ", interestedThreads: " + lockEntry.count);
            lockEntry.count = i - 1;
            if (lockEntry.count == 0) {
                LockEntry lockEntry1 = (LockEntry) ((HashMap) this.primary).remove(paramString);
                // The entry removed must be the one just decremented; any other entry means the
                // map changed for this key between the two steps.
                if (!lockEntry1.equals(lockEntry))
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + lockEntry1 + ", safeKey: " + paramString);
                ((ObjectPool) this.secondary).release(lockEntry1);
            }
        }
        lockEntry.lock.unlock();
    }

    public Object evictLeastRecent() {
        // Walks from head.next, the least recently used end, and removes and returns the last
        // value of the first node that has one. Each empty node passed on the way is unlinked,
        // dropped from the map and has its key released. Returns null when no node holds a value.
        LinkedNode localLinkedNode1 = (LinkedNode) this.secondary;
        LinkedNode localLinkedNode2 = localLinkedNode1.next;

        while (!localLinkedNode2.equals(localLinkedNode1)) {

            int i = 0;
            PoolItem key = (PoolItem)localLinkedNode2.key;
            if (localLinkedNode2.values != null) {
                i = localLinkedNode2.values.size();
            }
            Object object = null;
            if (i > 0) {
                object = localLinkedNode2.values.remove(i - 1);
            }
            if (object != null) {
                return object;
            }
            localLinkedNode2.next.prev = localLinkedNode2.prev;
            localLinkedNode2.prev.next = localLinkedNode2.next;
            ((HashMap) this.primary).remove(key);
            key.release();
            localLinkedNode2 = localLinkedNode2.next;
        }
        return null;
    }

    public void setProductDetails(ProductDetails paramProductDetails) {
        // Stores the details in primary and, for a one-time product whose offer has a token, that
        // token in secondary. queryPurchases may later replace it with a subscription offer token.
        this.primary = paramProductDetails;
        if (paramProductDetails.getOneTimePurchaseOfferDetails() != null) {
            paramProductDetails.getOneTimePurchaseOfferDetails();

            String offerToken = paramProductDetails.getOneTimePurchaseOfferDetails().getOfferToken();
            if (offerToken != null)
              this.secondary = offerToken;
        }
    }

    public DispatchHolder(boolean paramBoolean) {
        // Sets mode 26 and leaves both slots null, the same as the int constructor with 26.
        this.mode = 26;
    }

    public DispatchHolder(Context paramContext) {
        // Builds a performance-mode holder: the Context feeds getPerformanceMode, and primary
        // starts at MEDIUM until that method's case 0 caches a computed mode.
        this.mode = 25;
        paramContext.getClass();
        this.secondary = paramContext;
        this.primary = PerformanceMode.MEDIUM;
    }

    public DispatchHolder(ExceptionLogger logs) {
        // Stores the logger that getGlobalInstance hands to ThemedContext.resolve.
        this.mode = 22;
        this.primary = logs;
    }

    public DispatchHolder(Matcher paramMatcher, String paramString) {
        this.mode = 23;
        this.primary = paramMatcher;
    }

    public DispatchHolder(Object paramObject1, int mode, Object paramObject2, boolean bool) {
        // Watch the argument order: the first object goes to secondary and the second to primary,
        // the reverse of the (int, Object, Object) constructor.
        this.mode = mode;
        this.secondary = paramObject1;
        this.primary = paramObject2;
    }

    public DispatchHolder(int mode, Object paramObject1, Object paramObject2) {
        this.mode = mode;
        this.primary = paramObject1;
        this.secondary = paramObject2;
    }

    public DispatchHolder(int mode, boolean bool) {
        // Leaves both slots null for callers that fill them afterwards, as queryPurchases does
        // with its mode-4 holder.
        this.mode = mode;
    }
}
