package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the icon background grid (icon_back_layout_item); its binding is set after it is made. */
public final class IconBackRowHolder extends RecyclerView.ViewHolder {
    public IconBackRowBinding binding;

    public IconBackRowHolder(View itemView) {
        super(itemView);
    }
}
