/*
 * Lays out a folder's item views across CellLayout pages that scroll horizontally. The grid limits
 * come from default preferences, with rows capped at 3 in landscape. itemsPerPage equals
 * maxColumns times maxRows and sets where pages break. attachFolder supplies the folder, key
 * listener and page indicator, and must run before rearrangeItems, which uses the indicator.
 * rearrangeItems does the core work: it empties the pages, picks a grid for the item count, places
 * views in rank order row by row, reusing emptied pages before inflating new ones, and removes
 * pages left over. appendSlot, createAndArrangeItems and bindItemToCell build on that rank-to-cell
 * mapping. The static tempCellXY buffer is shared by rearrangeItems and getInsertPosition.
 */
package com.sp.launcher.folder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.sp.launcher.BubbleTextView;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Folder;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.PageIndicator;
import com.sp.launcher.PagedView;
import com.sp.launcher.R;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.DeviceProfile;
import unnamed.EditKeyListener;
import unnamed.LauncherAppState;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherUtils;

public class FolderPagedView extends PagedView {
    /**
     * Static scratch pair that any instance's rearrangeItems or getInsertPosition overwrites; read
     * it only right after the call that filled it.
     */
    public final static int[] tempCellXY;
    public final boolean isRtl;

    /**
     * cancelPendingAnimations cancels each key view's animation and then runs its runnable.
     */
    public final HashMap<View, Runnable> pendingRunnables = new HashMap<>();
    public final LayoutInflater inflater;
    /**
     * Slot count from the last rearrangeItems call, empty placeholders included; getInsertPosition
     * never returns a position beyond it.
     */
    public int itemCount;
    /**
     * columns and rows hold the grid chosen by the last rearrange, while maxColumns and maxRows
     * bound it and fix the page capacity.
     */
    public int columns;
    public int rows;
    public int itemsPerPage;
    public int maxRows;
    public int maxColumns;
    public Folder folder;
    public EditKeyListener keyListener;
    public PageIndicator pageIndicator;
    static {
        tempCellXY = new int[2];
    }
    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Index 1 of defaultSpan is the default column count and index 0 the default row count.
        this.columns = prefs.getInt("pref_max_folder_grid_column_size", LauncherUtils.defaultSpan[1]);
        this.rows = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_max_folder_grid_row_size", LauncherUtils.defaultSpan[0]);
        if (((DeviceProfile) LauncherAppState.getInstance(context).profile.target).isLandscape) {
            this.rows = Math.min(3, rows);
        }
        this.maxRows = rows;
        this.maxColumns = columns;
        // Capacity uses the maxima, so a 4x4 limit breaks pages every 16 items even when a single
        // sparse page uses a smaller grid.
        this.itemsPerPage = maxColumns * maxRows;
        this.inflater = LayoutInflater.from(context);
        Resources res = getResources();
        this.isRtl = res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.setDataIsReady();
    }

    @Override
    public final void onChildViewAdded(View parent, View child) { }

    @Override
    public final void notifyPageSwitchListener() {
        super.notifyPageSwitchListener();

        if (folder != null) {
            folder.updateFocusLinks();
        }
    }

    @Override
    public final void syncPages() { }

    @Override
    public final void syncPageItems(int page, boolean immediate) { }

    @Override
    public final void onPageBeginMoving() {
        // Refreshes the labels on the pages on either side of the current one as a swipe starts.
        // An index outside the page range gives a null child, which refreshPageLabels skips.
        refreshPageLabels(getCurrentPage() - 1);
        refreshPageLabels(getCurrentPage() + 1);
    }

    public final int appendSlot() {
        int currentPage;
        // Index of the last page, or -1 when there are no pages.
        int itemCount = getChildCount() - 1;
        if (itemCount < 0) {
            currentPage = 0;
        } else {
            CellLayout currentPageView = (CellLayout) getChildAt(itemCount);
            // Slot just after the last item, that is the full pages before it plus the items on
            // the last page. With 9 per page, 2 pages and 4 items on the last one, this gives 9 +
            // 4 = 13.
            currentPage = itemCount * itemsPerPage + currentPageView.getShortcutsAndWidgets().getChildCount();
        }
        ArrayList<View> allItems = new ArrayList<>(folder.getItemViews());
        // A null placeholder at that slot, clamped to the list size, makes rearrangeItems leave
        // that cell empty.
        allItems.add(Math.min(currentPage, allItems.size()), null);
        rearrangeItems(allItems, allItems.size(), false);
        // Shows the page that holds the new slot, for example 13 / 9 = page 1.
        setCurrentPage(currentPage / itemsPerPage);

        return currentPage;
    }

    public final void rearrangeItems(ArrayList<View> views, int itemCount, boolean persist) {
        ArrayList<CellLayout> pageViewsToRemove = new ArrayList<>();

        // Remove all views.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            CellLayout cl = (CellLayout) getChildAt(i);
            // Pages are emptied but kept in order so the placement loop can reuse them before
            // inflating new ones.
            cl.removeAllViews();
            pageViewsToRemove.add(cl);
        }
        this.itemCount = itemCount;

        int columnCount = this.columns;
        int rowCount = this.rows;
        int maxX = this.maxColumns;
        int maxY = this.maxRows;

        boolean done = false;
        // Once the items fill a page, the grid goes straight to its maximum size and the search
        // loop is skipped.
        if (itemCount >= this.itemsPerPage) {
            done = true;
            columnCount = maxX;
            rowCount = maxY;
        }

        // Grow or shrink the grid one step at a time until it no longer changes.
        while (!done) {
            int newColumns;
            int newRows;
            // The loop starts from the current grid. With a 4x4 limit, a 4x4 grid and 5 items: 4x3
            // loses a row, 3x3 loses a column, 3x2 loses a row, and 3x2 then stays, because
            // neither 3x1 nor 2x2 holds 5 items.
            if (columnCount * rowCount < itemCount) {
                // When growing, the loop adds a column unless the grid is wider than tall with
                // rows left to add, or the columns are already at their maximum.
                if ((columnCount > rowCount && rowCount != maxY) || columnCount >= maxX) {
                    newColumns = columnCount;
                    newRows = rowCount < maxY ? rowCount + 1 : rowCount;
                } else {
                    newColumns = columnCount + 1;
                    newRows = rowCount;
                }
                // Keeps at least one row when growing from zero rows.
                if (newRows == 0) {
                    newRows++;
                }
            } else if ((rowCount - 1) * columnCount >= itemCount && rowCount >= columnCount) {
                newColumns = columnCount;
                newRows = Math.max(0, rowCount - 1);
            } else {
                if ((columnCount - 1) * rowCount >= itemCount) {
                    newColumns = Math.max(0, columnCount - 1);
                } else {
                    newColumns = columnCount;
                }
                newRows = rowCount;
            }
            // The search stops at the first step that changes neither dimension.
            done = newColumns == columnCount && newRows == rowCount;
            columnCount = newColumns;
            rowCount = newRows;
        }
        int[] tempCellXY = FolderPagedView.tempCellXY;
        tempCellXY[0] = columnCount;
        tempCellXY[1] = rowCount;

        DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
        // The galaxy and oneUi styles replace the computed size with the fixed maximum; galaxy
        // uses 2 rows in landscape.
        if (Folder.galaxyStyle) {
            FolderPagedView.tempCellXY[0] = maxColumns;
            FolderPagedView.tempCellXY[1] = profile.isLandscape ? 2 : maxRows;
        }
        else if (Folder.oneUiStyle) {
            FolderPagedView.tempCellXY[0] = maxColumns;
            FolderPagedView.tempCellXY[1] = maxRows;
        }
        this.columns = FolderPagedView.tempCellXY[0];
        this.rows = FolderPagedView.tempCellXY[1];

        // Existing pages take the new grid before they are refilled.
        for (int i = getPageCount() - 1; i >= 0; i--) {
            ((CellLayout) getChildAt(i)).setGridSize(columns, rows);
        }

        // Add new views.
        Iterator<CellLayout> pageIterator = pageViewsToRemove.iterator();
        CellLayout cl = null;
        int cellIndex = 0;
        int rank = 0;
        for (int i = 0; i < itemCount; ++i) {
            View v;
            if (views.size() > i) {
                v = views.get(i);
            } else {
                v = null;
            }

            // Moves to a new page when there is none yet or the current one holds itemsPerPage
            // cells, taking emptied pages first.
            if (cl == null || cellIndex >= itemsPerPage) {
                if (pageIterator.hasNext()) {
                    cl = pageIterator.next();
                } else {
                    DeviceProfile prof = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
                    cl = (CellLayout) inflater.inflate(R.layout.folder_page, this, false);
                    final float folderIconScale = LauncherUtils.getFolderIconScale(getContext());
                    // Icon scale is clamped to the range 1.0 to 1.2. With scale 1.5, spacing 200,
                    // available width 1000 and 4 max columns, this gives min(1.2 × 200 = 240, 1000
                    // / 4 × 0.9 = 225), so 225.
                    int cellWidth = (int) Math.min((int) (Math.min(1.2f, Math.max(1.0f, folderIconScale)) * prof.widgetSpacingX), prof.availableWidth / Math.max(1, maxColumns) * 0.9f);
                    // Height is the vertical spacing times 1.2 times the same clamped scale.
                    int cellHeight = (int) (prof.widgetSpacingY * 1.2 * Math.min(1.2f, Math.max(1.0f, folderIconScale)));
                    if (Folder.galaxyStyle) {
                        cl.setCellDimensions(cellWidth, cellHeight);
                    } else if (Folder.oneUiStyle) {
                        // oneUi splits 88% of the shorter available side, less the horizontal
                        // padding, across maxColumns, and splits the folder's content height, less
                        // the vertical padding, across maxRows.
                        cl.setCellDimensions(
                                (int) ((Math.min(prof.availableHeight, prof.availableWidth) * 0.88f - getPaddingLeft() - getPaddingRight()) / maxColumns),
                                ((int) (folder.getContentHeight() - getPaddingTop() - getPaddingBottom()) / maxRows));
                    } else {
                        cl.setCellDimensions(prof.widgetSpacingX, prof.widgetSpacingY);
                    }
                    cl.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
                    cl.setInvertIfRtl(true);
                    cl.setGridSize(columns, rows);
                    addView(cl, -1, generateDefaultLayoutParams());
                    cl.setGridSize(columns, rows);
                }
                cellIndex = 0;
            }

            if (v != null) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
                // Placement is row-major within the page; with 3 columns, cellIndex 4 goes to x =
                // 1, y = 1.
                int x = cellIndex % columns;
                int y = cellIndex / columns;
                final ItemInfo tag = (ItemInfo) v.getTag();
                // Only items whose position or rank changed are updated, and they are written to
                // the database only when persist is true.
                if (tag.cellX != x
                        || tag.cellY != y
                        || tag.rank != rank) {
                    tag.cellX = x;
                    tag.cellY = y;
                    tag.rank = rank;
                    if (persist) {
                        LauncherAppState.getInstance(getContext());
                        LauncherModel.moveItemInDatabase(getContext(),
                                tag, folder.folderInfo.id,
                                0L, tag.cellX, tag.cellY);
                    }
                }
                lp.cellX = tag.cellX;
                lp.cellY = tag.cellY;
                // The item's id, cast to int, is passed as the child's id in the page.
                cl.addViewToCellLayout(v, -1, (int) tag.id, lp, true);
                // Only first-page items reload here; items on other pages are reloaded by
                // refreshPageLabels as their page nears.
                if (rank < itemsPerPage && v instanceof BubbleTextView) {
                    ((BubbleTextView) v).reapplyLoad();
                }
            }

            // Null slots still advance both counters, which leaves the empty cell that appendSlot
            // asked for.
            ++rank;
            ++cellIndex;
        }

        // Remove extra views.
        boolean removed = false;
        // Pages not reached by the loop are removed, and the view returns to page 0 because the
        // current page may be gone.
        while (pageIterator.hasNext()) {
            removeView(pageIterator.next());
            removed = true;
        }
        if (removed) {
            setCurrentPage(0);
        }

        setEnableOverscroll(getPageCount() > 1);
        // 0 and 8 are View.VISIBLE and View.GONE, so the indicator shows only when there is more
        // than one page.
        pageIndicator.setVisibility(getPageCount() > 1 ? 0 : 8);
    }

    public final void cancelPendingAnimations() {
        if (!this.pendingRunnables.isEmpty()) {
            // Iterates over a copy so a runnable that changes the map does not disturb the loop.
            for (Map.Entry<View, Runnable> next : new HashMap<>(pendingRunnables).entrySet()) {
                next.getKey().animate().cancel();
                next.getValue().run();
            }
        }
    }

    public final BubbleTextView createItemView(final LauncherShortcutInfo shortcutItem) {
        // Inflated without a parent, so the layout params are set explicitly below from the
        // shortcut's cell and span.
        final BubbleTextView bubbleTextView = (BubbleTextView) inflater.inflate(R.layout.application, null, false);
        bubbleTextView.applyShortcut(shortcutItem, LauncherAppState.getInstance(getContext()).iconCache);
        DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;

        // A folder text size of 0 shrinks labels to about 0.0001 sp times textScale, which makes
        // them practically invisible.
        if (profile.folderTextSize == 0.0f) {
            bubbleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1.0E-4f * profile.textScale);
        } else {
            if (Folder.oneUiStyle) {
                // -1 is opaque white. The preference default of -16777216 is opaque black.
                bubbleTextView.setTextColor(-1);
            } else {
                bubbleTextView.setTextColor(PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_folder_icon_label_color", -16777216));
            }
            bubbleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, profile.folderTextSize);
            if (profile.typeface != null) {
                bubbleTextView.setTypeface(profile.typeface, profile.defaultFontStyle);
            }
        }
        // The folder receives clicks and long clicks for every item view.
        bubbleTextView.setOnClickListener(folder);
        bubbleTextView.setOnLongClickListener(folder);
        bubbleTextView.setOnKeyListener(keyListener);
        bubbleTextView.setLayoutParams(
                new CellLayout.LayoutParams(
                        shortcutItem.cellX, shortcutItem.cellY, shortcutItem.spanX, shortcutItem.spanY));

        return bubbleTextView;
    }

    public final void bindItemToCell(View item, LauncherShortcutInfo info, int i) {
        int itemsPerPageCount = itemsPerPage;
        // Splits rank i into a page and an index within that page. With 9 per page and 3 columns,
        // i = 13 gives page 1, index 4, cell (1, 1).
        int primaryIndex = i % itemsPerPageCount;
        int targetPage = i / itemsPerPageCount;
        info.rank = i;
        info.cellX = primaryIndex % columns;
        info.cellY = primaryIndex / columns;

        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) item.getLayoutParams();
        lp.cellX = info.cellX;
        lp.cellY = info.cellY;
        int insertIndex = (int) info.id;
        // The target page must already exist; getChildAt returns null for a page that has not been
        // created.
        CellLayout page = (CellLayout) getChildAt(targetPage);
        page.addViewToCellLayout(item, -1, insertIndex, lp, true);
    }

    public final ArrayList createAndArrangeItems(ArrayList<LauncherShortcutInfo> shortcutItems) {
        final ArrayList icons = new ArrayList();
        final ArrayList views = new ArrayList();
        final Iterator<LauncherShortcutInfo> iterator = shortcutItems.iterator();
        while (iterator.hasNext()) {
            views.add(this.createItemView(iterator.next()));
        }
        // Ranks follow list order, and nothing is written to the database because persist is
        // false.
        this.rearrangeItems(views, views.size(), false);
        // The overflow Folder.bind deletes: none, since pages are added until every item fits.
        return icons;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public final int getInsertPosition(int x, int y) {
        // Uses the page being scrolled to rather than the one currently shown, so a drop during a
        // page change lands on the target page.
        int children = getNextPage();
        CellLayout clPage = (CellLayout) getChildAt(children);
        clPage.findNearestArea(x, y, 1, 1, tempCellXY);
        if (ViewCompat.getLayoutDirection(folder) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // Mirrors the column in right-to-left layouts so that rank order follows the reading
            // direction.
            FolderPagedView.tempCellXY[0] = clPage.getCountX() - tempCellXY[0] - 1;
        }

        // With 9 per page and 3 columns, cell (2, 1) on page 1 gives 9 + 3 + 2 = 14. With 12
        // items, that is clamped to the last position, 11.
        return Math.min(itemCount - 1, children * itemsPerPage + tempCellXY[1] * columns + tempCellXY[0]);
    }

    @Override
    public final int getChildGap() {
        // The gap between pages equals the horizontal padding.
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        return paddingLeft + paddingRight;
    }

    public final int getContentWidth() {
        int cWidth = 0;
        // oneUi uses 88% of the shorter display side. Other styles use page 0's desired width plus
        // padding, or 0 when there are no pages.
        if (Folder.oneUiStyle) {
            DisplayMetrics dpMetrics = getResources().getDisplayMetrics();
            cWidth = Math.max((int) (Math.min(dpMetrics.heightPixels, dpMetrics.widthPixels) * 0.88f), 0);
        } else if (getPageCount() > 0) {
            cWidth = ((CellLayout) getChildAt(0)).getDesiredWidth() + getPaddingLeft() + getPaddingRight();
        }
        return cWidth;
    }

    @Override
    public final View getPageAt(int index) {
        return (CellLayout) getChildAt(index);
    }

    public final void removeViewFromAllPages(View view) {
        // Tries every page, so the caller need not know which page holds the view.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ((CellLayout) getChildAt(i)).removeView(view);
        }
    }

    public final void attachFolder(Folder folder) {
        this.folder = folder;
        this.keyListener = new EditKeyListener(1);
        pageIndicator = folder.findViewById(R.id.folder_page_indicator);

        DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(this.getContext()).profile.target;
        if (Folder.oneUiStyle) {
            // oneUi fixes the limit at 3 columns by 4 rows, or 3 rows in landscape, and recomputes
            // the capacity used later by rearrangeItems and bindItemToCell.
            this.maxRows = profile.isLandscape ? 3 : 4;
            this.maxColumns = 3;
            this.itemsPerPage = maxColumns * maxRows;
        }
    }

    public final void scrollToAdjacentPage(int i) {
        // Offset of 7% of the width: negative when exactly one of i == 0 and right-to-left holds,
        // positive otherwise.
        final float offsetFraction = (i == 0) ^ this.isRtl ? -0.07f : 0.07f;
        int scrollForPage = this.getScrollForPage(this.getNextPage()) + (int) (offsetFraction * this.getWidth()) - this.getScrollX();
        // Starts a 500 ms scroll only when the target differs from the current scroll position.
        if (scrollForPage != 0) {
            this.scroller.startScroll(this.getScrollX(), 0, scrollForPage, 0, 500);
            this.invalidate();
        }
    }

    public final void refreshPageLabels(int pageNumber) {
        CellLayout page = ((CellLayout) getChildAt(pageNumber));
        if (page != null) {
            ViewGroup container = page.getShortcutsAndWidgets();
            for (int j = container.getChildCount() - 1; j >= 0; j--) {
                // Each child of a page is cast to BubbleTextView; a child of any other type would
                // throw ClassCastException.
                BubbleTextView item = (BubbleTextView) container.getChildAt(j);
                item.reapplyLoad();
            }
        }
    }
}
