/*
 * A single class that plays one of several unrelated roles, depending on which constructor built
 * it. The constructor sets mode and gives the four Object fields content, counts, buffer and
 * colors a role-specific type. The roles include quantizing a color histogram into swatches,
 * drawing a 100x100 icon outline from four corners, routing folder items, filtering recurrence
 * dates by weekday, tracking weakly referenced cached resources, queueing and running asynchronous
 * calls, hosting a sliding menu, storing a themed-icon preview switch and building a material
 * dialog. Each method casts the fields to the types its role expects. Calling it on an instance
 * built for another role fails with a ClassCastException or a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.Resource;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.slidingmenu.lib.SlidingMenu;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.Optional;

import java.io.InterruptedIOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PaletteDispatcher implements IconShape, ItemFilter, DayFilter {

    /**
     * Fixed by the constructor. In the shown code it is read only by toString.
     */
    public final int mode;
    /**
     * The four fields change meaning per constructor. In the palette role, counts maps color to
     * pixel count and colors holds the kept colors. In the call-queue role, content holds ready
     * calls, counts holds running calls, and colors is a third queue added into runningCount.
     */
    public Object content;
    public Object counts;
    public Object buffer;
    public Object colors;

    /**
     * flag is not used, and all four Object fields stay null.
     */
    public PaletteDispatcher(int mode, boolean flag) {
        this.mode = mode;
    }

    /**
     * Built lazily on the first getInstance call. Every later call returns the same instance,
     * whatever context it passes.
     */
    public static PaletteDispatcher instance;
    public static PaletteDispatcher getInstance(Context context) {
        if (instance == null) {
            // Switched to the application context, which lives as long as the process, so the
            // cached instance holds no activity.
            context = context.getApplicationContext();
            ContentResolver contentResolver = context.getContentResolver();
            context.getString(R.string.palette_store_name);
            instance = new PaletteDispatcher(contentResolver,
                    new ColorRecord(context),
                    SharedComponents.getMainCache().getCache(context));
        }
        return instance;
    }

    /**
     * Builds swatches from a color histogram. It drops near-white and near-black colors. If more
     * than 16 colors remain, it splits boxes of colors until there are 16 and averages each box
     * into one swatch. Otherwise each kept color becomes its own swatch.
     */
    public PaletteDispatcher(IconPackChooser iconPackChooser) {
        this.mode = 2;
        this.buffer = new float[3];

        // colors is sized from size, but the loops walk histogramColors.length entries. size must
        // therefore be at least the array length.
        int size = iconPackChooser.size;
        int[] histogramColors = (int[]) iconPackChooser.lock;
        int[] histogramCounts = (int[]) iconPackChooser.values;
        // SparseIntArray.append is fastest when keys arrive in ascending order, and otherwise acts
        // like put.
        this.counts = new SparseIntArray(size);

        for (int index = 0; index < histogramColors.length; ++index) {
            ((SparseIntArray) this.counts).append(histogramColors[index], histogramCounts[index]);
        }

        this.colors = new int[size];
        // Counts the filled entries of colors. Slots from colorCount upward stay 0 and are never
        // read.
        int colorCount = 0;

        for (int color : histogramColors) {
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            float[] hsv = (float[]) this.buffer;
            LauncherAppsCompat.rgbToHsv(red, green, blue, hsv);
            float lightness = hsv[2];
            // Skip colors that are nearly white or nearly black
            if (!(lightness >= 0.95F) && !(lightness <= 0.05F)) {
                ((int[]) this.colors)[colorCount] = color;
                ++colorCount;
            }
        }

        if (colorCount > 16) {
            // Boxes are ordered by volumeComparator. Each pass splits the box that sits at the
            // head of the queue.
            PriorityQueue queue = new PriorityQueue(16, volumeComparator);
            // The first box spans every kept color, indexes 0 through colorCount - 1 of colors.
            queue.offer(new Vbox(this, 0, colorCount - 1));

            // Split boxes until there are 16 of them
            while (queue.size() < 16) {
                Object polled = queue.poll();
                if (polled == null) {
                    break;
                }
                Vbox box = (Vbox) polled;
                int upper = box.upperIndex;
                int lower = box.lowerIndex;
                // A box with a single color cannot be split, so splitting stops, possibly with
                // fewer than 16 boxes.
                if (upper - lower + 1 <= 1) {
                    break;
                }

                PaletteDispatcher owner = box.owner;
                if (upper - lower + 1 <= 1) {
                    CompatHelper.throwIllegalState("Can not split a box with only 1 color");
                    throw null;
                }

                // The split uses the channel with the widest range, and ties prefer red, then
                // green. For example, ranges of red 40, green 40 and blue 10 choose red (-3).
                int redRange = box.maxRed - box.minRed;
                int greenRange = box.maxGreen - box.minGreen;
                int blueRange = box.maxBlue - box.minBlue;
                int channel;
                if (redRange >= greenRange && redRange >= blueRange) {
                    channel = -3;
                } else if (greenRange >= redRange && greenRange >= blueRange) {
                    channel = -2;
                } else {
                    channel = -1;
                }

                // Moving the chosen channel into the red byte makes Arrays.sort on the packed ints
                // order the box by that channel first. The second rotate puts the channels back.
                rotateChannels(owner, channel, lower, upper);
                int[] ownerColors = (int[]) owner.colors;
                Arrays.sort(ownerColors, lower, box.upperIndex + 1);
                rotateChannels(owner, channel, lower, box.upperIndex);

                // midpoint is the center of the box's range on the chosen channel. For example,
                // minRed 20 and maxRed 200 give 110.
                int midpoint;
                if (channel != -2) {
                    if (channel != -1) {
                        midpoint = (box.minRed + box.maxRed) / 2;
                    } else {
                        midpoint = (box.minBlue + box.maxBlue) / 2;
                    }
                } else {
                    midpoint = (box.minGreen + box.maxGreen) / 2;
                }

                // The first color reaching the midpoint (strictly above it for blue) closes the
                // old box. For example, reds 10, 120 and 200 with midpoint 105 leave 10 and 120 in
                // the old box and put 200 in the new one.
                int splitPoint = lower;
                for (int index = lower; index <= box.upperIndex; ++index) {
                    int color = ownerColors[index];
                    if (channel != -3 ? channel != -2 ? channel == -1 && Color.blue(color) > midpoint
                            : Color.green(color) >= midpoint
                            : Color.red(color) >= midpoint) {
                        splitPoint = index;
                        break;
                    }
                }

                Vbox newBox = new Vbox(owner, splitPoint + 1, box.upperIndex);
                // The polled box is shrunk while it is outside the queue and then re-offered. A
                // PriorityQueue does not reorder an element changed while inside it.
                box.upperIndex = splitPoint;
                box.fitBox();
                queue.offer(newBox);
                queue.offer(polled);
            }

            // Each remaining box becomes one swatch, whose color is the average of its colors
            // weighted by population.
            ArrayList swatches = new ArrayList(queue.size());

            for (Vbox box : (PriorityQueue<Vbox>) queue) {
                int redSum = 0;
                int population = 0;
                int greenSum = 0;
                int blueSum = 0;

                for (int index = box.lowerIndex; index <= box.upperIndex; ++index) {
                    PaletteDispatcher owner = box.owner;
                    int color = ((int[]) owner.colors)[index];
                    int count = ((SparseIntArray) owner.counts).get(color);
                    // Each color is weighted by its pixel count. For example, red 100 with count 3
                    // and red 200 with count 1 give redSum 500, population 4 and an average red of
                    // 125.
                    population += count;
                    redSum += Color.red(color) * count;
                    greenSum += Color.green(color) * count;
                    blueSum += Color.blue(color) * count;
                }
                float total = population;
                Swatch swatch = new Swatch(Math.round(redSum / total),
                        Math.round(greenSum / total),
                        Math.round(blueSum / total), population);
                float lightness = swatch.getHsv()[2];
                // An averaged color can fall near white or black even when its members did not, so
                // it is filtered again.
                if (lightness >= 0.95F || lightness <= 0.05F) {
                    continue;
                }
                swatches.add(swatch);
            }

            this.content = swatches;
            return;
        }

        // With 16 or fewer kept colors there is no averaging: each color becomes a swatch with its
        // own histogram count.
        this.content = new ArrayList();

        for (int index = 0; index < colorCount; ++index) {
            ArrayList listSwatch = (ArrayList) this.content;

            int color = ((int[]) colors)[index];
            listSwatch.add(new Swatch(color, ((SparseIntArray) counts).get(color)));
        }
    }

    /** Swaps the given channel into the red position; applying it twice restores the colors. */
    public static void rotateChannels(PaletteDispatcher dispatcher, int channel, int lower, int upper) {
        // -3 (red) needs no move, -1 swaps the red and blue bytes, and -2 swaps red and green. Any
        // other value changes nothing. Color.rgb returns an opaque color, so any input alpha is
        // replaced by 255.
        int[] colors = (int[]) dispatcher.colors;
        switch (channel) {
            case -3:
                break;
            case -1:
                for (int index = lower; index <= upper; ++index) {
                    int color = colors[index];
                    colors[index] = Color.rgb(color & 255, color >> 8 & 255, color >> 16 & 255);
                }

                return;
            case -2:
                for (int index = lower; index <= upper; ++index) {
                    int color = colors[index];
                    colors[index] = Color.rgb(color >> 8 & 255, color >> 16 & 255, color & 255);
                }
                break;
        }
    }

    public static final ProfileCache pool;
    /**
     * volumeComparator orders the boxes in the palette constructor's split queue.
     */
    public static final ComparatorShape volumeComparator;
    static {
        pool = new ProfileCache(9);
        volumeComparator = new ComparatorShape(25);
    }

    /**
     * Corner role: the key lists the corners in the same order getPath reads them, giving
     * SHAPE:{top-left}:{top-right}:{bottom-left}:{bottom-right}.
     */
    @Override
    public String shapeKey() {
        return "SHAPE:".concat("{" + LauncherUtils.formatIconShape((IntPair) this.buffer) + "}"
                + ":" + "{" + LauncherUtils.formatIconShape((IntPair) this.content) + "}"
                + ":" + "{" + LauncherUtils.formatIconShape((IntPair) this.counts) + "}"
                + ":" + "{" + LauncherUtils.formatIconShape((IntPair) this.colors) + "}");
    }

    /**
     * Folder-routing role. Only items whose component is in the buffer set match. When
     * CommonHelpers.isFolder accepts the folder, the item joins that folder's list, which is
     * created on first use. Otherwise the item's view, looked up in colors, is appended to counts.
     * An item missing from that map adds null. Returns whether the item matched.
     */
    @Override
    public boolean routeItem(FolderInfo2 folderIcon, ItemInfo itemInfo, ComponentName componentName) {
        HashMap map = (HashMap) this.content;
        boolean bo = CommonHelpers.isFolder(folderIcon);
        HashSet set = (HashSet) this.buffer;
        if (bo) {
            if (set.contains(componentName)) {
                ArrayList arrayList;
                if (map.containsKey(folderIcon)) {
                    arrayList = (ArrayList) map.get(folderIcon);
                } else {
                    arrayList = new ArrayList();
                    map.put(folderIcon, arrayList);
                }
                arrayList.add((LauncherShortcutInfo) itemInfo);
                return true;
            }
        } else if (set.contains(componentName)) {
            ((ArrayList) this.counts).add((View) ((HashMap) this.colors).get(itemInfo));
            return true;
        }
        return false;
    }

    /**
     * Weekday role. The weekday number from dayOfWeekOfDate indexes WeekDay.values(), so it must
     * be a 0-based ordinal. A weekday with no set accepts every date. Otherwise the date is
     * rejected when either key of the pair for this date is in the set.
     */
    @Override
    public boolean accepts(long packedDate) {
        DayKeyPair keyPair = (DayKeyPair) this.counts;
        EnumMap enumMap = (EnumMap) this.content;
        WeekDay[] weekdays = (WeekDay[]) this.colors;
        AbstractCalendar calculator = (AbstractCalendar) this.buffer;
        Set set = (Set) enumMap.get(weekdays[calculator.dayOfWeekOfDate(
                PackedRecurrenceDate.year(packedDate),
                PackedRecurrenceDate.month(packedDate),
                PackedRecurrenceDate.dayOfMonth(packedDate))]);
        return set == null
                || !(set.contains(keyPair.first.keyOf(packedDate, calculator))
                || set.contains(keyPair.second.keyOf(packedDate, calculator)));
    }

    /**
     * Resource-tracking role. Each active resource gets a reference registered with the counts
     * ReferenceQueue. When a key is re-activated, the old reference is emptied and cleared.
     * Reference.clear does not enqueue, so the old entry is never handed to cleanupReference.
     */
    public synchronized void activate(CacheKey cacheKey, CachedResource resource) {
        ResourceRef ref = new ResourceRef(cacheKey, resource, (ReferenceQueue) counts);
        ResourceRef previous = (ResourceRef) ((HashMap) content).put(cacheKey, ref);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * The map entry is removed under the lock, but the release callback runs after the lock is
     * left. A reference that is not cacheable, or whose resource is already gone, releases
     * nothing.
     */
    public void cleanupReference(ResourceRef ref) {
        Resource resource;
        synchronized (this) {
            ((HashMap) this.content).remove(ref.key);
            if (!ref.cacheable || (resource = ref.resource) == null) {
                return;
            }
        }
        CachedResource cachedResource = new CachedResource(resource, true, false, ref.key,
                (ResourceReleaseListener) this.colors);
        ((ResourceReleaseListener) this.colors).onRelease(ref.key, cachedResource);
    }

    /**
     * Built on first use. With 0 core threads, no thread limit and a SynchronousQueue, each task
     * goes straight to an idle thread or a new one, and idle threads die after 60 seconds.
     */
    public synchronized ExecutorService getExecutor() {
        if (((ThreadPoolExecutor) this.buffer) == null) {
            ThreadPoolExecutor p1 = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new ThreadFactoryHolder(okhttp3.internal.Util.okHttpName + " Dispatcher", false));
            this.buffer = p1;
        }

        return (ThreadPoolExecutor) this.buffer;
    }

    /**
     * Corner role: outlines a 100x100 square clockwise from the top-left. For each corner, the
     * IntPair x is the radius, and y, passed through decrementNonZero and a rotation table, picks
     * the style. Style 1 is a cubic curve, 2 a quarter arc, 3 a straight chamfer, and 0 adds
     * nothing, so the next edge line runs directly from the previous point.
     */
    @Override
    public Path getPath() {

        Path path = new Path();
        path.reset();
        float radiusTopLeft = 1.0F * ((IntPair) this.buffer).x;
        float radiusTopRight = 1.0F * ((IntPair) this.content).x;
        float radiusBottomLeft = 1.0F * ((IntPair) this.counts).x;
        float radiusBottomRight = 1.0F * ((IntPair) this.colors).x;
        // With bottom-right radius 20, cornerStart is 80, where the right edge meets that corner.
        float cornerStart = 100.0F - radiusBottomRight;
        RectF rectF2 = new RectF();

        path.moveTo(0.0F, radiusTopLeft);

        // Top-left corner
        switch(OrientationTables.rotationMapB[CommonUtils.decrementNonZero(((IntPair) this.buffer).y)]) {
            case 0:
                break;
            case 1:
                // Control points sit at 0.2 of the radius. With radius 20 they are (0,4) and
                // (4,0), which gives a tighter corner than the circular arc.
                path.cubicTo(0.0F, radiusTopLeft * 0.2F, radiusTopLeft * 0.2F, 0, radiusTopLeft, 0.0F);
                break;
            case 2:
                // With radius 20 the oval is (0,0)-(40,40). A 90-degree sweep from -180 runs from
                // (0,20), the current point, to (20,0), so no joining line is added.
                rectF2.set(0.0F, 0.0F, radiusTopLeft * 2.0F, radiusTopLeft * 2.0F);
                path.arcTo(rectF2, -180.0F, 90.0F, false);
                break;
            case 3:
                path.lineTo(radiusTopLeft, 0.0F);
                break;
        }

        path.lineTo(100.0F - radiusTopRight, 0.0F);

        // Top-right corner
        switch(OrientationTables.rotationMapA[CommonUtils.decrementNonZero(((IntPair) this.content).y)]) {
            case 0:
                break;
            case 1:
                path.cubicTo(100.0F - radiusTopRight * 0.2F, 0, 100.0F, radiusTopRight * 0.2F, 100.0F, radiusTopRight);
                break;
            case 2:
                rectF2.set(100.0F - radiusTopRight * 2.0F, 0.0F, 100.0F, radiusTopRight * 2.0F);
                path.arcTo(rectF2, -90.0F, 90.0F, false);
                break;
            case 3:
                path.lineTo(100.0F, radiusTopRight);
                break;
        }

        // The right edge stops at cornerStart, where the bottom-right corner begins.
        path.lineTo(100.0F, cornerStart);

        // Bottom-right corner
        switch(OrientationTables.rotationMapD[CommonUtils.decrementNonZero(((IntPair) this.colors).y)]) {
            case 0:
                break;
            case 1:
                path.cubicTo(100.0F, 100.0F - radiusBottomRight * 0.2F, 100.0F - radiusBottomRight * 0.2F, 100.0F, cornerStart, 100.0F);
                break;
            case 2:
                rectF2.set(100.0F - radiusBottomRight * 2.0F, 100.0F - radiusBottomRight * 2.0F, 100.0F, 100.0F);
                path.arcTo(rectF2, 0.0F, 90.0F, false);
                break;
            case 3:
                path.lineTo(cornerStart, 100.0F);
                break;
        }

        // The bottom edge runs left to where the bottom-left corner begins, at x equal to its
        // radius.
        path.lineTo(radiusBottomLeft, 100.0F);

        // Bottom-left corner
        switch(OrientationTables.rotationMapC[CommonUtils.decrementNonZero(((IntPair) this.counts).y)]) {
            case 0:
                break;
            case 1:
                path.cubicTo(radiusBottomLeft * 0.2F, 100.0F, 0.0F, 100.0F - radiusBottomLeft * 0.2F, 0.0F, 100.0F - radiusBottomLeft);
                break;
            case 2:
                rectF2.set(0.0F, 100.0F - radiusBottomLeft * 2.0F, radiusBottomLeft * 2.0F, 100.0F);
                path.arcTo(rectF2, 90.0F, 90.0F, false);
                break;
            case 3:
                path.lineTo(0.0F, 100.0F - radiusBottomLeft);
                break;
        }
        // Closing joins the end of the bottom-left corner back up the left edge to the start
        // point.
        path.close();

        return path;
    }

    /** Signals that a running call has finished. */
    public void finished(AsyncCall call) {
        // The host's count drops before the call leaves the running queue. Removal is locked, and
        // a call that is not running raises AssertionError. promoteCalls then fills the freed
        // slot.
        call.callsPerHost.decrementAndGet();
        ArrayDeque<AsyncCall> ivcl = (ArrayDeque) this.counts;
        synchronized (this) {
            if (!ivcl.remove(call)) throw new AssertionError("Call wasn't in-flight!");
        }
        this.promoteCalls();
    }

    /**
     * Themed-icon role: reads the value cached by setThemedIconPreview, false until it has stored
     * one.
     */
    public boolean isThemedIconPreviewEnabled() {
        return ((SharedPreferences) ((CustomizationPreferences) colors).preferences)
                .getBoolean("themepicker_themed_icon_enabled_preview", false);
    }

    /**
     * Menu role: buffer is the activity. This must run before handleBackKey, attachMenu or
     * saveState, which all cast content to SlidingMenu.
     */
    public void inflateMenu() {
        content = (SlidingMenu) LayoutInflater.from((Activity) buffer).inflate(R.layout.slidingmenumain, null);
    }

    public boolean handleBackKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SlidingMenu slidingMenu = (SlidingMenu) content;
            int state = slidingMenu.viewAbove.curItem;
            // curItem 0 or 2 counts as a menu being open, matching saveState. Back then closes it
            // and returns true, and any other key or state returns false.
            if (state == 0 || state == 2) {
                slidingMenu.showContent(true);
                return true;
            }
        }
        return false;
    }

    public void attachMenu(Bundle bundle) {
        // colors and counts must both hold views before attaching, otherwise throwIllegalState is
        // called.
        if (((View) colors) != null && ((View) counts) != null) {
            SlidingMenu slidingMenu = ((SlidingMenu) content);
            Activity activity = (Activity) buffer;

            if (slidingMenu.getParent() != null) {
                CompatHelper.throwIllegalState("This SlidingMenu appears to already be attached");
            } else {
                // The activity's window background is moved onto the old content view, which keeps
                // it once the view is reparented into the menu.
                TypedArray typedArray = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
                int mBackground = typedArray.getResourceId(0, 0);
                typedArray.recycle();
                // The decor view's first child is swapped for the menu, and that child becomes the
                // menu's content.
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                View view = viewGroup.getChildAt(0);
                view.setBackgroundResource(mBackground);
                viewGroup.removeView(view);
                viewGroup.addView(slidingMenu);
                slidingMenu.setContent(view);

                boolean openMenu = false;
                boolean openSecondaryMenu = false;

                // A saved bundle restores the open states under the same keys saveState writes.
                // Without one, both menus stay closed.
                if (bundle != null) {
                    openMenu = bundle.getBoolean("SlidingActivityHelper.open");
                    openSecondaryMenu = bundle.getBoolean("SlidingActivityHelper.secondary");
                }

                // Opening is posted to this thread's looper instead of run inline, after the menu
                // has been added to the decor.
                Handler handler = new Handler();
                handler.post(new SlidingMenuRunnable(this, openMenu, openSecondaryMenu));
            }
        } else {
            CompatHelper.throwIllegalState("Both setBehindContentView must be called "
                    + "in onCreate in addition to setContentView.");
        }
    }

    public void saveState(Bundle outState) {
        int var = ((SlidingMenu) content).viewAbove.curItem;
        // curItem 2 sets both flags, 0 sets only open, and 1 sets neither.
        outState.putBoolean("SlidingActivityHelper.open", var == 0 || var == 2);
        outState.putBoolean("SlidingActivityHelper.secondary", ((SlidingMenu) content).viewAbove.curItem == 2);
    }

    @Override
    public String toString() {
        // Only mode 0 replaces Object's default text.
        switch (mode) {
            case 0:
                return "";
            default:
                return super.toString();
        }
    }

    /** Moves eligible ready calls to the running queue and executes them. */
    public void promoteCalls() {
        byte[] bytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;

        ArrayList executableCalls = new ArrayList();
        synchronized (this) {
            // Ready calls are taken in queue order, under the lock. A call whose host already has
            // 5 running stays queued, and the scan stops once 64 calls are running. Chosen calls
            // move to the running queue with their host count raised.
            for (Iterator<AsyncCall> i = ((ArrayDeque) content).iterator(); i.hasNext(); ) {
                AsyncCall call = i.next();

                if (((ArrayDeque) counts).size() >= 64) break; // Max capacity.
                if (call.callsPerHost.get() >= 5) continue; // Host max capacity.

                i.remove();
                call.callsPerHost.incrementAndGet();
                executableCalls.add(call);
                ((ArrayDeque) counts).add(call);
            }
            runningCount();
        }

        // Execution happens after the lock is released. A call queued on the pool is not finished
        // here.
        for (int i = 0, size = executableCalls.size(); i < size; i++) {
            AsyncCall call = (AsyncCall) executableCalls.get(i);
            ExecutorService executorService = getExecutor();
            okhttp3.Call cancelableAnimator = call.call;
            PaletteDispatcher dispatcher = call.dispatcher;
            byte[] bytes2 = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
            try {
                try {
                    ((ThreadPoolExecutor) executorService).execute(call);
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException ioException = new InterruptedIOException("executor rejected");
                    ioException.initCause(e);
                    cancelableAnimator.cancel();
                    call.responseCallback.onFailure(ioException);
                }
            } catch (Throwable e) {
                // Any other throwable also frees the slot and is then rethrown.
                dispatcher.finished(call);
                throw e;
            }
            dispatcher.finished(call);
        }
    }

    /**
     * Menu role: only the activity is stored.
     */
    public PaletteDispatcher(Activity activity) {
        this.mode = 9;
        this.buffer = activity;
    }

    public synchronized int runningCount() {
        // Locked, so the two queue sizes are read together.
        return ((ArrayDeque) counts).size() + ((ArrayDeque) colors).size();
    }

    /**
     * Themed-icon role: writes the switch through the content resolver to the URI that ColorRecord
     * gives for icon_themed_preview. Only when exactly one row updates is the value cached in
     * preferences and true returned. Otherwise preferences stay unchanged.
     */
    public boolean setThemedIconPreview(boolean enable) {
        ContentValues override = new ContentValues();
        override.put("boolean_value", enable);

        // Apply the override
        if (((ContentResolver) content).update(((ColorRecord) counts).uriFor("icon_themed_preview"),
                override, null, null) == 1) {
            // Cache the result
                ((SharedPreferences) ((CustomizationPreferences) colors).preferences)
                        .edit().putBoolean("themepicker_themed_icon_enabled_preview", enable)
                        .apply();
                return true;
        }
        return false;
    }

    public PaletteDispatcher(int mode) {
        this.mode = mode;
        switch (mode) {
            // Call-queue role: content is the ready queue, counts the running queue, and colors
            // the third queue counted by runningCount.
            case 6:
                content = new ArrayDeque<>();
                counts = new ArrayDeque<>();
                colors = new ArrayDeque<>();
                return;
            default:
                {
                    // Resource-tracking role. The map and reference queue are assigned before the
                    // background runnable starts, so it sees them even though the constructor has
                    // not returned.
                    Executor executor = Executors.newSingleThreadExecutor(new BackgroundThreadFactory());
                    content = new HashMap<>();
                    counts = new ReferenceQueue<>();
                    buffer = executor;
                    executor.execute(new DispatchRunnable2(this, 1));
                    return;
                }
        }
    }

    public PaletteDispatcher(ArrayList items, ModelUpdater updater, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool factory, ContentResolver resolver) {
        this.mode = 1;
        this.buffer = updater;
        this.content = factory;
        this.counts = resolver;
        this.colors = items;
    }

    /**
     * Corner role: top-left, top-right and bottom-left all share corner, and only bottom-right can
     * differ. For example, defaults 9 makes all four corners corner, and defaults 4 uses
     * bottomRight.
     */
    public PaletteDispatcher(IntPair corner, IntPair bottomRight, int defaults) {
        this.mode = 0;
        // Bit 8 set means the bottom-right corner takes the default value
        IntPair lastCorner = (defaults & 8) != 0 ? corner : bottomRight;
        this.buffer = corner;
        this.content = corner;
        this.counts = corner;
        this.colors = lastCorner;
    }

    public PaletteDispatcher(WallpaperPreferences source, CustomizationPreferences tracker) {
        this.mode = 11;
        this.colors = Optional.empty();
        this.buffer = source;
        this.content = tracker;
    }

    /**
     * colors caches WeekDay.values(), so accepts can index it by weekday number.
     */
    public PaletteDispatcher(AbstractCalendar calculator, EnumMap enumMap, DayKeyPair keyPair) {
        this.mode = 4;
        this.colors = WeekDay.values();
        this.buffer = calculator;
        this.content = enumMap;
        this.counts = keyPair;
    }

    /**
     * Themed-icon role: content is the resolver, counts maps keys to URIs, and colors holds the
     * preferences used to cache the switch.
     */
    public PaletteDispatcher(ContentResolver contentResolver, ColorRecord colorRecord, CustomizationPreferences tracker) {
        this.mode = 10;
        this.buffer = Executors.newSingleThreadExecutor();
        this.content = contentResolver;
        this.counts = colorRecord;
        this.colors = tracker;
    }

    /**
     * Dialog role: buffer becomes the title view, content the message view and counts the empty
     * view.
     */
    public PaletteDispatcher(MaterialDialogBuilder builder) {
        this.mode = 7;
        this.colors = builder;
        Launcher launcher = builder.launcher;
        builder.dialog = new AlertDialog.Builder(launcher).create();
        builder.dialog.show();
        // These flags are cleared after show, letting the window take focus and input-method focus
        // so the visible soft-input mode below can open the keyboard.
        builder.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        builder.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = builder.dialog.getWindow();
        View view = LayoutInflater.from(launcher).inflate(R.layout.layout_materialdialog, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setBackgroundDrawableResource(R.drawable.material_dialog_window);
        window.setContentView(view);
        builder.dialog.setCancelable(true);
        new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, PixelFormat.TRANSLUCENT);
        TextView titleView = (TextView) window.findViewById(R.id.title);
        this.buffer = titleView;
        TextView messageView = (TextView) window.findViewById(R.id.message);
        this.content = messageView;
        LinearLayout buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);
        this.counts = window.findViewById(R.id.empty_view);
        int titleRes = builder.titleRes;
        if (titleRes != 0) {
            titleView.setText(titleRes);
        }
        if (builder.titleRes == 0) {
            // Gone, so a dialog without a title takes no space for it.
            titleView.setVisibility(View.GONE);
        }
        int messageRes = builder.messageRes;
        if (messageRes != 0) {
            messageView.setText(messageRes);
        }
        Button firstButton = builder.firstButton;
        if (firstButton != null) {
            buttonLayout.addView(firstButton);
        }
        // The second button is added only when layout params exist for it. Following a first
        // button, it gets a 12dp left and 9dp bottom margin and goes at index 1, after that
        // button.
        if (builder.buttonParams != null && builder.secondButton != null) {
            if (buttonLayout.getChildCount() > 0) {
                builder.buttonParams.setMargins(builder.dpToPx(12.0F), 0, 0, builder.dpToPx(9.0F));
                builder.secondButton.setLayoutParams(builder.buttonParams);
                buttonLayout.addView(builder.secondButton, 1);
            } else {
                builder.secondButton.setLayoutParams(builder.buttonParams);
                buttonLayout.addView(builder.secondButton);
            }
        }
        // With no buttons, the button row is hidden.
        if (builder.secondButton == null && builder.firstButton == null) {
            buttonLayout.setVisibility(View.GONE);
        }
        builder.dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /**
     * Folder-routing role: buffer is the component set, content the folder lists, counts the
     * collected views, and colors the item-to-view map.
     */
    public PaletteDispatcher(HashSet componentNames, HashMap folderItems, ArrayList views, HashMap itemViews) {
        this.mode = 12;
        this.buffer = componentNames;
        this.content = folderItems;
        this.counts = views;
        this.colors = itemViews;
    }
}
