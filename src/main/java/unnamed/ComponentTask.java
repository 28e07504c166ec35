/*
 * Bundles many small callbacks into one class. Each instance carries a kind and a target, and each
 * interface method either switches on kind or assumes a single kind, then casts target to the type
 * that kind expects. The constructors fix some pairings: kind 5 wraps a stream in a
 * RecyclableBufferedInputStream, kind 13 nests a descriptor inside a kind-12 instance, kind 27
 * owns a thread pool and kind 16 a LinkedHashSet. Methods without a switch, such as writeToFile,
 * updateTitle, tryAcquire and releaseToken, cast target outright, so they throw ClassCastException
 * on an instance of another kind. tryAcquire and releaseToken synchronize on this instance to pass
 * a single holder slot between GLRenderThread tokens.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Log;
import android.widget.OverScroller;

import com.android.wallpaper.widget.SeparatedTabLayout;
import com.solririo.preferencelib.preferences.SwitchCompatMDPreference;
import com.iconlib.edit.studio.bean.Blur;
import com.iconlib.edit.studio.bean.Logo;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.select.activities.SelectAppsActivity;
import com.material.widget.Switch;
import com.sp.slidingmenu.lib.SidebarLayoutCustom;
import com.sp.slidingmenu.lib.SlidingMenu;
import com.gardera.launcher.model.data.ItemInfo;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.request.RequestOptions;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ComponentTask implements Dispatcher, OptionsLoadedCallback, DataLoader, ValueSource, FileSink, SliderValueListener {

    /**
     * Chooses the behaviour of the switch-based methods; callers must pair it with a target of the
     * matching type.
     */
    public final int kind;

    public final Object target;

    /**
     * Kind 16 gets an empty LinkedHashSet; every other kind gets an LruCache with a size limit of
     * 500.
     */
    public ComponentTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16: {
                this.target = new LinkedHashSet();
                break;
            }
            default: {
                this.target = new LruCache(500L);
            }
        }
    }

    public ComponentTask(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private void noop() {
    }

    @Override
    public void load() {
        // Only kind 5 does any work, calling release() on the buffered stream; every other kind
        // returns with no effect.
        switch (this.kind) {
            case 5: {
                ((RecyclableBufferedInputStream) this.target).release();
            }
        }
    }

    public boolean matchesComponent(FolderInfo2 folderInfo, ItemInfo info, ComponentName componentName) {
        // Matches on the stored ComponentName alone; folderInfo and info are not read.
        return componentName.equals((ComponentName) this.target);
    }

    public RequestOptions build() {
        // A null target produces fresh RequestOptions on each call.
        RequestOptions builder = (RequestOptions) this.target;
        if (builder != null) {
            return builder;
        }
        return new RequestOptions();
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 5: {
                RecyclableBufferedInputStream buffer = (RecyclableBufferedInputStream) this.target;
                try {
                    // reset() rewinds to the mark set in the kind-5 constructor, so the stream can
                    // be read again from its start. The IOException is rethrown unchecked through
                    // sneakyThrow.
                    buffer.reset();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                return buffer;
            }
        }

        // Every kind other than 5 treats target as a nested ComponentTask that holds a
        // ParcelFileDescriptor, which is the layout the kind-13 constructor builds.
        return this.rewindDescriptor();
    }

    @Override
    public void run() {
        // Kind 17 moves to the UI thread only while the host still has an activity; kind 21 posts
        // after 500 ms; kind 28 posts to an installed-themes view; any other kind casts target to
        // an online-themes view.
        switch (this.kind) {
            case 17: {
                Activity activity = ((FragmentHost) this.target).getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new LoadTask(this, 0));
                }

                return;
            }
            case 21: {
                ((SidebarLayoutCustom) this.target).postDelayed(new DispatchRunnable(this, 13), 500L);
                return;
            }
            case 28: {
                ((ThemeInstalledView) this.target).post(new DispatchRunnable(this, 16));
                return;
            }
        }

        ((ThemeOnlineView) this.target).post(new DispatchRunnable(this, 17));
    }

    public synchronized void removeItem(Route route) {
        // route.getClass() throws NullPointerException on a null route before the set is touched;
        // synchronized, like the other locked methods on this instance.
        route.getClass();
        ((LinkedHashSet) this.target).remove(route);
    }

    public void onCheckedChanged(Switch view, boolean checked) {
        ((SwitchCompatMDPreference) this.target).setChecked(checked);
    }

    @Override
    public void onOptionsLoaded(List list) {
        list.size();
        // Regroups the loaded items by title, keeping titles in first-seen order. It then picks
        // the first active item, refreshes the adapter, builds tabs only if none exist, and
        // returns to page 0.
        TabData tabData = (TabData) this.target;
        ArrayList titles = tabData.titles;
        titles.clear();
        HashMap groups = tabData.groups;
        groups.clear();
        // a header item is attached to the group of the item that follows it
        IconColorItem pendingHeader = null;
        for (int index = 0; index < list.size(); index++) {
            IconColorItem item = (IconColorItem) list.get(index);
            if (item instanceof HeaderItem) {
                pendingHeader = item;
            } else {
                String title = item.mTitle;
                ArrayList group = (ArrayList) groups.get(title);
                // A new title starts a group and records the title once, so titles has no
                // duplicates and keeps its order; e.g. items titled A, B, A give titles [A, B],
                // with two items in A's group and one in B's.
                if (group == null) {
                    group = new ArrayList();
                    titles.add(title);
                    groups.put(title, group);
                }

                // A header goes only to the next non-header item. A header at the end of the list
                // is dropped, and of two headers in a row only the second is kept.
                if (pendingHeader != null) {
                    group.add(pendingHeader);
                    pendingHeader = null;
                }

                group.add(item);
            }
        }

        groups.size();
        // Scans the original list, headers included, and stops at the first item active for
        // currentKey; if none matches, selected keeps its previous value.
        for (IconColorItem item : (List<IconColorItem>) list) {
            if (item.isActive(tabData.currentKey)) {
                tabData.selected = item;
                break;
            }
        }

        tabData.adapter.notifyDataSetChanged();
        // Tabs are added only when the layout has none, so a reload with new titles keeps the
        // existing tabs.
        if (tabData.tabLayout.getTabCount() == 0) {
            for (int index = 0; index < titles.size(); index++) {
                SeparatedTabLayout tabLayout = tabData.tabLayout;
                tabLayout.addTab(tabLayout.newTab().setText((CharSequence) titles.get(index)), index);
            }
        }

        // Passing false changes the page without a smooth scroll.
        tabData.viewPager.setCurrentItem(0, false);
    }

    @Override
    public boolean writeToFile(Object data, File file, Options options) {
        InputStream input = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // Borrows a 65536-byte buffer from the pool; the finally block puts it back after both
        // success and failure.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            int read;
            // Copies until read returns -1; only output is closed here, and input is left for the
            // caller.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Closing inside try means a failed close counts as failure; the second close in
            // finally then has no further effect, and any exception it throws is ignored.
            output.close();
            success = true;
        } catch (IOException e) {
            // Any IOException leaves success false.
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public void applySliderValue(String option, float value) {
        switch (this.kind) {
            case 7: {
                BlurEditFragment blurEditFragment = (BlurEditFragment) this.target;
                option.getClass();
                // Slider values are shifted to centre on zero: offsets subtract 50 and angle
                // subtracts 180, so a slider value of 230 sets angle 50. Scale divides by 100 with
                // a floor of 0.1, e.g. 5 gives 0.05, which becomes 0.1.
                switch (option) {
                    case "vertical_dist": {
                        blurEditFragment.getBlur().setOffsetY(value - 50f);
                        break;
                    }
                    case "angle": {
                        blurEditFragment.getBlur().setAngle(value - 180f);
                        break;
                    }
                    case "scale": {
                        Blur blur = blurEditFragment.getBlur();
                        float size = value / 100f;
                        blur.setSize(size < 0.1f ? 0.1f : size);
                        break;
                    }
                    case "horizon_dist": {
                        blurEditFragment.getBlur().setOffsetX(value - 50f);
                        break;
                    }
                    default: {
                        break;
                    }
                }

                return;
            }
            case 8: {
                IconPackFragment iconPackFragment = (IconPackFragment) this.target;
                option.getClass();
                // Switches on the string's hash and then confirms with equals. Offsets here are
                // also divided by 100, so slider 75 gives an offset of (75 − 50) / 100 = 0.25.
                switch (option.hashCode()) {
                    case -1112434481: {
                        if (option.equals("vertical_dist")) {
                            iconPackFragment.getLogo().getOffset().setDy((value - 50f) / 100f);
                        }
                        break;
                    }
                    case 92960979: {
                        if (option.equals("angle")) {
                            iconPackFragment.getLogo().setRotation(value - 180f);
                        }
                        break;
                    }
                    case 109250890: {
                        if (option.equals("scale")) {
                            Logo logo = iconPackFragment.getLogo();
                            float size = value / 100f;
                            logo.setSize(size < 0.1f ? 0.1f : size);
                        }
                        break;
                    }
                    case 1583385488: {
                        option.equals("threshold_max");
                        break;
                    }
                    case 1583385726: {
                        option.equals("threshold_min");
                        break;
                    }
                    case 2052883914: {
                        if (option.equals("horizon_dist")) {
                            iconPackFragment.getLogo().getOffset().setDx((value - 50f) / 100f);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }

                iconPackFragment.getLogo().toString();
                return;
            }
            case 9: {
                LongShadowFragment longShadowFragment = (LongShadowFragment) this.target;
                option.getClass();
                // Opacity and radius are passed through unchanged; angle subtracts 180, as in the
                // blur case.
                switch (option.hashCode()) {
                    case -1267206133: {
                        if (option.equals("opacity")) {
                            longShadowFragment.getShadow().setOpacity(value);
                        }

                        return;
                    }
                    case -938578798: {
                        if (option.equals("radius")) {
                            longShadowFragment.getShadow().setRadius(value);
                        }

                        return;
                    }
                    case 92960979: {
                        if (option.equals("angle")) {
                            longShadowFragment.getShadow().setAngle(value - 180f);
                        }

                        return;
                    }
                    default: {
                        break;
                    }
                }

                return;
            }
            case 20: {
                ShadowFragment shadowFragment = (ShadowFragment) this.target;
                option.getClass();
                // Offsets are measured from 16, reversed and scaled: slider 16 gives 0 and 26
                // gives (16 − 26) / 100 = −0.1. Radius has a floor of 1.
                switch (option) {
                    case "opacity": {
                        shadowFragment.getShadow().setOpacity(value);
                        return;
                    }
                    case "vertical_dist": {
                        shadowFragment.getShadow().setOffsetY((16f - value) / 100f);
                        return;
                    }
                    case "radius": {
                        shadowFragment.getShadow().setRadius(value < 1f ? 1f : value);
                        return;
                    }
                    case "horizon_dist": {
                        shadowFragment.getShadow().setOffsetX((16f - value) / 100f);
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
        }

        // Every kind not handled above is treated as a stroke editor. Width is the slider value
        // divided by 100, e.g. 250 gives 2.5, and opacity is passed through unchanged.
        StrokeEditorFragment strokeEditorFragment = (StrokeEditorFragment) this.target;
        option.getClass();
        if (option.equals("width")) {
            strokeEditorFragment.getStroke().setWidth(value / 100f);
        }
        else if (option.equals("opacity")) {
            strokeEditorFragment.getStroke().getFill().setOpacity(value);
        }
    }

    /** The app list's selection changed (SelectAppClickListener): the title's count is shown again. */
    public void notifyChanged() {
        updateTitle();
    }

    public void updateTitle() {
        SelectAppsActivity activity = (SelectAppsActivity) this.target;
        // Requires both a loaded static app list and a non-empty title. The title then shows the
        // selected count over the total, e.g. title + " (3/10)".
        if (SelectAppsActivity.apps != null && !TextUtils.isEmpty(activity.title)) {
            int selectedCount = 0;
            for (int index = 0; index < SelectAppsActivity.apps.size(); ++index) {
                if (((AppEntry) SelectAppsActivity.apps.get(index)).selected) {
                    ++selectedCount;
                }
            }

            activity.titleView.setText(activity.title + " (" + selectedCount + "/" + SelectAppsActivity.apps.size() + ")");
        }
    }

    public void postDelayedHide() {
        SlidingMenu slidingMenu = (SlidingMenu) this.target;
        // Removes any pending hide and posts it again 200 ms out, so repeated calls keep pushing
        // the hide later. The handler is created on first use and binds to the calling thread's
        // looper.
        Runnable hideRunnable = slidingMenu.hideRunnable;
        if (slidingMenu.handler == null) {
            slidingMenu.handler = new Handler();
        }

        int mode = SlidingMenu.mode;
        slidingMenu.handler.removeCallbacks(hideRunnable);
        slidingMenu.handler.postDelayed(hideRunnable, 200L);
    }

    public ParcelFileDescriptor rewindDescriptor() {
        // target is the nested kind-12 ComponentTask built by the descriptor constructor. Seeking
        // to offset 0 lets the same descriptor be read again from its start; an ErrnoException is
        // wrapped in IOException and thrown unchecked.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) ((ComponentTask) this.target).target;
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
            return descriptor;
        }
        catch (ErrnoException e) {
            throw sneakyThrow(new IOException(e));
        }
    }

    /**
     * Marks the token released, frees the slot only if this token holds it, and wakes all waiters.
     * Releasing a token that does not hold the slot leaves the current holder in place.
     */
    public synchronized void releaseToken(GLRenderThread token) {
        token.released = true;
        GLRenderThread current = (GLRenderThread) this.target;
        if (current.holder == token) {
            current.holder = null;
        }

        this.notifyAll();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("IconPackSectionCtrl", "Error loading options", e);
    }

    /**
     * Succeeds when the slot is free or already held by the same token. Another holder makes it
     * return false at once without waiting; on success waiters are woken.
     */
    public synchronized boolean tryAcquire(GLRenderThread token) {
        GLRenderThread current = (GLRenderThread) this.target;
        GLRenderThread holder = current.holder;
        if (holder != token && holder != null) {
            return false;
        }

        current.holder = token;
        this.notifyAll();
        return true;
    }

    public String toString() {
        switch (this.kind) {
            // Kinds 14 and 25 append the fragment to the default Object.toString().
            case 14: {
                return super.toString() + "{fragment=" + ((Fragment) this.target) + "}";
            }
            case 25: {
                return super.toString() + "{fragment=" + ((Fragment) this.target) + "}";
            }
        }

        return super.toString();
    }

    /**
     * Kind 5 wraps the stream with the pool and marks 5 × 1048576 = 5,242,880 bytes, which is how
     * far getValue() can rewind.
     */
    public ComponentTask(InputStream stream, ArrayPool arrayPool) {
        super();
        this.kind = 5;
        this.target = new RecyclableBufferedInputStream(stream, arrayPool);
        ((RecyclableBufferedInputStream) this.target).mark(5 * 1048576);
    }

    public ComponentTask(Context context) {
        super();
        this.kind = 4;
        this.target = new OverScroller(context);
    }

    public ComponentTask(ParcelFileDescriptor descriptor) {
        super();
        this.kind = 13;
        // Kind 13 nests the descriptor in a kind-12 instance; rewindDescriptor reads it back
        // through that extra level.
        this.target = new ComponentTask(descriptor, 12);
    }

    public ComponentTask(ThreadFactoryHolder threadFactory) {
        super();
        this.kind = 27;
        // Core size 0, an unbounded maximum and a SynchronousQueue: each task goes to an idle
        // thread or to a new one, and threads idle for 60 seconds exit.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), threadFactory);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
