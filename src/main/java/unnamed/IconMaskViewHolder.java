package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One mask cell of IconMaskAdapter. */
public final class IconMaskViewHolder extends RecyclerView.ViewHolder {
    public final IconMaskAdapter adapter;
    public final Context context;

    public IconMaskViewHolder(View itemView, IconMaskAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.context = itemView.getContext();
    }
}
