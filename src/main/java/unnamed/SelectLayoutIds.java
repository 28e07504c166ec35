package unnamed;

import java.util.HashMap;

/**
 * The layouts of com.welrovan.select.DataBinderMapperImpl by root tag: the module binds none.
 */
public final class SelectLayoutIds {
    public static final HashMap<String, Integer> keys = new HashMap<>(0);
}
