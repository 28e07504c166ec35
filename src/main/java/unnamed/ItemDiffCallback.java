/*
 * Gives DiffUtil its rules for texture items: two items are the same item when their names match
 * null-safely, and their contents are the same when the items are equal.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        TextureItem item = (TextureItem) oldItem;
        TextureItem item2 = (TextureItem) newItem;
        item.getClass();
        item2.getClass();
        return item.equals(item2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        TextureItem item = (TextureItem) oldItem;
        TextureItem item2 = (TextureItem) newItem;
        item.getClass();
        item2.getClass();
        return MiscHelpers.equalsNullSafe(item.name, item2.name);
    }
}
