package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

/**
 * Tells accessibility services the option grid's size as a collection (items.size() tiles in
 * spanCount columns), so a paged grid is read as one list.
 */
public final class GridAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    public final GridPageAttacher grid;

    public GridAccessibilityDelegate(GridPageAttacher grid, RecyclerView recyclerView) {
        super(recyclerView);
        this.grid = grid;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        int count = grid.items.size();
        int columns = Math.max(1, grid.spanCount);
        info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                (count + columns - 1) / columns, columns, false,
                AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_SINGLE));
    }
}
