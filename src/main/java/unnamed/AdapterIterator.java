package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Walks the children of the ViewGroup an IterableAdapter (kind 2) wraps, first to last (androidx's
 * ViewGroup.children). Removing through the iterator removes the child from the group.
 */
public final class AdapterIterator implements Iterator<View> {
    public final ViewGroup group;
    private int index;

    public AdapterIterator(IterableAdapter adapter) {
        this.group = (ViewGroup) adapter.source;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        if (child == null) {
            throw new IndexOutOfBoundsException();
        }
        return child;
    }

    @Override
    public void remove() {
        if (index <= 0) {
            throw new IllegalStateException();
        }
        group.removeViewAt(--index);
    }
}
