package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A page of icons: a RecyclerView grid. */
public final class IconPageViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public IconPageViewHolder(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }
}
