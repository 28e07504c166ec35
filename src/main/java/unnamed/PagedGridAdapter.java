/*
 * Splits a grid's items into pages, with one outer item per page. Each bound page holds its own
 * RecyclerView, whose PageItemAdapter receives that page index. The inner grid uses the configured
 * column count.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagedGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final PagedGrid pageData;

    public PagedGridAdapter(PagedGrid grid, Context context) {
        super();
        this.pageData = grid;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        PagedGrid grid = this.pageData;
        // Ceiling of the item count divided by page capacity. Example: 10 items at 4 columns by 2
        // rows gives 10/8 = 1, plus 1 for the remainder, so 2 pages; zero items gives 0. Columns
        // times rows must not be zero.
        return (grid.items.size() / (grid.columns * grid.rows)) + (grid.items.size() % (grid.columns * grid.rows) > 0 ? 1 : 0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PageViewHolder holder = (PageViewHolder) viewHolder;
        Context context = this.context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        PagedGrid grid = this.pageData;
        PageItemAdapter pageAdapter = new PageItemAdapter(grid, context, displayMetrics);
        pageAdapter.page = i;
        // Holders are recycled, so the decoration is added only on the first bind; adding it on
        // every bind would stack the spacing.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new PageItemDecoration(this, displayMetrics));
        }
        holder.recyclerView.setAdapter(pageAdapter);
        // Orientation 1 is vertical, so items fill rows of grid.columns cells.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, grid.columns, 1, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The root of the inflated layout must be a RecyclerView, or this cast fails.
        RecyclerView inflate = (RecyclerView) LayoutInflater.from(this.context).inflate(2131559020, viewGroup, false);
        PageViewHolder viewHolder = new PageViewHolder(inflate);
        viewHolder.recyclerView = inflate;
        return viewHolder;
    }
}
