/*
 * Bundles five color lists with two lazy views built over them: recentState wraps a ListFlattener
 * given index 0, and presetState wraps one given index 1.
 */
package unnamed;

import java.util.List;

public final class ColorListHolder {

    public final List recentItems;
    public final List presetItems;
    public final List customItems;
    public List selectedItems;
    public List hiddenItems;
    public final LazyDispatcher recentState;
    public final LazyDispatcher presetState;

    public ColorListHolder(
            final List recentItems,
            final List presetItems,
            final List customItems,
            final List selectedItems,
            final List hiddenItems
    ) {
        this.recentItems = recentItems;
        this.presetItems = presetItems;
        this.customItems = customItems;
        this.selectedItems = selectedItems;
        this.hiddenItems = hiddenItems;
        // All five lists are assigned before this holder is handed to the flatteners, so they see
        // every list set. selectedItems and hiddenItems can still be replaced later.
        ListFlattener recentState = new ListFlattener(this, 0);
        this.recentState = new LazyDispatcher(recentState);
        ListFlattener presetState = new ListFlattener(this, 1);
        this.presetState = new LazyDispatcher(presetState);
    }
}
