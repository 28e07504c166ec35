package com.sp.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;

import com.gardera.launcher.DragSourceLib;
import com.gardera.launcher.DropTargetLib;
import com.sp.launcher.setting.data.SettingsHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.AppInfo;
import unnamed.AppNameComparator;

/**
 * The app drawer's pages: every launchable app, as a PagedViewIcon (the launcher starts it on a tap,
 * a long press picks it up for the home's pages),
 * in pages of gridColumns x gridRows, in the order of the sort setting "pref_apps_sort_new_second"
 * (0 A-Z, 1 most used, 2 install date, newest first, 3 custom), grid size, labels and slide
 * orientation as the drawer settings ask.
 */
public class AppsCustomizePagedView extends PagedViewWithDraggableItems implements View.OnClickListener,
        View.OnKeyListener, DragSourceLib {
    /** How many apps a background load handles at once. */
    public static int batchSize = 6;
    /** The drawer style (slide orientation) a new device profile starts with: 0 horizontal. */
    public static int defaultMode = 0;
    /** The sort mode the drawer shows, read from the setting by {@link #loadSettings}. */
    public static int sortMode = 0;

    /** The apps shown, in drawer order. */
    public final ArrayList<AppInfo> apps = new ArrayList<>();
    /** Every app of the drawer: apps, then extraApps. */
    public final ArrayList<AppInfo> allApps = new ArrayList<>();
    /** Entries that always come after the apps (the launcher's own actions). */
    public final ArrayList<AppInfo> extraApps = new ArrayList<>();
    public ArrayList groups = new ArrayList();
    public final ArrayList<AppInfo> sortedApps = new ArrayList<>();
    public boolean contentHidden;
    public boolean groupsLoaded;
    public boolean rtlLayout;
    public int gridColumns = 4;
    public int gridRows = 5;
    /** The drawer tab shown: "APPS", or "NEWWIDGETS" (icons there can't be picked up). */
    public String currentTab = "APPS";
    /** The apps a drawer grid page shows before its list (AppsGridAdapter2's first items). */
    public final ArrayList listState = new ArrayList();
    /** Set when the shown icons must be bound again at the next animated update of the grid. */
    public boolean pendingIconRefresh;
    /** Edge flags on the grid's first column only (else on the first and last columns). */
    public boolean firstColumnOnly;
    private final DrawerSettings settings = new DrawerSettings();

    /** The drawer settings this view was built with. */
    public static class DrawerSettings {
        public int sortMode;
        public int slideOrientation;
        /** "pref_drawer_display_label_as_two_lines": labels of up to two lines. */
        public boolean labelTwoLines;
        /** "pref_drawer_icon_label_color": the labels' color (white by default). */
        public int labelColor = -1;
    }

    public AppsCustomizePagedView(Context context) {
        this(context, null);
    }

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppsCustomizePagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rtlLayout = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public DrawerSettings getSettings() {
        return settings;
    }

    /**
     * Reads the drawer settings from the preferences: sort mode, slide orientation and grid size
     * (the keys LauncherUtils.getDrawerGridColumnCount/RowCount read; unset keeps 4 x 5).
     */
    public void loadSettings() {
        Context context = getContext();
        settings.sortMode = SettingsHelper.getDrawerSortMode(context);
        settings.slideOrientation = SettingsHelper.getDrawerSlideOrientation(context);
        // A vertical slide orientation (LauncherUtils.isDrawerVertical) moves the pages up and down.
        verticalLayout = unnamed.LauncherUtils.isDrawerVertical(context);
        sortMode = settings.sortMode;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int columns = prefs.getInt("pref_drawer_grid_cloumn_size", 0);
        int rows = prefs.getInt("pref_drawer_grid_row_size", 0);
        gridColumns = columns > 0 ? columns : 4;
        gridRows = rows > 0 ? rows : 5;
        settings.labelTwoLines = prefs.getBoolean("pref_drawer_display_label_as_two_lines", false);
        settings.labelColor = prefs.getInt("pref_drawer_icon_label_color", -1);
    }

    /**
     * The order of the drawer for the current sort mode: install date (mode 2) puts the newest
     * install first; the other modes order by title as {@link AppNameComparator} does (pinyin for
     * names not starting with a Latin letter, ties by component).
     */
    public static Comparator getAppComparator() {
        if (sortMode == 2) {
            return new unnamed.SortComparator(12);
        }
        final Comparator byName = new AppNameComparator(Collator.getInstance(), 2);
        if (sortMode == 1 && unnamed.FavoriteStore.instance != null) {
            // Most used first: the launch counts the launcher keeps (FavoriteStore), least used
            // first in that list; apps never launched follow, A-Z.
            final ArrayList byCount = unnamed.FavoriteStore.instance.getFavoritesByCount();
            return (a, b) -> {
                int rankA = byCount.indexOf(((AppInfo) a).componentName.flattenToString());
                int rankB = byCount.indexOf(((AppInfo) b).componentName.flattenToString());
                return rankA != rankB ? rankB - rankA : byName.compare(a, b);
            };
        }
        return byName;
    }

    /** The custom order (mode 3) keeps the order the apps were given in. */
    public static void applyCustomOrder(Context context, ArrayList apps) {
    }

    /** The drawer's apps were gathered again: in the custom order (mode 3) they take it again. */
    public static void updateApps(Context context, ArrayList apps) {
        if (sortMode == 3) applyCustomOrder(context, apps);
    }

    public static void sortExtraApps(Context context, ArrayList extraApps) {
        Collections.sort(extraApps, getAppComparator());
    }

    /** Takes every launchable app, sorts it as the settings ask and shows it. */
    public void setApps(ArrayList list) {
        loadSettings();
        synchronized (apps) {
            apps.clear();
            for (Object o : list) {
                if (o instanceof AppInfo) apps.add((AppInfo) o);
            }
            if (settings.sortMode == 3) {
                applyCustomOrder(launcher, apps);
            } else {
                Collections.sort(apps, getAppComparator());
            }
            sortExtraApps(getContext(), extraApps);
            allApps.clear();
            allApps.addAll(apps);
            allApps.addAll(extraApps);
            sortedApps.clear();
            sortedApps.addAll(allApps);
        }
        syncApps();
    }

    /** Makes the pages again from allApps. */
    public void syncApps() {
        beginUpdate();
        removeAllViews();
        if (settings.slideOrientation == 2) {
            addCategoryPage(allApps);
        } else {
            addPages(allApps, "APPS");
        }
        // Each drawer group built (AppsLoaderTask) follows in pages of its own, named by its title.
        for (Object group : new ArrayList(groups)) {
            addPages(((unnamed.GroupInfo) group).items, groupName(((unnamed.GroupInfo) group).title));
        }
        if (getChildCount() > 0) setCurrentPage(Math.min(getCurrentPage(), getChildCount() - 1));
        requestLayout();
    }

    /**
     * The name the user gave group id (the groups setting holds "id;name;status;keepApps;" per
     * group; AppsLoaderTask keeps the id as the group's title), or id when it has none.
     */
    private String groupName(String id) {
        String[] fields = unnamed.LauncherUtils.getDrawerGroups(getContext()).split(";");
        for (int i = 0; i + 1 < fields.length; i += 4) {
            if (fields[i].equals(id)) return fields[i + 1];
        }
        return id;
    }

    /**
     * "Vertical with category": one list of every app in rows of the drawer's columns, a section
     * for each first letter of the names (pinyin for other scripts), the letter beside its first
     * row and pinned at the top (AppCategoryAdapter, PinnedHeaderListView).
     */
    private void addCategoryPage(ArrayList apps) {
        com.sp.launcher.list.PinnedHeaderListView list = new com.sp.launcher.list.PinnedHeaderListView(getContext());
        unnamed.AppCategoryAdapter adapter = new unnamed.AppCategoryAdapter();
        adapter.launcher = launcher;
        adapter.pagedView = this;
        adapter.container = list;
        adapter.gridProfile = (unnamed.DeviceProfile) unnamed.LauncherAppState.getInstance(getContext()).profile.target;
        // The drawer adapters' column count: the drawer's grid size setting.
        adapter.gridProfile.appsCustomizeColumns = gridColumns;
        adapter.cellHeight = adapter.gridProfile.cellHeight;
        adapter.sectionKeys = new ArrayList();
        adapter.groups = new ArrayList();
        adapter.sectionStarts = new ArrayList();
        adapter.sectionIndexer = adapter;
        adapter.showSectionHeaders = true;
        unnamed.SectionLabelResolver letters = new unnamed.SectionLabelResolver();
        for (Object app : apps) {
            adapter.addItem(letters.resolveLabel(AppNameComparator.getSortLabel((AppInfo) app)), (AppInfo) app);
        }
        adapter.sectionLabels = (String[]) adapter.sectionKeys.toArray(new String[0]);
        adapter.sectionPositions = (Integer[]) adapter.sectionStarts.toArray(new Integer[0]);
        list.setAdapter(adapter);
        list.setContentDescription("APPS");
        addView(list);
    }

    /** Adds the pages showing apps, each named title. */
    private void addPages(ArrayList apps, String title) {
        int perPage = Math.max(1, gridColumns * gridRows);
        GridLayout page = null;
        for (int i = 0; i < apps.size(); i++) {
            if (i % perPage == 0) {
                page = new GridLayout(getContext());
                page.setColumnCount(gridColumns);
                page.setContentDescription(title);
                addView(page);
            }
            PagedViewIcon icon = (PagedViewIcon) LayoutInflater.from(getContext())
                    .inflate(R.layout.apps_customize_application, page, false);
            icon.applyFromAppInfo((AppInfo) apps.get(i), this);
            icon.setMaxLines(settings.labelTwoLines ? 2 : 1);
            icon.setTextColor(settings.labelColor);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            page.addView(icon, lp);
        }
    }

    public void syncGroups() {
        syncApps();
    }

    public void beginUpdate() {
    }

    /** Shows the apps again in the current settings' order. */
    public void refresh() {
        setApps(new ArrayList<>(apps));
    }

    /** Every icon shown, page by page. */
    public ArrayList<View> getAppIcons() {
        ArrayList<View> icons = new ArrayList<>();
        for (int p = 0; p < getChildCount(); p++) {
            if (!(getChildAt(p) instanceof GridLayout)) continue;
            GridLayout page = (GridLayout) getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) icons.add(page.getChildAt(i));
        }
        return icons;
    }

    /** Shows app on icon (a drawer grid's cell at position) with the drawer's label settings. */
    public void bindAppIcon(PagedViewIcon icon, AppInfo app, int position) {
        icon.applyFromAppInfo(app, this);
        icon.setMaxLines(settings.labelTwoLines ? 2 : 1);
        icon.setTextColor(settings.labelColor);
    }

    /** A tap on an icon: the launcher starts its app. */
    @Override
    public void onClick(View v) {
        if (launcher != null) launcher.onClick(v);
    }

    /** A long-pressed app is picked up (PagedViewWithDraggableItems.onLongClick): the drawer closes, the drop is the home's. */
    @Override
    public boolean consumeLongPress(View v) {
        if (!super.consumeLongPress(v) || !(v.getTag() instanceof AppInfo)) return false;
        launcher.hideAppsView();
        return launcher.workspace.beginDragShared(v, this, null);
    }

    /** A vertical drawer (its category list too) scrolls on a vertical move, which picks no app up. */
    @Override
    public void cancelLongPressIfMoved(MotionEvent ev) {
        if (!verticalLayout) super.cancelLongPressIfMoved(ev);
    }

    /** The drawer keeps its icon, wherever the app was dropped. */
    @Override
    public void onDropCompleted(View target, DropTargetLib.DragObjectLib d, boolean isFlingToDelete, boolean success) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
