package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One page of a paged grid: the page is a RecyclerView of its own. */
public final class PageViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public PageViewHolder(View itemView) {
        super(itemView);
        if (itemView instanceof RecyclerView) {
            recyclerView = (RecyclerView) itemView;
        }
    }
}
