package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the icon editor's app grid: its item view is the binding's root, and the root's tag
 * (R.id.load_icon_suspend_lambda_id_0786) names the AppEntry the row shows at the moment.
 */
public final class IconGridItemHolder extends RecyclerView.ViewHolder {
    public final ItemIconBinding binding;

    public IconGridItemHolder(ItemIconBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
