/*
 * Shows one app-drawer page as a scrolling grid of app icons and rebuilds that grid's adapter each
 * time a drag finishes. onDragFinished picks the apps from the page title, builds a
 * DrawerGridAdapter sized from the current DeviceProfile and attaches it to gridView, then turns
 * on either a hardware layer or child drawing caches. clearLayout undoes that choice and empties
 * the grid, and runs first in each rebuild. Touch dispatch swallows downward drags while
 * isScrolling is set, and a position change scrolls the grid and posts a delayed follow-up action.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.PagedViewIcon;
import com.sp.launcher.PagedViewWithDraggableItems;
import com.sp.launcher.widget.RulerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DrawerGridPage extends DraggablePageLayout {
    public DrawerGridAdapter cellAdapter;
    public DeviceProfile deviceProfile;
    public AppListView gridView;
    /**
     * While true, downward moves are consumed by dispatchTouchEvent instead of reaching the
     * children.
     */
    public boolean isScrolling;
    public Launcher launcher;
    /**
     * Y of the last ACTION_DOWN, the reference point for judging a move's direction.
     */
    public float downY;
    public RulerView ruler;
    public SectionLabelResolver scrollHelper;
    /** The icon the scroll listener highlights, and the range [highlightStart, highlightEnd) it
     * colours once highlightStart (-1: none) comes into view. */
    public PagedViewIcon selectedIcon;
    public int highlightStart = -1;
    public int highlightEnd;
    /** Set once defaultTextColor holds the labels' own color. */
    public boolean textColorSaved;

    public DrawerGridPage(Context context, PagedViewWithDraggableItems pagedView, String title) {
        super(context, pagedView, title);
    }

    @Override
    public final void clearKeyListeners() {
        // Detaches the key listener from each child of the shortcuts container; views inside
        // gridView are not touched here.
        ViewGroup shortcutsAndWidgets = getShortcutsAndWidgets();
        int count = shortcutsAndWidgets.getChildCount();
        for (int i = 0; i < count; i++) {
            shortcutsAndWidgets.getChildAt(i).setOnKeyListener(null);
        }
    }

    @Override
    public final void clearLayout() {
        // Undoes whichever rendering mode onDragFinished chose, using the same
        // isHardwareAccelerated test.
        if (gridView.isHardwareAccelerated()) {
            gridView.setLayerType(View.LAYER_TYPE_NONE, null);
        } else {
            setChildrenDrawnWithCacheEnabled(false);
        }
        // Drops the grid's children without requesting a layout, after the layer and cache have
        // been turned off; onDragFinished then sets a new adapter.
        this.gridView.removeAllViewsInLayout();
        setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public final void clearSelection() {
        super.clearSelection();
        for (int i = 0; i < this.gridView.getChildCount(); i++) {
            View view = this.gridView.getChildAt(i);
            // Only TextView children get the saved default color back; other child types keep
            // theirs.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(defaultTextColor);
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        float eventY = 0.0f;
        // Masking with 255 strips the pointer index; 0 is ACTION_DOWN and 2 is ACTION_MOVE. E.g.
        // down at y=200 then a move to y=230 gives 30 > 0, so while isScrolling the move returns
        // true without reaching super.
        switch (event.getAction() & 255) {
            case 0:
                this.downY = event.getY();
                break;
            case 2:
                if (this.isScrolling) {
                    eventY = event.getY();
                    if ((eventY - downY) > 0.0f) {
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final int getItemsPerPage() {
        return 1;
    }

    @Override
    public final void onDragFinished() {
        final Launcher launcher = this.launcher;
        // Nothing is rebuilt until a grid view has been assigned.
        if (gridView == null) {
            return;
        }
        clearLayout();
        final AppsCustomizePagedView pagedView = (AppsCustomizePagedView) this.pagedView;
        List appList = new ArrayList<>();
        List primaryApps = new ArrayList<>();
        String title = this.title;
        // Title "APPS", and any title matching no group, takes all apps plus the sorted appMap
        // list; a matching group takes only its own items and no sorted list.
        if (!TextUtils.equals(title, "APPS")) {
            final Iterator groupIterator = pagedView.groups.iterator();
            while (true) {
                if (!groupIterator.hasNext()) {
                    appList.addAll(pagedView.allApps);
                    primaryApps = getSortedAppList();
                    break;
                } else {
                    final GroupInfo group = (GroupInfo) groupIterator.next();
                    // The first group whose title equals the page title wins; later groups with
                    // the same title are ignored.
                    if (TextUtils.equals(title, group.title)) {
                        appList.addAll(group.items);
                        primaryApps.clear();
                        break;
                    }
                }
            }
        } else {
            appList.addAll(pagedView.allApps);
            primaryApps = getSortedAppList();
        }

        ArrayList secondaryApps = new ArrayList();
        // Sort setting 3 on the APPS page uses pagedView.sortedApps alone. Otherwise the sorted
        // list comes first, then appList: on APPS with 3 apps in appMap and 5 in allApps the
        // adapter gets 3 + 5 = 8 entries, while a group page gets just its items.
        if (LauncherUtils.getAppsSortNewSecond(launcher) == 3 && TextUtils.equals(title, "APPS")) {
            secondaryApps.addAll(pagedView.sortedApps);
        } else {
            secondaryApps.addAll(primaryApps);
            secondaryApps.addAll(appList);
        }

        AppListView gridView = this.gridView;
        DrawerGridAdapter adapter = new DrawerGridAdapter();
        adapter.folderIconCache = new HashMap();
        adapter.listView = null;
        adapter.secondaryItems = secondaryApps;
        // Every adapter field is assigned before updateItems runs with the paged view's listState.
        adapter.primaryItems = new ArrayList();
        adapter.launcher = launcher;
        adapter.pagedView = pagedView;
        adapter.parentGroup = gridView;
        adapter.compact = PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_drawer_display_label_as_two_lines", false);
        ControllerHost idp = LauncherAppState.getInstance(launcher).profile;
        DeviceProfile grid = adapter.grid = (DeviceProfile) idp.target;
        // Rows are 10% taller than the profile's cell, truncated to int, e.g. 90 px gives 99.
        adapter.cellHeight = (int) (grid.cellHeight * 1.1f);
        // Top padding is skipped only in landscape when the drawer text uses the small text size.
        adapter.skipTopPadding = grid.isLandscape && grid.drawerTextSize == grid.smallTextSize;
        this.cellAdapter = adapter;
        adapter.updateItems(false, pagedView.listState);
        this.gridView.setAdapter(cellAdapter);
        DrawerGridAdapter adapter2 = cellAdapter;
        // listView is assigned only after setAdapter, so it is still null while updateItems runs.
        adapter2.listView = gridView;
        // Hardware-accelerated grids get a hardware layer; otherwise the page and the grid's
        // children use drawing caches. clearLayout reverses whichever branch ran.
        if (adapter2.listView.isHardwareAccelerated()) {
            this.gridView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            return;
        }
        this.setChildrenDrawnWithCacheEnabled(true);
        this.setChildrenDrawingCacheEnabled(true);
    }

    @Override
    public final void onPositionChanged(int position) {
        // Scrolls so the item sits at offset 0, then after 500 ms runs DelayedAction2 with the
        // adapter's item at that position and the position itself.
        this.gridView.smoothScrollToPosition(position, 0);
        final Object tag = this.gridView.getAdapter().getItem(position);
        this.postDelayed(new DelayedAction2(this, tag, position), 500);
    }

    @Override
    public final void selectIcon(int index, int count) {
        // Moves the grid selection and records index and count in the inherited selection fields.
        gridView.setSelection(index);
        this.selectedIndex = index;
        this.selectedCount = count;
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        // Only nine-patch backgrounds supply padding; their top and bottom insets go to the grid,
        // with fixed 5 and 15 px left and right. A null gridView leaves padding unchanged.
        if (drawable instanceof NinePatchDrawable) {
            Rect rect = new Rect();
            drawable.getPadding(rect);
            View view = this.gridView;
            if (view != null) {
                view.setPadding(5, rect.top, 15, rect.bottom);
            }
        }
    }

    @Override
    public final void setChildrenDrawingCacheEnabled(boolean enabled) {
        int i = 0;
        // Covers only the children the grid currently holds; when enabling, each one builds its
        // cache at once with auto-scaling.
        int childCount = this.gridView.getChildCount();
        while (i < childCount) {
            View childAt = this.gridView.getChildAt(i);
            childAt.setDrawingCacheEnabled(enabled);
            if (enabled) {
                childAt.buildDrawingCache(true);
            }
            i++;
        }
    }

    @Override
    public final void setGridSize(int x, int y) {
        // The second argument is ignored, so the grid is always x by x.
        super.setGridSize(x, x);
    }

    @Override
    public ArrayList getSortedAppList() {
        final ArrayList appList = new ArrayList();
        // Copies each value of the shared LauncherModel.appMap into a new list, so sorting leaves
        // the map untouched; each value must be a DrawerAppInfo or the loop throws
        // ClassCastException.
        for (final DrawerAppInfo appInfo2 : (Collection<DrawerAppInfo>) LauncherModel.appMap.values()) {
            appList.add(appInfo2);
        }
        Collections.sort(appList, new SortComparator(1));
        return appList;
    }
}
