package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the icon decoration grid (icon_dec_layout_item); its binding is set after it is made. */
public final class IconGridViewHolder extends RecyclerView.ViewHolder {
    public IconGridItemBinding binding;

    public IconGridViewHolder(View itemView) {
        super(itemView);
    }
}
