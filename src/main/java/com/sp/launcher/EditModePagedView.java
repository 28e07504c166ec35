/*
 * Shows the launcher's edit-mode strip. It is either a grid of entries that can be added to the
 * home screen (contentType 2) or a row of wallpaper tiles (contentType 3). setItems puts six
 * action entries in front of the given apps and recounts the pages. The first onMeasure after
 * items arrive chooses the grid size, records the content area and asks for the page holding
 * pendingPageIndex. syncPages then builds empty page layouts from the recorded size, and
 * syncPageItems fills one page at a time from items or wallpaperItems. onClick places folders or
 * shortcuts in a free cell of the workspace page nearest the screen centre, or starts a wallpaper
 * action. The page move hooks and updateLayerTypes switch drawing caches or hardware layers on and
 * off.
 */
package com.sp.launcher;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.Gravity;

import androidx.window.layout.FoldingFeature;

import com.android.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.gardera.launcher.DropTargetLib;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.LauncherUtils;
import unnamed.ViewHelper;
import unnamed.PreferenceChangeDispatcher;
import unnamed.DialogClickListener;
import unnamed.LauncherAppState;
import unnamed.DragObject;
import unnamed.FolderInfo2;
import unnamed.AppInfo;
import unnamed.DeviceProfile;
import unnamed.MiscHelpers;
import unnamed.WallpaperItem;
import unnamed.WallpaperData;
import unnamed.BindingErrors;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherUtils2;
import unnamed.AsyncLaunch;
import unnamed.AddShortcutTask;
import unnamed.BitmapInfo;
import unnamed.PagedLayoutParams;
import unnamed.DeviceFormFactor;
import unnamed.IconUtils;
import unnamed.WidgetPageLayout;
import unnamed.IconCache;
import unnamed.DragSourceAlias;
import unnamed.OnIconClickListener;
import unnamed.DraggablePageLayout;
import unnamed.DismissTask;
import unnamed.KeyEventHandler;
import unnamed.ValueAnimatorFactory;
import unnamed.FavoriteStore;
import unnamed.BitmapIconDrawable;

/**
 * Every page is a child view, but page indexes run from the last child backwards (see
 * indexToPage). Every override that reaches a page by index goes through getPageAt. The class is
 * its own click and key listener for the icons and tiles it inflates.
 */
public class EditModePagedView extends PagedViewWithDraggableItems implements DragSourceAlias, View.OnClickListener, View.OnKeyListener, OnIconClickListener {
    public static final int DEFAULT_TYPE = 0;
    public final ViewHelper helper;
    public final LayoutInflater inflater;
    public final IconCache iconCache;
    /**
     * Holds the entries for the grid pages. After setItems, the six action entries (ids 256 to
     * 262) come first and the caller's entries follow. syncPageItems casts each element to AppInfo
     * and skips any element it can't cast.
     */
    public ArrayList items;
    /**
     * 2 means the app grid, 3 means wallpaper tiles and 1 means a single menu page for which
     * syncPages builds nothing. Any other value makes syncPages and getCurrentPageDescription
     * report "Invalid ContentType".
     */
    public int contentType;
    /**
     * Measured height minus vertical padding. It is set once in the first onMeasure that has items
     * and is used as the height limit for pages and wallpaper tiles.
     */
    public int contentHeight;
    /**
     * Measured width minus horizontal padding, set at the same time as contentHeight. It sizes the
     * pages in syncPages and divides into the wallpaper tile widths in syncPageItems.
     */
    public int contentWidth;
    /**
     * This class never assigns it, yet onClick, onDropCompleted and syncPageItems dereference it,
     * so the owner has to set it before pages are filled or clicked.
     */
    public Launcher launcher2;
    /**
     * Number of grid pages, computed by updatePageCounts as items divided by cells per page,
     * rounded up.
     */
    public int pageCount;
    /**
     * Number of wallpaper pages. With three wallpapers and three tiles per page this comes to 1.
     */
    public int widgetPageCount;
    public int menuPageCount;
    /**
     * Built once in the constructor from the first three entries of the WallpaperData arrays. It
     * is the source for the contentType 3 pages.
     */
    public final ArrayList wallpaperItems;
    /**
     * Gap between neighbouring wallpaper tiles. It is added as a left or top margin only after the
     * first column or row, and it is subtracted from the space each tile gets.
     */
    public final int widgetSpacing;
    public final int widgetColumns;
    public final int widgetRows;
    /**
     * The icon most recently passed to onIconClick. It is cleared as active and dismissed when
     * another icon, or the same one, is clicked again.
     */
    public PagedViewIcon activeIcon;
    /**
     * Item index the first measure should scroll to, or -1 for none. onMeasure turns it into a
     * page, and onPageEndMoving resets it to -1 after each page move.
     */
    public int pendingPageIndex;

