/*
 * Consumes every long press on a grid item by returning true, so it is not passed on to other
 * handlers.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.sp.draggablegridviewpager.DraggableGridViewPagerTestActivity;

public final class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {
    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = DraggableGridViewPagerTestActivity.defaultIndex;
        return true;
    }
}
