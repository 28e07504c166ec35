/*
 * Arranges launcher items into rows of a fixed column count, grouped under named sections, and
 * binds them into a sectioned scrolling list. addItems and addItem fill groups, one item list per
 * row, and record where each new section's first row falls in sectionStarts. getView renders one
 * list entry per row, reusing recycled rows and swapping app icons and folder icons cell by cell.
 * Header text, the fast-scroll overlay and the title column all find sections through
 * sectionPositions and sectionLabels, which are parallel arrays and must be set, with positions
 * ascending, before rows are drawn. Scroll events go to the pinned-header list so its header
 * follows the first visible row.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;
import com.sp.launcher.PagedViewIcon;
import com.sp.launcher.R;
import com.sp.launcher.list.PinnedHeaderListView;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;
import java.util.Arrays;

//  AppCategoryAdapter
public final class AppCategoryAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener {
    /**
     * Section titles, indexed in step with sectionPositions; getSections hands this same array to
     * the fast scroller.
     */
    public String[] sectionLabels;
    /**
     * First row of each section, ascending; getSectionForPosition binary-searches it, so the order
     * must hold.
     */
    public Integer[] sectionPositions;
    public boolean showSectionHeaders;
    /**
     * Names of sections added so far; a repeated name makes addItems and addItem append rather
     * than open a new section.
     */
    public ArrayList sectionKeys;
    /**
     * The adapter's rows: each entry is a list of items, and rows built here hold at most
     * appsCustomizeColumns items.
     */
    public ArrayList groups;
    public DeviceProfile gridProfile;
    public int cellWidth;
    public int cellHeight;
    public int cellMarginRight;
    /**
     * Index in groups of the first row of each section created by addItems or addItem.
     */
    public ArrayList sectionStarts;
    public SectionIndexer sectionIndexer;
    public Launcher launcher;
    public ViewGroup container;
    public AppsCustomizePagedView pagedView;

    /**
     * Empty input changes nothing. A known name, with rows present, appends to the very last row,
     * topping it up to the column count and then opening new rows, so the items join that section
     * only when it was the latest one added. An unknown name opens a section and chunks the items
     * into rows.
     */
    public final void addItems(String name, ArrayList items) {
        ArrayList sectionKeys = this.sectionKeys;
        ArrayList groups = this.groups;
        if(items.size() > 0) {
            if(groups.size() != 0 && sectionKeys.contains(name)) {
                for(int i = 0; i < items.size(); ++i) {
                    ItemInfo info = (ItemInfo)items.get(i);
                    ArrayList lastRow = (ArrayList)CommonUtils.getFromEnd(groups, 1);
                    if(lastRow.size() < this.gridProfile.appsCustomizeColumns) {
                        lastRow.add(info);
                    }
                    else {
                        ArrayList row = new ArrayList();
                        row.add(info);
                        groups.add(row);
                    }
                }
            }
            else {
                sectionKeys.add(name);
                ArrayList row;
                int index;
                // Recorded before any row is added, so it equals the index the section's first row
                // is about to get.
                this.sectionStarts.add(groups.size());
                // Runs size / columns + 1 times. With 4 columns and 9 items that is 3 passes,
                // giving rows of 4, 4 and 1; with 8 items the third pass builds an empty row,
                // which the size check below drops.
                for(index = 0; index < items.size() / this.gridProfile.appsCustomizeColumns + 1; ++index) {
                    row = new ArrayList();
                    for(int i = 0; i < this.gridProfile.appsCustomizeColumns; ++i) {
                        // Skips slots past the end of items, so only the section's last row can be
                        // short.
                        if(this.gridProfile.appsCustomizeColumns * index + i < items.size()) {
                            row.add((ItemInfo)items.get(this.gridProfile.appsCustomizeColumns * index + i));
                        }
                    }

                    if(row.size() > 0) {
                        groups.add(row);
                    }
                }
            }
        }
    }

    /**
     * Single-item form of addItems: a known name tops up the last row or starts a new one, and a
     * new name opens a section whose first row holds just this item.
     */
    public final void addItem(String name, AppInfo item) {
        ArrayList sectionKeys = this.sectionKeys;
        ArrayList groups = this.groups;
        if(groups.size() != 0 && sectionKeys.contains(name)) {
            ArrayList lastRow = (ArrayList)CommonUtils.getFromEnd(groups, 1);
            if(lastRow.size() < this.gridProfile.appsCustomizeColumns) {
                lastRow.add(item);
                return;
            }

            ArrayList row = new ArrayList();
            row.add(item);
            groups.add(row);
            return;
        }

        sectionKeys.add(name);
        ArrayList items = new ArrayList();
        items.add(item);
        groups.add(items);
        // The row was just appended, so its index is size - 1.
        this.sectionStarts.add(groups.size() - 1);
    }

    /**
     * Shows the label of the section holding this row with transparent text and background, and
     * maps alpha from 0–255 onto the view's 0–1 scale: 128 gives about 0.5.
     */
    public final void styleSectionOverlay(TextView view, int position, int alpha) {
        int section = this.getSectionForPosition(position);
        String[] sectionLabels = this.sectionLabels;
        if(sectionLabels != null && sectionLabels.length != 0) {
            view.setText(sectionLabels[section].toString());
        }

        view.setBackgroundColor(Color.TRANSPARENT);
        view.setTextColor(Color.TRANSPARENT);
        view.setAlpha(alpha / 255f);
    }

    /**
     * Counts items row by row and returns the row that holds the pos-th item overall: with rows of
     * 4, 4 and 1, pos 5 gives row 1. No rows gives 0, and a pos at or past the item total returns
     * that total rather than a row index.
     */
    public final int findGroupForItem(int pos) {
        ArrayList groups = this.groups;
        if(groups.size() <= 0) {
            return 0;
        }

        int count = 0;
        for(int i = 0; i < groups.size(); ++i) {
            ArrayList group = (ArrayList)groups.get(i);
            for(int j = 0; j < group.size(); ++j) {
                if(pos == count) {
                    return i;
                }

                ++count;
            }
        }

        return count;
    }

    @Override
    public final int getCount() {
        // One list entry per row, not per item.
        return this.groups.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.groups.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final int getPositionForSection(int sectionIndex) {
        // Indexes outside sectionPositions fall back to 1.
        int pos = 1;
        if(sectionIndex >= 0 && sectionIndex < this.sectionPositions.length) {
            pos = this.sectionPositions[sectionIndex];
        }

        return pos;
    }

    @Override
    public final int getSectionForPosition(int pos) {
        // Picks the section whose start is the greatest one at or below pos. A miss returns
        // -(insertion point) - 1, so -idx - 2 is insertion point - 1: with starts {0, 3, 7} and
        // pos 5 the search returns -3 and the result is 1. Positions outside the rows give -1.
        int idx = -1;
        if(pos >= 0 && pos < this.groups.size()) {
            idx = Arrays.binarySearch(this.sectionPositions, pos);
            if(idx < 0) {
                idx = -idx - 2;
            }
        }

        return idx;
    }

    @Override
    public final Object[] getSections() {
        return this.sectionLabels;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        Launcher launcher = this.launcher;
        AppsCustomizePagedView pagedView = this.pagedView;
        View convertView2;
        // A fresh row gets one app icon per column, each with id 1000 + column, weight 1 and the
        // right margin, so the binding loop below can find cells by id.
        if(convertView == null) {
            convertView2 = launcher.getLayoutInflater().inflate(R.layout.category_list_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.cellWidth, this.cellHeight);
            params.weight = 1f;
            params.rightMargin = this.cellMarginRight;
            for(int i = 0; i < this.gridProfile.appsCustomizeColumns; ++i) {
                View layout = (PagedViewIcon)launcher.getLayoutInflater().inflate(R.layout.apps_customize_application, null);
                layout.setId(i + 1000);
                ((ViewGroup)convertView2).addView(layout, params);
            }
        }
        else {
            convertView2 = convertView;
        }

        ArrayList row = (ArrayList)this.groups.get(index);
        // the cell of column i carries the view id 1000 + i
        for(int i = 0; i < this.gridProfile.appsCustomizeColumns; ++i) {
            int cellId = i + 1000;
            View cell = convertView2.findViewById(cellId);
            if(i < row.size()) {
                ItemInfo info = (ItemInfo)row.get(i);
                // App entries need an icon view; a folder cell left over from an earlier bind is
                // replaced by a new app icon.
                if(info instanceof AppInfo) {
                    if(!(cell instanceof PagedViewIcon)) {
                        ViewGroup rowView = (ViewGroup)convertView2;
                        rowView.removeView(cell);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.cellWidth, this.cellHeight);
                        params.weight = 1f;
                        params.rightMargin = this.cellMarginRight;
                        cell = (PagedViewIcon)launcher.getLayoutInflater().inflate(R.layout.apps_customize_application, null);
                        cell.setId(cellId);
                        // Index i + 1 assumes the row layout keeps one child of its own ahead of
                        // the cells, so the new cell lands in column i's slot.
                        rowView.addView(cell, i + 1, params);
                    }

                    // Top padding centres the icon in the taller cell: a cell height of 200 with a
                    // profile cell height of 160 gives 20.
                    cell.setPadding(cell.getPaddingLeft(), (this.cellHeight - this.gridProfile.cellHeight) / 2, cell.getPaddingRight(), 0);
                    ((PagedViewIcon)cell).applyFromAppInfo((AppInfo)info, pagedView);
                    cell.setOnClickListener(pagedView);
                }
                else {
                    // Every other item is treated as a folder, and a new folder icon is inflated
                    // on each bind instead of being reused.
                    ViewGroup rowView = (ViewGroup)convertView2;
                    rowView.removeView(cell);
                    FolderIcon folderIcon = FolderIcon.inflateWithCover(R.layout.folder_icon, launcher, null, (FolderInfo2)info);
                    cell = folderIcon;
                    folderIcon.setTitleVisible(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.cellWidth, this.cellHeight);
                    params.weight = 1f;
                    params.rightMargin = this.cellMarginRight;
                    cell.setId(cellId);
                    folderIcon.setPadding(cell.getPaddingLeft(), (this.cellHeight - this.gridProfile.cellHeight) / 2, cell.getPaddingRight(), 0);
                    folderIcon.setLabelColor(LauncherUtils.getDrawerIconLabelColor(launcher));
                    rowView.addView(cell, i + 1, params);
                }

                if(!TextUtils.equals(pagedView.currentTab, "NEWWIDGETS")) {
                    cell.setOnLongClickListener(pagedView);
                }

                cell.setOnTouchListener(pagedView);
                cell.setOnKeyListener(pagedView);
            }
            else {
                // Columns past the row's items still get an app icon, filled from a blank AppInfo,
                // and lose every listener so a recycled cell does not act for the item it showed
                // before.
                if(!(cell instanceof PagedViewIcon)) {
                    ViewGroup rowView = (ViewGroup)convertView2;
                    rowView.removeView(cell);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.cellWidth, this.cellHeight);
                    params.weight = 1f;
                    params.rightMargin = this.cellMarginRight;
                    cell = (PagedViewIcon)launcher.getLayoutInflater().inflate(R.layout.apps_customize_application, null);
                    cell.setId(cellId);
                    rowView.addView(cell, i + 1, params);
                }

                cell.setPadding(cell.getPaddingLeft(), (this.cellHeight - this.gridProfile.cellHeight) / 2, cell.getPaddingRight(), 0);
                ((PagedViewIcon)cell).applyFromAppInfo(new AppInfo(), pagedView);
                cell.setOnClickListener(null);
                if(!TextUtils.equals(pagedView.currentTab, "NEWWIDGETS")) {
                    cell.setOnLongClickListener(null);
                }

                cell.setOnTouchListener(null);
                cell.setOnKeyListener(null);
            }
        }

        TextView titleView = (TextView)convertView2.findViewById(R.id.title);
        titleView.setWidth((int)(this.gridProfile.iconWidth * 0.5));
        titleView.setHeight(this.gridProfile.cellHeight);
        titleView.setPadding(titleView.getPaddingLeft(), (this.cellHeight - this.gridProfile.cellHeight) / 2, titleView.getPaddingRight(), 0);
        titleView.setTextColor(LauncherUtils.getDrawerIconLabelColor(launcher));
        // Only a section's first row shows the label; other rows keep the title INVISIBLE, which
        // still takes its width, so icons stay aligned from row to row.
        int section = this.getSectionForPosition(index);
        if(this.getPositionForSection(section) == index) {
            titleView.setText(this.sectionLabels[section].toString());
            titleView.setVisibility(View.VISIBLE);
        }
        else {
            titleView.setVisibility(View.INVISIBLE);
        }

        // Checked last so it overrides the choice above.
        if(!this.showSectionHeaders) {
            titleView.setVisibility(View.INVISIBLE);
        }

        return convertView2;
    }

    /**
     * The list must be a PinnedHeaderListView; the cast throws for any other list.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ((PinnedHeaderListView)view).updateHeader(firstVisibleItem);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
