/*
 * Holds a fixed two-entry sparse map from ids 0 and 1 to name strings, filled at class load.
 */
package unnamed;

import android.util.SparseArray;

public abstract class ColumnNameRegistry {
    public static final SparseArray names;
    static {
        SparseArray sparseArray = new SparseArray(2);
        sparseArray.put(0, "_all");
        sparseArray.put(1, "icon_shape");
        names = sparseArray;
	}
}
