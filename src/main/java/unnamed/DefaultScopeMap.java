/*
 * Static table holding a single entry, which maps scope id 0 to the name "_all".
 */
package unnamed;

import android.util.SparseArray;

public abstract class DefaultScopeMap {

    public static final SparseArray scopeNames = new SparseArray<>(1);

    static {
        scopeNames.put(0, "_all");
    }
}