    public EditModePagedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The grid is the default content; the dock count check further down keeps it at 2.
        this.contentType = 2;
        this.pendingPageIndex = -1;
        this.helper = new ViewHelper(this);
        this.inflater = LayoutInflater.from(context);
        context.getPackageManager();
        this.iconCache = LauncherAppState.getInstance(context).iconCache;
        this.items = new ArrayList();
        int[] intArray = WallpaperData.resIds;
        ArrayList arrayList = new ArrayList();
        // Reads index 0 to 2 of the three parallel WallpaperData arrays, so each of those arrays
        // needs at least three entries. The resource id, title and type end up together in one
        // WallpaperItem.
        for (int i = 0; i < 3; i++) {
            WallpaperItem wallpaperItem = new WallpaperItem();
            wallpaperItem.imageResId = WallpaperData.resIds[i];
            wallpaperItem.title = WallpaperData.titles[i];
            wallpaperItem.type = WallpaperData.types[i];
            arrayList.add(wallpaperItem);
        }
        // The three items are copied into the final list. syncPageItems slices that list three at
        // a time for the widget pages.
        this.wallpaperItems = new ArrayList(arrayList);
        // Together with the column and row counts, this fixes the wallpaper grid at three tiles in
        // one row.
        this.widgetSpacing = 5;
        this.widgetColumns = 3;
        this.widgetRows = 1;
        // Neighbouring pages are not faded in while scrolling.
        this.mFadeInAdjacentScreens = false;
        int dockIconCount = LauncherUtils.getDockIconCount(context);
        if (dockIconCount == 2 || dockIconCount == 4 || dockIconCount == 3) {
            this.contentType = 2;
        } else {
            BitmapDrawable bitmapDrawable = Launcher.fallbackDrawable;
        }
        // An AUTO importance is raised to YES. A value set explicitly is kept.
        if (this.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    public final void onIconClick(final PagedViewIcon view) {
        // Turns off the previous icon and posts its DismissTask to that icon's own message queue,
        // so the dismissal runs after the current event. When the same icon is clicked twice it is
        // dismissed first and then recorded again as the active one.
        final PagedViewIcon activeIcon = this.activeIcon;
        if (activeIcon != null) {
            activeIcon.isActive = false;
            activeIcon.post(new DismissTask(activeIcon, 18));
        }
        this.activeIcon = view;
    }

    /**
     * Takes two page positions in either order. It swaps them so n is the smaller, clamps the
     * range to the existing children, and turns on child drawing caches for cell pages and widget
     * pages. Example: (3, 1) with three children becomes the range 1 to 2. The indexes are child
     * positions and are not passed through indexToPage.
     */
    public final void enableChildrenCache(int n, int i) {
        if (n > i) {
            final int swap = n;
            n = i;
            i = swap;
        }
        final int childCount = this.getChildCount();
        final int max = Math.max(n, 0);
        // The upper end is clamped to childCount - 1 and the lower end to 0. A range that lies
        // wholly outside the children makes the loop run zero times.
        for (n = Math.min(i, childCount - 1), i = max; i <= n; ++i) {
            final View child = this.getChildAt(i);
            if (child instanceof CellLayout) {
                final CellLayout cellLayout = (CellLayout)child;
                cellLayout.setChildrenDrawnWithCacheEnabled(true);
                cellLayout.setChildrenDrawingCacheEnabled(true);
            }
            else if (child instanceof WidgetPageLayout) {
                final WidgetPageLayout widgetPageLayout = (WidgetPageLayout)child;
                widgetPageLayout.setChildrenDrawnWithCacheEnabled(true);
                widgetPageLayout.setChildrenDrawingCacheEnabled(true);
            }
        }
    }

    @Override
    public final int getAssociatedLowerPageBound(final int n) {
        final int childCount = this.getChildCount();
        return Math.max(Math.min(n - 2, childCount - Math.min(childCount, 5)), 0);
    }

    @Override
    public final int getAssociatedUpperPageBound(final int n) {
        final int childCount = this.getChildCount();
        return Math.min(Math.max(n + 2, Math.min(childCount, 5) - 1), childCount - 1);
    }

    @Override
    public final String getCurrentPageDescription() {
        int mCurrentPage;
        // nextPage is -1 when no scroll is in progress. In that case the settled currentPage is
        // described.
        if ((mCurrentPage = this.nextPage) == -1) {
            mCurrentPage = this.currentPage;
        }
        final int contentType = this.contentType;
        int formatRes;
        int pageCount;
        if (contentType == 2) {
            formatRes = R.string.apps_customize_apps_scroll_format;
            pageCount = this.pageCount;
        }
        else if (contentType == 3) {
            formatRes = R.string.wallpapers_tab_label;
            pageCount = this.widgetPageCount;
        }
        else {
            // An unknown content type is reported and yields null instead of a string.
            if (contentType != 1) {
                BindingErrors.report("Invalid ContentType");
                return null;
            }
            formatRes = R.string.menu_tab_label;
            pageCount = this.menuPageCount;
        }
        // The format resource receives two integers. Example: the grid on page index 0 of 3 pages
        // passes 1 and 3.
        return String.format(this.getContext().getString(formatRes), mCurrentPage + 1, pageCount);
    }

    @Override
    public final View getPageAt(final int n) {
        // Turns the page index into a child position, so the first page is the last child.
        return this.getChildAt(this.indexToPage(n));
    }

    @Override
    public final int indexToPage(final int n) {
        // Reverses the order. Example: with 4 children, page 0 is child 3 and page 3 is child 0.
        // Applying the mapping twice returns the input.
        return this.getChildCount() - n - 1;
    }

    @Override
    public final void init() {
        super.init();
        // Turned off after the superclass setup, so the superclass setting does not win.
        this.mCenterPagesVertically = false;
    }

    @Override
    public final boolean consumeLongPress(final View view) {
        // Returns the superclass result unchanged.
        return super.consumeLongPress(view) && true;
    }

    @Override
    public final void onChildViewAdded(final View view, final View child) {
        // Sends the added child on to the superclass three-argument overload with false as the
        // extra argument.
        super.onChildViewAdded(view, child, false);
    }

    @Override
    public final void onClick(final View view) {
        // A grid icon's tag must be an AppInfo; any other tag makes the cast throw. Wallpaper
        // tiles are PagedViewWidget views and take the later branch.
        if (view instanceof PagedViewIcon) {
            final AppInfo appInfo = (AppInfo)view.getTag();
            // Entries of kind 1 are the special actions added in setItems()
            if (appInfo.entryKind == 1) {
                // The ids match the entries setItems puts in front: 256 folder, 257 super folder,
                // 258 private folder, 259 most-used folder, 262 all-apps button and 261 tool box.
                // Any other id here does nothing.
                final int actionId = appInfo.actionId;
                if (actionId == 256) {
                    // Opens the app picker with nothing preselected and with the hidden apps
                    // passed through, under request code 35. The result arrives in the launcher's
                    // activity result handling.
                    ChoseAppsActivity.startPickerActivityWithFilter(this.launcher2, new ArrayList(), LauncherUtils.getHiddenApps(this.launcher2), this.launcher2.getString(R.string.select_drawer_folder_apps_title), 35);
                }
                else if (actionId == 257) {
                    // The super folder action shows an intro dialog until the flag is set. The
                    // dialog can't be cancelled, so the only way out is its button, which
                    // DialogClickListener handles with mode 1. Once the flag is true, the picker
                    // opens directly with request code 36.
                    final boolean introShown = PreferenceManager.getDefaultSharedPreferences(this.launcher2).getBoolean("KEY_EVER_INTRO_SUPER_FOLDER", false);
                    final Launcher launcher2 = this.launcher2;
                    if (!introShown) {
                        final MaterialAlertDialogBuilder dialogBuilder = IconUtils.createDialogBuilder(launcher2);
                        dialogBuilder.setTitle(R.string.editmode_super_folder_title).setMessage(R.string.super_folder_intro_text);
                        dialogBuilder.setNegativeButton(R.string.got_it, new DialogClickListener(this, 1));
                        final Dialog create = dialogBuilder.create();
                        create.setCancelable(false);
                        create.setCanceledOnTouchOutside(false);
                        create.show();
                    }
                    else {
                        final int launchMode = SettingsActivity.launchMode;
                        ChoseAppsActivity.startPickerActivityWithFilter(launcher2, new ArrayList(), LauncherUtils.getHiddenApps(this.launcher2), this.launcher2.getString(R.string.select_drawer_folder_apps_title), 36);
                    }
                }
                else if (actionId == 258) {
                    // Only one private folder may exist. With the feature preference off, a dialog
                    // whose OK button is handled by DialogClickListener mode 0 appears instead.
                    if (PreferenceManager.getDefaultSharedPreferences(this.launcher2).getBoolean("pref_common_enable_private_folder", false)) {
                        // The loop breaks as soon as a folder of type -4 is found, which leads to
                        // the "already exists" notice below. If the iterator runs out, the picker
                        // opens with the current private folder apps preselected under request
                        // code 69, and the method returns.
                        final Iterator iterator = LauncherModel.folders.values().iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (((FolderInfo2) iterator.next()).type == -4) {
                                    break;
                                }
                                continue;
                            }
                            else {
                                final Launcher launcher2 = this.launcher2;
                                ChoseAppsActivity.startPickerActivityWithFilter(launcher2, LauncherUtils2.parseComponentList(LauncherUtils.getPrivateFolderApps(launcher2)), null, this.launcher2.getString(R.string.pref_common_select_application_title), 69);
                                return;
                            }
                        }
                        final MaterialAlertDialogBuilder dialogBuilder2 = IconUtils.createDialogBuilder(this.launcher2);
                        dialogBuilder2.setTitle(R.string.notice);
                        dialogBuilder2.setMessage(R.string.private_folder_ishave_dialog_msg);
                        dialogBuilder2.setPositiveButton(this.launcher2.getString(R.string.got_it), null);
                        dialogBuilder2.show();
                    }
                    else {
                        final MaterialAlertDialogBuilder dialogBuilder3 = IconUtils.createDialogBuilder(this.launcher2);
                        dialogBuilder3.setTitle(R.string.notice);
                        dialogBuilder3.setMessage(R.string.private_folder_enable_dialog_msg);
                        dialogBuilder3.setPositiveButton(this.launcher2.getString(R.string.ok), new DialogClickListener(this, 0));
                        dialogBuilder3.show();
                    }
                }
                else {
                    final IconCache iconCache = this.iconCache;
                    // Most-used folder: if any folder already carries isMostUse, a notice is shown
                    // after the loop. Otherwise a new folder is built on the workspace page
                    // nearest the screen centre.
                    if (actionId == 259) {
                        final Iterator iterator2 = LauncherModel.folders.values().iterator();
                        while (true) {
                            if (iterator2.hasNext()) {
                                if (((FolderInfo2) iterator2.next()).isMostUse) {
                                    break;
                                }
                                continue;
                            }
                            else {
                                final ArrayList byCount = FavoriteStore.getInstance(this.launcher2).getFavoritesByCount();
                                final Workspace workspace = this.launcher2.workspace;
                                final int pageNearestToCenterOfScreen = workspace.getPageNearestToCenterOfScreen();
                                // When no page is nearest the centre (-1), the page the workspace
                                // is moving to is used. All four placement paths in this method
                                // pick the target page this way.
                                final CellLayout cellLayout = (CellLayout)workspace.getChildAt((pageNearestToCenterOfScreen == -1) ? workspace.getNextPage() : pageNearestToCenterOfScreen);
                                final long idForScreen = workspace.getIdForScreen(cellLayout);
                                // A negative screen id means the page has no stored screen, so
                                // nothing is added and no message is shown.
                                if (idForScreen < 0L) {
                                    return;
                                }
                                final int[] array = new int[2];
                                int spanY;
                                int spanX;
                                // The folder is normally 1 by 1. When IconUtils.isS10Launcher is
                                // set, it spans the full page width and two rows, so the
                                // vacant-cell search needs a whole free double row.
                                if (!IconUtils.isS10Launcher) {
                                    spanY = 1;
                                    spanX = spanY;
                                }
                                else {
                                    spanX = cellLayout.mCountX;
                                    spanY = 2;
                                }
                                final boolean vacantCell = cellLayout.getVacantCell(array, spanX, spanY);
                                final Launcher launcher3 = this.launcher2;
                                if (vacantCell) {
                                    final int cellX = array[0];
                                    final int cellY = array[1];
                                    final FolderInfo2 folderInfo = new FolderInfo2();
                                    folderInfo.title = launcher3.getText(R.string.mostuse_folder_title);
                                    folderInfo.spanX = spanX;
                                    folderInfo.spanY = spanY;
                                    // Only a folder wider than two cells and taller than one row
                                    // is marked large. Example: a 4-column page with the wide span
                                    // gives 4 by 2, which is large with style 2; the 1 by 1 case
                                    // never is.
                                    if (spanX > 2 && spanY > 1) {
                                        folderInfo.isLargeFolder = true;
                                        folderInfo.largeFolderStyle = 2;
                                    }
                                    // The folder is written to the database before its id is read
                                    // for folderMap and for the most-use marker. Those two calls
                                    // therefore use whatever id the insert leaves on folderInfo.
                                    LauncherModel.addItemToDb(launcher3, folderInfo, Launcher.CONTAINER_DESKTOP, idForScreen, cellX, cellY);
                                    Launcher.folderMap.put(folderInfo.id, folderInfo);
                                    FolderInfo2.setMostUseFolder(launcher3, folderInfo.id);
                                    // The icon is inflated, placed at the found cell and measured
                                    // before any content is added. The addItem calls below then
                                    // work on a view that is already on the page.
                                    final FolderIcon expandLayout = FolderIcon.inflateWithCover(R.layout.folder_icon, launcher3, cellLayout, folderInfo);
                                    launcher3.workspace.addInScreen(expandLayout, Launcher.CONTAINER_DESKTOP, idForScreen, cellX, cellY, spanX, spanY, launcher3.isAutoPlace());
                                    launcher3.workspace.getParentCellLayoutForView(expandLayout).getShortcutsAndWidgets().measureChild(expandLayout);
                                    final String hiddenApps = LauncherUtils.getHiddenApps(this.launcher2);
                                    final String privateFolderApps = LauncherUtils.getPrivateFolderApps(this.launcher2);
                                    // Walks the favourites list from the last entry to the first.
                                    // Empty strings are skipped. An app is dropped when its
                                    // package followed by ";" appears in the hidden list, or when
                                    // its flattened component followed by ";" appears in the
                                    // private folder list. Example: a hidden list "a.b;" excludes
                                    // every component of package a.b.
                                    for (int i = byCount.size() - 1; i >= 0; --i) {
                                        if (!((String)byCount.get(i)).isEmpty()) {
                                            final ComponentName unflattenFromString = ComponentName.unflattenFromString((String)byCount.get(i));
                                            final LauncherShortcutInfo launcherShortcutInfo = new LauncherShortcutInfo(unflattenFromString, iconCache);
                                            if (!hiddenApps.contains(unflattenFromString.getPackageName() + ";") && !privateFolderApps.contains(unflattenFromString.flattenToString() + ";")) {
                                                expandLayout.addItem(launcherShortcutInfo);
                                            }
                                        }
                                    }
                                    // If at least one favourite was added, the folder is done.
                                    // Only an empty folder falls through to the dock-based fill.
                                    if (!MiscHelpers.isNullOrEmpty(expandLayout.folderInfo.contents)) {
                                        return;
                                    }
                                    // Nothing used yet: fill the folder with the dock's apps
                                    for (int j = 0; j < LauncherModel.allItems.size(); ++j) {
                                        final ItemInfo itemInfo = (ItemInfo)LauncherModel.allItems.get(j);
                                        // Takes dock (hotseat) shortcuts only. It skips a shortcut
                                        // that is already on the workspace or whose intent names
                                        // no component, and adds a fresh shortcut built from that
                                        // component.
                                        if (itemInfo instanceof LauncherShortcutInfo && itemInfo.container == Launcher.CONTAINER_HOTSEAT) {
                                            final Launcher launcher4 = this.launcher2;
                                            final LauncherShortcutInfo launcherShortcutInfo2 = (LauncherShortcutInfo)itemInfo;
                                            if (launcher4.isAlreadyOnWorkspace(launcherShortcutInfo2)) {
                                                continue;
                                            }
                                            if (launcherShortcutInfo2.intent == null || launcherShortcutInfo2.intent.getComponent() == null) {
                                                continue;
                                            }
                                            expandLayout.addItem(new LauncherShortcutInfo(launcherShortcutInfo2.intent.getComponent(), iconCache));
                                        }
                                    }
                                    return;
                                }
                                // No free cell of the required span: the full-page message is
                                // shown with false.
                                launcher3.showFullMessage(false);
                                return;
                            }
                        }
                        final MaterialAlertDialogBuilder dialogBuilder4 = IconUtils.createDialogBuilder(this.launcher2);
                        dialogBuilder4.setTitle(R.string.notice);
                        dialogBuilder4.setMessage(R.string.mostuse_folder_ishave_dialog_msg);
                        dialogBuilder4.setPositiveButton(this.launcher2.getString(R.string.got_it), null);
                        dialogBuilder4.show();
                    }
                    else if (actionId == 262) {
                        // All-apps button: a 1 by 1 shortcut with a labelled icon and an intent
                        // built from this package's scheme. The intent carries
                        // FLAG_ACTIVITY_NEW_TASK.
                        final LauncherShortcutInfo launcherShortcutInfo3 = new LauncherShortcutInfo();
                        launcherShortcutInfo3.title = this.launcher2.getString(R.string.all_apps_button_label);
                        launcherShortcutInfo3.spanX = 1;
                        launcherShortcutInfo3.spanY = 1;
                        try {
                            final Launcher launcher5 = this.launcher2;
                            final int all_apps_button_icon = R.drawable.all_apps_button_icon;
                            launcherShortcutInfo3.iconResource = Intent.ShortcutIconResource.fromContext(launcher5, all_apps_button_icon);
                            launcherShortcutInfo3.bitmap = IconUtils.drawableToIconBitmap(iconCache.createLabeledIcon(iconCache.getResourceDrawable(this.launcher2.getResources(), all_apps_button_icon), launcherShortcutInfo3.title.toString(), true), this.launcher2);
                            final Intent uri = Intent.parseUri(this.launcher2.getPackageName() + "://kk_launcher_custompageview/", 0);
                            uri.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            launcherShortcutInfo3.intent = uri;
                        }
                        catch (Exception ex4) {
                            ex4.printStackTrace();
                        }
                        final Workspace workspace2 = this.launcher2.workspace;
                        final int pageNearestToCenterOfScreen2 = workspace2.getPageNearestToCenterOfScreen();
                        final CellLayout cellLayout2 = (CellLayout)workspace2.getChildAt((pageNearestToCenterOfScreen2 == -1) ? workspace2.getNextPage() : pageNearestToCenterOfScreen2);
                        final long idForScreen2 = workspace2.getIdForScreen(cellLayout2);
                        if (idForScreen2 >= 0L) {
                            final int[] array2 = new int[2];
                            // Only a single free 1 by 1 cell is needed. The found cell is passed
                            // both as the target cell and as the last two arguments.
                            if (cellLayout2.getVacantCell(array2, 1, 1)) {
                                final int cellX = array2[0];
                                final int cellY = array2[1];
                                workspace2.addApplicationShortcut(launcherShortcutInfo3, cellLayout2, Launcher.CONTAINER_DESKTOP, idForScreen2, cellX, cellY, false, cellX, cellY);
                            }
                            else {
                                this.launcher2.showFullMessage(false);
                            }
                        }
                    }
                    else if (actionId == 261) {
                        // Tool box folder: seven built-in shortcuts are prepared first, each with
                        // an icon from resources and an intent for one of this package's scheme
                        // paths. The folder then goes into a free 1 by 1 cell.
                        final Resources resources = this.launcher2.getResources();
                        final ArrayList c = new ArrayList();
                        final LauncherShortcutInfo launcherShortcutInfo4 = new LauncherShortcutInfo();
                        launcherShortcutInfo4.bitmapInfo = BitmapInfo.of(IconUtils.drawableToIconBitmap(resources.getDrawable(R.drawable.ic_tool_box_app_manage), this.launcher2));
                        launcherShortcutInfo4.title = resources.getString(R.string.menu_appsmanager);
                        launcherShortcutInfo4.intent = LauncherUtils2.createSchemeIntent(this.launcher2.getPackageName(), "kk_apps_manager");
                        c.add(launcherShortcutInfo4);
                        final LauncherShortcutInfo launcherShortcutInfo5 = new LauncherShortcutInfo();
                        launcherShortcutInfo5.bitmapInfo = BitmapInfo.of(IconUtils.drawableToIconBitmap(resources.getDrawable(R.drawable.ic_tool_box_data_usage), this.launcher2));
                        launcherShortcutInfo5.title = resources.getString(R.string.switch_apnswitch);
                        launcherShortcutInfo5.intent = LauncherUtils2.createSchemeIntent(this.launcher2.getPackageName(), "kk_usage_data");
                        c.add(launcherShortcutInfo5);
                        final LauncherShortcutInfo launcherShortcutInfo6 = new LauncherShortcutInfo();
                        launcherShortcutInfo6.bitmapInfo = BitmapInfo.of(IconUtils.drawableToIconBitmap(resources.getDrawable(R.drawable.ic_user_guide), this.launcher2));
                        launcherShortcutInfo6.title = resources.getString(R.string.help_app_name);
                        launcherShortcutInfo6.intent = LauncherUtils2.createSchemeIntent(this.launcher2.getPackageName(), "kk_help");
                        c.add(launcherShortcutInfo6);
                        final LauncherShortcutInfo launcherShortcutInfo7 = new LauncherShortcutInfo();
                        launcherShortcutInfo7.bitmapInfo = BitmapInfo.of(IconUtils.drawableToIconBitmap(resources.getDrawable(R.drawable.tnine_search), this.launcher2));
                        launcherShortcutInfo7.title = resources.getString(R.string.t9_search);
                        launcherShortcutInfo7.intent = LauncherUtils2.createSchemeIntent(this.launcher2.getPackageName(), "kk_t9_search");
                        c.add(launcherShortcutInfo7);
                        final LauncherShortcutInfo launcherShortcutInfo8 = new LauncherShortcutInfo();
                        launcherShortcutInfo8.bitmapInfo = BitmapInfo.of(IconUtils.drawableToIconBitmap(resources.getDrawable(R.drawable.icon_round_corner), this.launcher2));
                        launcherShortcutInfo8.title = resources.getString(R.string.round_corner);
                        launcherShortcutInfo8.intent = LauncherUtils2.createSchemeIntent(this.launcher2.getPackageName(), "round_corner");
                        c.add(launcherShortcutInfo8);
                        final LauncherShortcutInfo launcherShortcutInfo9 = new LauncherShortcutInfo();
                        launcherShortcutInfo9.bitmapInfo = BitmapInfo.of(IconUtils.drawableToIconBitmap(resources.getDrawable(R.drawable.ic_auto_folder), this.launcher2));
                        launcherShortcutInfo9.title = resources.getString(R.string.classify_folder);
                        launcherShortcutInfo9.intent = LauncherUtils2.createSchemeIntent(this.launcher2.getPackageName(), "classify_folder");
                        c.add(launcherShortcutInfo9);
                        final LauncherShortcutInfo launcherShortcutInfo10 = new LauncherShortcutInfo();
                        launcherShortcutInfo10.bitmapInfo = BitmapInfo.of(IconUtils.drawableToIconBitmap(resources.getDrawable(R.drawable.hide_app), this.launcher2));
                        launcherShortcutInfo10.title = resources.getString(R.string.menu_hide_app);
                        launcherShortcutInfo10.intent = LauncherUtils2.createSchemeIntent(this.launcher2.getPackageName(), "hide_apps");
                        c.add(launcherShortcutInfo10);
                        final Launcher launcher6 = this.launcher2;
                        final Workspace workspace3 = launcher6.workspace;
                        final int pageNearestToCenterOfScreen3 = workspace3.getPageNearestToCenterOfScreen();
                        final CellLayout cellLayout3 = (CellLayout)workspace3.getChildAt((pageNearestToCenterOfScreen3 == -1) ? workspace3.getNextPage() : pageNearestToCenterOfScreen3);
                        final long idForScreen3 = workspace3.getIdForScreen(cellLayout3);
                        if (idForScreen3 >= 0L) {
                            final int[] array3 = new int[2];
                            if (cellLayout3.getVacantCell(array3, 1, 1)) {
                                final int cellX = array3[0];
                                final int cellY = array3[1];
                                final FolderInfo2 folderInfo2 = new FolderInfo2();
                                folderInfo2.title = launcher6.getText(R.string.tool_box_widget_title);
                                LauncherModel.addItemToDb(launcher6, folderInfo2, Launcher.CONTAINER_DESKTOP, idForScreen3, cellX, cellY);
                                Launcher.folderMap.put(folderInfo2.id, folderInfo2);
                                // The folder row is stored and registered in folderMap, and
                                // persistFolderContents runs for its id, before the icon is
                                // inflated and filled in the order the shortcuts were added to c.
                                FolderInfo2.persistFolderContents(launcher6.getApplicationContext(), folderInfo2.id);
                                final FolderIcon expandLayout2 = FolderIcon.inflateWithCover(R.layout.folder_icon, launcher6, cellLayout3, folderInfo2);
                                launcher6.workspace.addInScreen(expandLayout2, Launcher.CONTAINER_DESKTOP, idForScreen3, cellX, cellY, 1, 1, launcher6.isAutoPlace());
                                launcher6.workspace.getParentCellLayoutForView(expandLayout2).getShortcutsAndWidgets().measureChild(expandLayout2);
                                for (final LauncherShortcutInfo launcherShortcutInfo11 : (ArrayList<LauncherShortcutInfo>) c) {
                                    if (launcherShortcutInfo11 == null) {
                                        continue;
                                    }
                                    expandLayout2.addItem(launcherShortcutInfo11);
                                }
                            }
                            else {
                                launcher6.showFullMessage(false);
                            }
                        }
                    }
                }
            }
            else {
                // A regular entry adds a shortcut for its intent to the first free 1 by 1 cell of
                // the centred page.
                final Intent intent = appInfo.intent;
                final Workspace workspace4 = this.launcher2.workspace;
                final int pageNearestToCenterOfScreen4 = workspace4.getPageNearestToCenterOfScreen();
                final CellLayout cellLayout4 = (CellLayout)workspace4.getChildAt((pageNearestToCenterOfScreen4 == -1) ? workspace4.getNextPage() : pageNearestToCenterOfScreen4);
                final long idForScreen4 = workspace4.getIdForScreen(cellLayout4);
                if (idForScreen4 >= 0L) {
                    final int[] array4 = new int[2];
                    final boolean vacantCell = cellLayout4.getVacantCell(array4, 1, 1);
                    final Launcher launcher7 = this.launcher2;
                    if (vacantCell) {
                        final int cellX = array4[0];
                        final int cellY = array4[1];
                        // The launcher's shared cell buffer receives the target cell and is handed
                        // to the async task. Another placement that writes the same buffer before
                        // the task reads it would change the cell the task sees.
                        final int[] cellPosBuffer = launcher7.cellPosBuffer;
                        final CellLayout cellLayoutById = launcher7.getCellLayoutById(Launcher.CONTAINER_DESKTOP, idForScreen4);
                        if (cellLayoutById != null) {
                            // getVacantCell succeeded, so the cell is normally non-negative. The
                            // findCellForSpan branch covers a negative cell and shows the full
                            // message, with the page's real fullness, when even that search fails.
                            if (cellX >= 0 && cellY >= 0) {
                                cellPosBuffer[0] = cellX;
                                cellPosBuffer[1] = cellY;
                            }
                            else if (!cellLayoutById.findCellForSpan(cellPosBuffer, 1, 1)) {
                                launcher7.showFullMessage(launcher7.isWorkspaceFull(cellLayoutById));
                                return;
                            }
                            // The shortcut is created off the click path by AddShortcutTask,
                            // launched in AsyncLaunch.scope. It gets the launcher, the intent, the
                            // target page, its screen id, the buffer and the cell.
                            AsyncLaunch.launchIn(AsyncLaunch.scope, new AddShortcutTask(launcher7, intent, launcher7, cellLayoutById, idForScreen4, cellPosBuffer, cellX, cellY));
                        }
                    }
                    else {
                        launcher7.showFullMessage(false);
                    }
                }
            }
        }
        else if (view instanceof PagedViewWidget) {
            final Object tag = view.getTag();
            if (tag instanceof WallpaperItem) {
                try {
                    // Every exception from a wallpaper action is swallowed by the empty catch, so
                    // the press animation after this block always runs. Types not listed here do
                    // nothing.
                    switch (((WallpaperItem)tag).type) {
                        // Types 51 to 53 each try to launch the same separate package. When
                        // launchApp returns false, they hand that package name to
                        // LauncherUtils2.openInGooglePlay.
                        case 53: {
                            if (LauncherUtils2.launchApp(this.launcher2, "com.sp.wallpaper")) {
                                break;
                            }
                            LauncherUtils2.openInGooglePlay(this.launcher2, "com.sp.wallpaper");
                            break;
                        }
                        case 52: {
                            if (LauncherUtils2.launchApp(this.launcher2, "com.sp.wallpaper")) {
                                break;
                            }
                            LauncherUtils2.openInGooglePlay(this.launcher2, "com.sp.wallpaper");
                            break;
                        }
                        case 51: {
                            if (LauncherUtils2.launchApp(this.launcher2, "com.sp.wallpaper")) {
                                break;
                            }
                            LauncherUtils2.openInGooglePlay(this.launcher2, "com.sp.wallpaper");
                            break;
                        }
                        // Type 49 lets the user pick any app that handles SET_WALLPAPER through
                        // the system chooser.
                        case 49: {
                            final Intent wallpaperIntent = new Intent("android.intent.action.SET_WALLPAPER");
                            this.launcher2.startActivity(Intent.createChooser(wallpaperIntent, this.launcher2.getString(R.string.select_wallpaper)));
                            break;
                        }
                        // Type 48 sends SET_WALLPAPER straight to this app's
                        // WallpaperPickerActivity with request code 10, so the launcher receives
                        // the result.
                        case 48: {
                            final Launcher launcher8 = this.launcher2;
                            final Intent wallpaperIntent = new Intent("android.intent.action.SET_WALLPAPER");
                            wallpaperIntent.setComponent(new ComponentName(launcher8.getPackageName(), WallpaperPickerActivity.class.getName()));
                            launcher8.startActivityForResult(wallpaperIntent, 10);
                            break;
                        }
                        // Type 50 opens a colour picker for the colour wallpaper preference. It
                        // starts from the stored value, uses the default in the getInt call when
                        // nothing is stored, and allows alpha in hex input. The change listener
                        // (PreferenceChangeDispatcher mode 3) is attached after showPicker has
                        // returned.
                        case 50: {
                            final ColorPickerPreference colorPickerPreference = new ColorPickerPreference(this.launcher2);
                            colorPickerPreference.setKey("pref_desktop_kk_color_wallpaper");
                            colorPickerPreference.hexWithAlpha = true;
                            colorPickerPreference.hexEnabled = true;
                            colorPickerPreference.setInitialColor(PreferenceManager.getDefaultSharedPreferences(this.launcher2).getInt("pref_desktop_kk_color_wallpaper", 16777215));
                            colorPickerPreference.showPicker();
                            colorPickerPreference.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 3));
                            break;
                        }
                    }
                }
                catch (Exception ex) {}
            }
            // A press bounce for every tile, with or without a wallpaper tag. The preview drops by
            // the drag offset over 125 ms, then returns to 0 over 100 ms, both on an accelerating
            // curve.
            final float offsetY = this.getResources().getDimensionPixelSize(R.dimen.dragViewOffsetY);
            final ImageView viewById = (ImageView) view.findViewById(R.id.widget_preview);
            final AnimatorSet animatorSet = ValueAnimatorFactory.createAnimatorSet();
            final ValueAnimator animator = ValueAnimatorFactory.createAnimator(viewById, "translationY", offsetY);
            animator.setDuration(125L);
            final ValueAnimator animator2 = ValueAnimatorFactory.createAnimator(viewById, "translationY", 0.0f);
            animator2.setDuration(100L);
            animatorSet.play(animator).before(animator2);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.start();
        }
    }

    @Override
    public final void onDropCompleted(final View view, final DropTargetLib.DragObjectLib dragObjectLib, final boolean isFlingToDelete, final boolean dropSuccessful) {
        // Drag state is reset unless the drop succeeded on the workspace or on a delete target;
        // those targets are left to finish it themselves. The dragging flag is cleared in every
        // case.
        if (!dropSuccessful || (view != this.launcher2.workspace && !(view instanceof DeleteDropTarget))) {
            this.launcher2.resetDragState();
        }
        this.launcher2.setDragging(false);
        boolean noRoom = false;
        // After a failed drop on the workspace, the current page is checked for room for the
        // item's span. The full message appears only when no cell fits.
        if (!dropSuccessful) {
            if (view instanceof Workspace) {
                final Workspace workspace = (Workspace)view;
                final PagedView workspace2 = this.launcher2.workspace;
                int currentPage;
                if (workspace2 != null) {
                    currentPage = workspace2.getCurrentPage();
                }
                else {
                    // Without a launcher workspace, page 2 of the target workspace is checked. If
                    // that child is missing, getChildAt returns null and the room check is
                    // skipped.
                    currentPage = 2;
                }
                final CellLayout cellLayout = (CellLayout)workspace.getChildAt(currentPage);
                final ItemInfo dragItem = ((DragObject)dragObjectLib).dragItem;
                if (cellLayout != null) {
                    // The spans are recalculated for this page before the search, so
                    // findCellForSpan tests the size the item would take here. A null cell array
                    // means only the yes or no answer is used.
                    cellLayout.calculateSpans(dragItem);
                    noRoom = !cellLayout.findCellForSpan(null, dragItem.spanX, dragItem.spanY);
                }
            }
            if (noRoom) {
                this.launcher2.showFullMessage(false);
            }
            ((DragObject)dragObjectLib).dropped = false;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Padding comes from the current device profile's edge margin, and the vertical padding is
        // twice that. Example: an edge margin of 16 gives 16, 32, 16, 32.
        final int edgeMargin = ((DeviceProfile)LauncherAppState.getInstance(this.getContext()).profile.target).edgeMargin;
        this.setPadding(edgeMargin, edgeMargin * 2, edgeMargin, edgeMargin * 2);
    }

    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        // Key handling is delegated to KeyEventHandler, whose result is returned unchanged.
        return KeyEventHandler.handleKeyEvent(view, keyCode, keyEvent);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int size = View.MeasureSpec.getSize(widthMeasureSpec);
        final int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        // The one-time setup runs on the first measure after items become non-empty.
        // setDataIsReady keeps it from running again, and setItems calls invalidatePageData itself
        // afterwards.
        if (!this.isDataReady() && !this.items.isEmpty()) {
            this.setDataIsReady();
            // The measured size is set here so that getMeasuredWidth and getMeasuredHeight below
            // already return this pass's size before super.onMeasure runs.
            this.setMeasuredDimension(size, size2);
            // The default grid is 4 by 3. A folding feature that is flat or half open widens it to
            // 6 by 3. The wallpaper content type overrides both with 3 by 2.
            this.mCellCountX = 4;
            this.mCellCountY = 3;
            final FoldingFeature foldingFeature = DeviceFormFactor.foldingFeature;
            if (foldingFeature != null && (MiscHelpers.equalsNullSafe(foldingFeature.getState(), FoldingFeature.State.FLAT) || MiscHelpers.equalsNullSafe(foldingFeature.getState(), FoldingFeature.State.HALF_OPENED))) {
                this.mCellCountX = 6;
                this.mCellCountY = 3;
            }
            if (this.contentType == 3) {
                this.mCellCountX = 3;
                this.mCellCountY = 2;
            }
            // The page counts need the cell counts chosen just above, and the content size must be
            // set before invalidatePageData, because syncPages sizes new pages from it.
            this.updatePageCounts();
            this.contentWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
            this.contentHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
            final int pendingIndex = this.pendingPageIndex;
            int itemIndex = 0;
            // A pending index outside the item list is ignored, which falls back to item 0.
            // Example: 13 with a 4 by 3 grid opens page 13 / 12 = 1.
            if (pendingIndex >= 0 && pendingIndex < this.items.size()) {
                itemIndex = pendingIndex;
            }
            this.invalidatePageData(Math.max(0, itemIndex / (this.mCellCountX * this.mCellCountY)), false);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onPageBeginMoving() {
        // Without hardware acceleration, drawing caches are turned on for the pages involved in
        // the move. With it, the visible pages get hardware layers instead.
        if (!this.isHardwareAccelerated()) {
            final int mNextPage = this.nextPage;
            final int mCurrentPage = this.currentPage;
            if (mNextPage != -1) {
                // During a scroll toward a target page, every page from the current page to the
                // target is cached. Otherwise the current page and one page on each side are
                // cached, and enableChildrenCache clamps that range at the ends.
                this.enableChildrenCache(mCurrentPage, mNextPage);
            }
            else {
                this.enableChildrenCache(mCurrentPage - 1, mCurrentPage + 1);
            }
        }
        else {
            this.updateLayerTypes();
        }
    }

    @Override
    public final void onPageEndMoving() {
        if (this.isHardwareAccelerated()) {
            // A page that is still moving keeps the layer set from updateLayerTypes. Only a
            // settled pager removes the layers from every cell and widget page.
            if (this.isPageMoving()) {
                this.updateLayerTypes();
            }
            else {
                for (int i = 0; i < this.getPageCount(); ++i) {
                    final View child = this.getChildAt(i);
                    if (child instanceof CellLayout) {
                        ((CellLayout)child).enableHardwareLayer(false);
                    }
                    else if (child instanceof WidgetPageLayout) {
                        ((WidgetPageLayout)child).setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }
        }
        else {
            // On the software path the drawing caches switched on in onPageBeginMoving are
            // switched off again, on every child.
            for (int childCount = this.getChildCount(), j = 0; j < childCount; ++j) {
                final View child2 = this.getChildAt(j);
                if (child2 instanceof CellLayout) {
                    final CellLayout cellLayout = (CellLayout)child2;
                    cellLayout.setChildrenDrawnWithCacheEnabled(false);
                    if (!this.isHardwareAccelerated()) {
                        cellLayout.setChildrenDrawingCacheEnabled(false);
                    }
                }
                else if (child2 instanceof WidgetPageLayout) {
                    final WidgetPageLayout widgetPageLayout = (WidgetPageLayout)child2;
                    widgetPageLayout.setChildrenDrawnWithCacheEnabled(false);
                    if (!this.isHardwareAccelerated()) {
                        widgetPageLayout.setChildrenDrawingCacheEnabled(false);
                    }
                }
            }
        }
        // Every child is drawn on the next frame. The pending scroll target is used up by the
        // first move that completes.
        this.mForceDrawAllChildrenNextFrame = true;
        this.pendingPageIndex = -1;
    }

    @Override
    public final void overScroll(final float n) {
        // Overscroll goes straight to the accelerated overscroll effect.
        this.acceleratedOverScroll(n);
    }

    /**
     * Gives hardware layers only to pages in the visible range that either should be drawn or are
     * the forced neighbour. Every other page gets none. All layers are removed in the first pass
     * before any are added in the second.
     */
    public final void updateLayerTypes() {
        final int childCount = this.getChildCount();
        this.getVisiblePages(this.mTempVisiblePagesRange);
        int leftPage = this.mTempVisiblePagesRange[0];
        int rightPage = this.mTempVisiblePagesRange[1];
        // With a single visible page, also keep a neighbouring page layered
        int forcedPage;
        // With a single page visible, the range is widened to the next page (or the previous one
        // at the end), and that page is forced so it is ready to scroll in. Example: 5 children
        // with only page 2 visible gives the range 2 to 3, with 3 forced. With a single page and
        // no neighbour, forcedPage is -1.
        if (leftPage == rightPage) {
            if (rightPage < childCount - 1) {
                rightPage++;
                forcedPage = rightPage;
            }
            else if (leftPage > 0) {
                leftPage--;
                forcedPage = leftPage;
            }
            else {
                forcedPage = -1;
            }
        }
        else {
            // With more than one page visible, the page after the left edge is forced even if
            // shouldDrawChild says no.
            forcedPage = leftPage + 1;
        }
        for (int j = 0; j < childCount; ++j) {
            final View pageAt = this.getPageAt(j);
            if (leftPage > j || j > rightPage || j != forcedPage && !this.shouldDrawChild(pageAt)) {
                pageAt.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
        for (int k = 0; k < childCount; ++k) {
            final View pageAt2 = this.getPageAt(k);
            // A page whose layer type is already 2 (LAYER_TYPE_HARDWARE) is not set again.
            if (leftPage <= k && k <= rightPage && (k == forcedPage || this.shouldDrawChild(pageAt2)) && pageAt2.getLayerType() != 2) {
                pageAt2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }

    /**
     * Replaces the grid entries with the given list and puts the six action entries in front. A
     * null list leaves everything unchanged. The action entries are rebuilt on every call, so
     * repeated calls don't stack them.
     */
    public final void setItems(final ArrayList list) {
        if (list == null) {
            return;
        }
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(list);
        }
        else {
            this.items = new ArrayList(list);
        }
        // Special entries go in front of the given items
        final AppInfo appInfo = new AppInfo();
        appInfo.title = this.getResources().getString(R.string.tool_box_widget_title);
        appInfo.iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.edit_mode_tool_box_preview);
        appInfo.actionId = 261;
        this.items.add(0, appInfo);
        final AppInfo appInfo2 = new AppInfo();
        appInfo2.title = this.getResources().getString(R.string.all_apps_button_label);
        appInfo2.iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.l_allapps);
        appInfo2.actionId = 262;
        this.items.add(0, appInfo2);
        final AppInfo appInfo3 = new AppInfo();
        appInfo3.title = this.getResources().getString(R.string.editmode_mostuse_folder_title);
        appInfo3.iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.edit_mode_most_use_folder_preview);
        appInfo3.actionId = 259;
        this.items.add(0, appInfo3);
        final AppInfo appInfo4 = new AppInfo();
        appInfo4.title = this.getResources().getString(R.string.editmode_private_folder_title);
        appInfo4.iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.edit_mode_private_folder_preview);
        appInfo4.actionId = 258;
        this.items.add(0, appInfo4);
        final AppInfo appInfo5 = new AppInfo();
        appInfo5.title = this.getResources().getString(R.string.editmode_super_folder_title);
        appInfo5.iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.edit_mode_super_folder_preview);
        appInfo5.actionId = 257;
        this.items.add(0, appInfo5);
        final AppInfo appInfo6 = new AppInfo();
        appInfo6.title = this.getResources().getString(R.string.pref_folder_title);
        appInfo6.iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.edit_mode_folder_preview);
        appInfo6.actionId = 256;
        this.items.add(0, appInfo6);
        // Example: 10 apps plus 6 actions with a 4 by 3 grid gives ceil(16 / 12) = 2 pages.
        this.updatePageCounts();
        // Before the first setup, a layout request lets onMeasure pick the grid and build the
        // pages. After it, the pages are rebuilt at once.
        if (!this.isDataReady()) {
            this.requestLayout();
        }
        else {
            this.invalidatePageData();
        }
    }

    @Override
    public final void screenScrolled(final int n) {
    }

    /**
     * Fills one page for the current content type. Grid pages get icons from their slice of items;
     * wallpaper pages get tiles from their slice of wallpaperItems. A menu page gets nothing. The
     * page indicator is then shown only when it has at least two children.
     */
    @Override
    public final void syncPageItems(final int page, final boolean immediate) {
        final int contentType = this.contentType;
        final LayoutInflater inflater = this.inflater;
        if (contentType == 2) {
            final boolean layoutRtl = this.isLayoutRtl();
            final int itemsPerPage = this.mCellCountX * this.mCellCountY;
            // Page p holds items p * perPage up to, but not including, (p + 1) * perPage, cut at
            // the list end. Example: 16 items in a 4 by 3 grid put 12 on page 0 and 4 on page 1.
            final int startIndex = itemsPerPage * page;
            int min;
            if (page > 0) {
                min = Math.min(itemsPerPage + startIndex, this.items.size());
            }
            else {
                min = Math.min(itemsPerPage + startIndex, this.items.size());
            }
            final DraggablePageLayout draggablePageLayout = (DraggablePageLayout)this.getPageAt(page);
            // The page is cleared first, so a repeated sync replaces its icons instead of adding
            // to them.
            draggablePageLayout.clearLayout();
            final Resources resources = this.launcher2.getResources();
            for (int index = startIndex; index < min; ++index) {
                AppInfo appInfo = null;
                try {
                    // An element that isn't an AppInfo throws a ClassCastException, which is
                    // caught. That element stays null and gets no icon, which leaves its cell
                    // empty.
                    appInfo = (AppInfo)this.items.get(index);
                }
                catch (Exception ex) {
                }
                if (appInfo != null) {
                    final PagedViewIcon pagedViewIcon = (PagedViewIcon)inflater.inflate(R.layout.apps_customize_application, draggablePageLayout, false);
                    pagedViewIcon.applyFromAppInfo(appInfo, this);
                    pagedViewIcon.setOnClickListener(this);
                    pagedViewIcon.setOnKeyListener(this);
                    pagedViewIcon.setTextColor(resources.getColor(android.R.color.white));
                    final int mCellCountX = this.mCellCountX;
                    // Cells fill row by row from the slice start, and right-to-left layouts mirror
                    // the column. Example: 4 columns, index 6 on page 0 gives column 2, row 1, and
                    // in RTL column 4 - 2 - 1 = 1.
                    final int column = (index - startIndex) % mCellCountX;
                    int cellY = (index - startIndex) / mCellCountX;
                    int cellX = column;
                    if (layoutRtl) {
                        cellX = mCellCountX - column - 1;
                    }
                    // The item's overall index is passed as the view id with a 1 by 1 span.
                    draggablePageLayout.addViewToCellLayout(pagedViewIcon, -1, index, new CellLayout.LayoutParams(cellX, cellY, 1, 1), false);
                }
            }
            // Layers are refreshed once the page has its icons, so the newly filled page gets the
            // right layer type.
            this.updateLayerTypes();
        }
        else if (contentType != 1) {
            // Any content type other than 1 or 2 is treated as wallpaper tiles, three per page in
            // one row.
            final int itemsPerPage = this.widgetColumns * this.widgetRows;
            final int startIndex = page * itemsPerPage;
            final ArrayList list = new ArrayList();
            final int endIndex = startIndex + itemsPerPage;
            for (int index = startIndex; index < Math.min(endIndex, this.wallpaperItems.size()); ++index) {
                list.add(this.wallpaperItems.get(index));
            }
            final WidgetPageLayout widgetPageLayout = (WidgetPageLayout)this.getPageAt(page);
            // The column count that syncPages stored on the page is applied before tiles are
            // added.
            widgetPageLayout.setColumnCount(widgetPageLayout.columnCount);
            final Resources resources2 = this.launcher2.getResources();
            for (int position = 0; position < list.size(); ++position) {
                final Object value = list.get(position);
                final PagedViewWidget pagedViewWidget = (PagedViewWidget)inflater.inflate(R.layout.editmode_wallpaper, widgetPageLayout, false);
                if (value instanceof WallpaperItem) {
                    // Each tile's preview is decoded from the wallpaper's resource id. The tile is
                    // tagged with its WallpaperItem, which onClick reads back to pick the action.
                    final BitmapIconDrawable bitmapIconDrawable = new BitmapIconDrawable(BitmapFactory.decodeResource(this.getResources(), ((WallpaperItem)value).imageResId), 0, false);
                    final PagedViewWidgetImageView pagedViewWidgetImageView = (PagedViewWidgetImageView)pagedViewWidget.findViewById(R.id.widget_preview);
                    pagedViewWidgetImageView.updateEnabled = false;
                    pagedViewWidgetImageView.setImageDrawable(bitmapIconDrawable);
                    pagedViewWidgetImageView.setAlpha(1.0f);
                    pagedViewWidgetImageView.updateEnabled = true;
                    final TextView textView = (TextView)pagedViewWidget.findViewById(R.id.widget_name);
                    if (textView != null) {
                        textView.setText(((WallpaperItem)value).title);
                    }
                    final int color = resources2.getColor(android.R.color.white);
                    final TextView titleView = pagedViewWidget.titleView;
                    if (titleView != null) {
                        titleView.setTextColor(color);
                    }
                    final TextView subtitleView = pagedViewWidget.subtitleView;
                    if (subtitleView != null) {
                        subtitleView.setTextColor(color);
                    }
                    pagedViewWidget.setTag(value);
                }
                pagedViewWidget.setOnClickListener(this);
                pagedViewWidget.setOnKeyListener(this);
                final int column = position % this.widgetColumns;
                final int row = position / this.widgetColumns;
                final GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(row, GridLayout.TOP), GridLayout.spec(column, GridLayout.TOP));
                // Each tile gets an equal share of the width left after page padding and the gaps
                // between columns. Example: contentWidth 1000, page padding 20 on each side and
                // spacing 5 give (1000 - 40 - 10) / 3 = 316. With one row, the height is the whole
                // padded height.
                layoutParams.width = (contentWidth - this.mPageLayoutPaddingLeft - this.mPageLayoutPaddingRight - this.widgetSpacing * (this.widgetColumns - 1)) / this.widgetColumns;
                layoutParams.height = (contentHeight - this.mPageLayoutPaddingTop - this.mPageLayoutPaddingBottom - this.widgetSpacing * (this.widgetRows - 1)) / this.widgetRows;
                layoutParams.setGravity(Gravity.TOP | Gravity.START);
                // Margins only go between tiles, so the first column and the first row sit flush
                // with the page padding.
                if (column > 0) {
                    layoutParams.leftMargin = this.widgetSpacing;
                }
                if (row > 0) {
                    layoutParams.topMargin = this.widgetSpacing;
                }
                widgetPageLayout.addView(pagedViewWidget, layoutParams);
            }
        }
        // With fewer than two indicator children there is nothing to switch between, so the
        // indicator is hidden.
        if (this.getPageIndicator() != null) {
            if (this.getPageIndicator().getChildCount() < 2) {
                this.getPageIndicator().setVisibility(View.GONE);
            }
            else {
                this.getPageIndicator().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void syncPages() {
        // Page animations are paused while every page is removed and recreated.
        this.disablePagedViewAnimations();
        this.removeAllViews();
        final Context context = this.getContext();
        final int contentType = this.contentType;
        // Type 3 builds widgetPageCount empty wallpaper pages, and type 1 builds none. Any other
        // type apart from 2 is reported, and the method returns before page animations are
        // switched back on.
        if (contentType != 2) {
            if (contentType == 3) {
                int i = 0;
                while (i < this.widgetPageCount) {
                    final WidgetPageLayout widgetPageLayout = new WidgetPageLayout(context, null, 0);
                    widgetPageLayout.columnCount = this.widgetColumns;
                    widgetPageLayout.rowCount = this.widgetRows;
                    // Integer.MIN_VALUE is the MeasureSpec AT_MOST mode, so each new page is
                    // measured no larger than the content area, with at least the content width.
                    final int measureSpec = View.MeasureSpec.makeMeasureSpec(this.contentWidth, Integer.MIN_VALUE);
                    final int measureSpec2 = View.MeasureSpec.makeMeasureSpec(this.contentHeight, Integer.MIN_VALUE);
                    widgetPageLayout.setMinimumWidth(this.contentWidth);
                    widgetPageLayout.measure(measureSpec, measureSpec2);
                    this.addView(widgetPageLayout, new PagedLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    ++i;
                }
            }
            else if (contentType != 1) {
                BindingErrors.report("Invalid ContentType");
                return;
            }
        }
        else {
            // Type 2 builds pageCount grid pages sized to the grid chosen in onMeasure. Their
            // contents come later from syncPageItems.
            for (int j = 0; j < this.pageCount; ++j) {
                final DraggablePageLayout draggablePageLayout = new DraggablePageLayout(this.launcher2, this, null);
                draggablePageLayout.setGridSize(this.mCellCountX, this.mCellCountY);
                // The page's own children are hidden during the first measure and shown again
                // afterwards, so only the page frame is measured here.
                for (int childCount = draggablePageLayout.getChildCount(), k = 0; k < childCount; ++k) {
                    draggablePageLayout.getChildAt(k).setVisibility(View.GONE);
                }
                final int measureSpec3 = View.MeasureSpec.makeMeasureSpec(this.contentWidth, Integer.MIN_VALUE);
                final int measureSpec4 = View.MeasureSpec.makeMeasureSpec(this.contentHeight, Integer.MIN_VALUE);
                draggablePageLayout.setMinimumWidth(this.contentWidth);
                draggablePageLayout.measure(measureSpec3, measureSpec4);
                for (int childCount2 = draggablePageLayout.getChildCount(), l = 0; l < childCount2; ++l) {
                    draggablePageLayout.getChildAt(l).setVisibility(View.VISIBLE);
                }
                this.addView(draggablePageLayout, new PagedLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        this.enablePagedViewAnimations();
    }

    public final void updatePageCounts() {
        // Rounded up so a partly filled last page still counts. Example: 16 items at 12 per page
        // gives 2. An empty list gives 0 pages. The grid count uses the cell counts in force at
        // the time of the call.
        this.pageCount = (int)Math.ceil(this.items.size() / (float)(this.mCellCountX * this.mCellCountY));
        // Three wallpapers at three tiles per page give 1. The menu type always has a single page.
        this.widgetPageCount = (int)Math.ceil(this.wallpaperItems.size() / (float)(this.widgetColumns * this.widgetRows));
        this.menuPageCount = 1;
    }
}
