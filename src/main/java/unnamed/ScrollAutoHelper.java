package unnamed;

import android.widget.ScrollView;

import androidx.core.widget.AutoScrollHelper;

/** Scrolls a folder's scroll view while a dragged item is held near its top or bottom edge. */
public final class ScrollAutoHelper extends AutoScrollHelper {
    public final ScrollView target;

    public ScrollAutoHelper(ScrollView target) {
        super(target);
        this.target = target;
    }

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        target.scrollBy(deltaX, deltaY);
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        return target.canScrollVertically(direction);
    }
}
