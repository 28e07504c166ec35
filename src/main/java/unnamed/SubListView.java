/*
 * Read-only view of the range [from, to) of a backing list that maps each index by a fixed offset.
 * Nothing is copied, so reads see the backing list's current contents.
 */
package unnamed;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends AbstractList implements RandomAccess {
    public final AbstractList list;
    public final int offset;
    public final int size;

    public SubListView(AbstractList list, int i, int i2) {
        super(0);
        this.list = list;
        this.offset = i;
        DeviceUtils.checkRange(i, i2, list.getSize());
        // Size is fixed here; later changes in the backing list's size do not alter it.
        this.size = i2 - i;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.size;
        if (i < 0 || i >= i2) {
            InsetsInterpolator.throwIndexOutOfBounds(ViewUtils2.joinIntsWith(i, i2, "index: ", ", size: "));
            return null;
        }
        return this.list.get(this.offset + i);
    }

    @Override
    public final List subList(int i, int i2) {
        DeviceUtils.checkRange(i, i2, this.size);
        AbstractList abstractList = this.list;
        int i3 = this.offset;
        return new SubListView(abstractList, i + i3, i2 + i3);
    }
}
