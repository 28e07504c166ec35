package unnamed;

import com.sp.launcher.PagedView;

/** A page transition effect: moves, turns or fades the pages as a PagedView scrolls. */
public interface PageTransformer {
    /** screenCenter is the scroll position of the viewport's center. */
    void transformPage(PagedView pagedView, int screenCenter);
}
