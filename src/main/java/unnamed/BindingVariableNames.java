package unnamed;

import android.util.SparseArray;

/**
 * The binding variable names of com.welrovan.lib.theme.DataBinderMapperImpl, by BR id. Its bindings declare no variables, so only
 * the unnamed variable "_all" (id 0) is listed.
 */
public final class BindingVariableNames {
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }
}
