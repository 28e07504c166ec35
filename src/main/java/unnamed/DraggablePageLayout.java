package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.CellLayout;
import com.sp.launcher.PagedView;

import java.util.ArrayList;

/**
 * One page of a paged grid whose icons can be picked up (the app drawer's pages, the edit mode's
 * app pages): a cell layout that knows its paged view and its title, and which of its icons are
 * selected.
 */
public class DraggablePageLayout extends CellLayout {
    public final PagedView pagedView;
    /** The page's title (a drawer group's name), or null. */
    public final String title;
    /** The first selected icon's index on the page, -1 for none, and how many are selected. */
    public int selectedIndex = -1;
    public int selectedCount;
    /** The labels' color when nothing is selected. */
    public int defaultTextColor = Color.WHITE;

    public DraggablePageLayout(Context context, PagedView pagedView, String title) {
        super(context);
        this.pagedView = pagedView;
        this.title = title;
    }

    /** How many icons one page holds. */
    public int getItemsPerPage() {
        return getCountX() * getCountY();
    }

    /** The apps of the paged view, in the order it shows them. */
    public ArrayList getSortedAppList() {
        if (pagedView instanceof AppsCustomizePagedView)
            return new ArrayList(((AppsCustomizePagedView) pagedView).sortedApps);
        return new ArrayList();
    }

    public void clearKeyListeners() {
        ViewGroup items = getShortcutsAndWidgets();
        for (int i = 0; i < items.getChildCount(); i++) items.getChildAt(i).setOnKeyListener(null);
    }

    /** Takes every icon off the page. */
    public void clearLayout() {
        removeAllViewsInLayout();
    }

    /** Unselects every icon of the page. */
    public void clearSelection() {
        selectedIndex = -1;
        selectedCount = 0;
        ViewGroup items = getShortcutsAndWidgets();
        for (int i = 0; i < items.getChildCount(); i++) items.getChildAt(i).setSelected(false);
    }

    /** Selects count icons from index on. */
    public void selectIcon(int index, int count) {
        selectedIndex = index;
        selectedCount = count;
        ViewGroup items = getShortcutsAndWidgets();
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            child.setSelected(i >= index && i < index + count);
        }
    }

    /** A drag from this page ended. */
    public void onDragFinished() {
    }

    /** The page moved to position in its paged view. */
    public void onPositionChanged(int position) {
    }
}
