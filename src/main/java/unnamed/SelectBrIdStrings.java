package unnamed;

import android.util.SparseArray;

/**
 * The binding variable names of com.welrovan.select.DataBinderMapperImpl, by BR id. Its bindings declare no variables, so only
 * the unnamed variable "_all" (id 0) is listed.
 */
public final class SelectBrIdStrings {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }
}
