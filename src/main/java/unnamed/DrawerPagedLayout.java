package unnamed;

import android.content.Context;

import com.sp.launcher.PagedView;

/**
 * A drawer page of the vertical style: one group's apps in a list that scrolls within the page.
 * isScrolling is set while that list scrolls, so the drawer leaves the touch to the page.
 */
public class DrawerPagedLayout extends DraggablePageLayout {
    public boolean isScrolling;

    public DrawerPagedLayout(Context context, PagedView pagedView, String title) {
        super(context, pagedView, title);
    }
}
