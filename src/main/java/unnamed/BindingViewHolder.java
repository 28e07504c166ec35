/*
 * Holds an ItemBinding and uses its root view as the RecyclerView item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder
{
	public final ItemBinding binding;
	public BindingViewHolder(ItemBinding itemBinding)
	{
		super(itemBinding.getRoot());
		binding = itemBinding;
	}
}
