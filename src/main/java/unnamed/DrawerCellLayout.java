package unnamed;

import android.content.Context;

import com.sp.launcher.PagedView;

/**
 * A drawer page of the cell style: its apps stand in cells, a page at a time. isScrolling is set
 * while its content scrolls under the finger, so the drawer leaves that touch to the page.
 */
public class DrawerCellLayout extends DraggablePageLayout {
    public boolean isScrolling;

    public DrawerCellLayout(Context context, PagedView pagedView, String title) {
        super(context, pagedView, title);
    }
}
