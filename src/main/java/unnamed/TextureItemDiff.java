package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Textures are the same item when their names match, unchanged when equal. */
public final class TextureItemDiff extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem instanceof TextureItem && newItem instanceof TextureItem
                && ((TextureItem) oldItem).name.equals(((TextureItem) newItem).name);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
