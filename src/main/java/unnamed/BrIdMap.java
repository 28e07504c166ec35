package unnamed;

import android.util.SparseArray;

/**
 * The binding variable names of com.welrovan.cmnwidgetsdk.DataBinderMapperImpl, by BR id. Its bindings declare no variables, so only
 * the unnamed variable "_all" (id 0) is listed.
 */
public final class BrIdMap {
    public static final SparseArray<String> brIds = new SparseArray<>(1);

    static {
        brIds.put(0, "_all");
    }
}
