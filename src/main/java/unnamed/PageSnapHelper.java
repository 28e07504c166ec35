package unnamed;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.PageGridLayoutManager;

/**
 * Snaps a paged option grid (PageGridLayoutManager) to whole pages, a page being the grid's
 * visible width, and tells the layout manager's page listener which page it settled on.
 */
public final class PageSnapHelper extends PagerSnapHelper {
    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        notifyPage(view);
                    }
                }
            });
        }
    }

    /** The distance from the current offset to the start of the page targetView begins. */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        boolean horizontal = layoutManager.canScrollHorizontally();
        int page = pageSize(horizontal);
        if (page <= 0) {
            return out;
        }
        int offset = offset(horizontal);
        int viewStart = offset + (horizontal ? targetView.getLeft() : targetView.getTop());
        out[horizontal ? 0 : 1] = Math.round(viewStart / (float) page) * page - offset;
        return out;
    }

    /** The child that starts the page nearest to the current offset. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        boolean horizontal = layoutManager.canScrollHorizontally();
        int page = pageSize(horizontal);
        if (page <= 0 || layoutManager.getChildCount() == 0) {
            return null;
        }
        int offset = offset(horizontal);
        int target = Math.round(offset / (float) page) * page - offset;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs((horizontal ? child.getLeft() : child.getTop()) - target);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private int pageSize(boolean horizontal) {
        if (recyclerView == null) return 0;
        return horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
    }

    private int offset(boolean horizontal) {
        return horizontal ? recyclerView.computeHorizontalScrollOffset() : recyclerView.computeVerticalScrollOffset();
    }

    static void notifyPage(RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (!(manager instanceof PageGridLayoutManager)) {
            return;
        }
        PageGridLayoutManager grid = (PageGridLayoutManager) manager;
        int page = grid.canScrollHorizontally() ? view.getWidth() : view.getHeight();
        if (grid.pageListener != null && page > 0) {
            int offset = grid.canScrollHorizontally() ? view.computeHorizontalScrollOffset() : view.computeVerticalScrollOffset();
            grid.pageListener.onPageChanged(Math.round(offset / (float) page));
        }
    }
}
