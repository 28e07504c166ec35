/*
 * RecyclerView holder for one item view, exposing a public textView field left null by the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderTextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    
    public HeaderTextViewHolder(final View itemView) {
        super(itemView);
    }
}
