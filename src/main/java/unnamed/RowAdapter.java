/*
 * Splits a section's shape options into pages: each item is one page, a RecyclerView whose own
 * grid adapter shows that page's slice of the options.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sp.launcher.R;

public final class RowAdapter extends RecyclerView.Adapter {
    public final IconShapeSection data;
    public final Context context;

    public RowAdapter(IconShapeSection iconShapeSection, Context context) {
        this.data = iconShapeSection;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Ceiling division by the page size columnCount × rowsPerPage: 10 options with 4 columns
        // and 2 rows give 10 / 8 = 1 page, plus one more for the remaining 2, so 2 pages; an empty
        // list gives 0. Both values must be nonzero, or the division throws.
        int size = this.data.shapeOptions.size();
        IconShapeSection iconShapeSection = this.data;
        int pages = size / (iconShapeSection.columnCount * iconShapeSection.rowsPerPage);
        return this.data.shapeOptions.size() % (this.data.columnCount * iconShapeSection.rowsPerPage) > 0 ? pages + 1 : pages;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PageViewHolder pageViewHolder = (PageViewHolder) viewHolder;
        IconShapeSection iconShapeSection = this.data;
        Context context = this.context;
        // A new ShapeOptionAdapter is built on every bind; pageIndex tells it which page of
        // options to show.
        ShapeOptionAdapter shapeOptionAdapter = new ShapeOptionAdapter(iconShapeSection, context);
        shapeOptionAdapter.pageIndex = position;
        pageViewHolder.recyclerView.setAdapter(shapeOptionAdapter);
        // Vertical, so each grid row holds columnCount options.
        pageViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, this.data.columnCount, GridLayoutManager.VERTICAL, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout's root must be a RecyclerView, or the cast fails.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(this.context).inflate(R.layout.icon_page_adapter, viewGroup, false);
        PageViewHolder pageViewHolder = new PageViewHolder(recyclerView);
        pageViewHolder.recyclerView = recyclerView;
        return pageViewHolder;
    }
}
