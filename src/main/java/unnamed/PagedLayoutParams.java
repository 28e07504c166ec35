package unnamed;

import android.view.ViewGroup;

/** Layout params of a page of a com.sp.launcher.PagedView; a full-screen page ignores the padding. */
public class PagedLayoutParams extends ViewGroup.LayoutParams {
    public boolean isFullScreenPage;

    public PagedLayoutParams(int width, int height) {
        super(width, height);
    }

    public PagedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
