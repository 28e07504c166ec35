/*
 * Holds one RecyclerView row for a DocumentFileAdapter, keeping that adapter and the row's
 * TextView, which is looked up once by resource id when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final DocumentFileAdapter owner;
    public final TextView titleView;

    public CategoryViewHolder(DocumentFileAdapter documentFileAdapter, View view) {
        super(view);
        this.owner = documentFileAdapter;
        this.titleView = (TextView) view.findViewById(2131363945);
    }
}
