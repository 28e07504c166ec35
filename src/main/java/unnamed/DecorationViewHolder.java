package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** One decoration row of DecorationAdapter (lib_decoration_display_item), its views through the binding. */
public final class DecorationViewHolder extends RecyclerView.ViewHolder {
    public final DecorationItemBinding binding;

    public DecorationViewHolder(DecorationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
