package unnamed;

import com.gardera.launcher.model.data.ItemInfo;

import java.util.Comparator;

/** Orders a folder's items as they are read: row by row, in a grid {@code columns} wide. */
public final class ItemOrderComparator implements Comparator<Object> {
    public final int columns;
    public final int kind;

    public ItemOrderComparator(int columns, int kind) {
        this.columns = columns;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        ItemInfo x = (ItemInfo) a;
        ItemInfo y = (ItemInfo) b;
        return Integer.compare(x.cellY * columns + x.cellX, y.cellY * columns + y.cellX);
    }
}
