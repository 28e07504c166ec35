/*
 * Registers one layout key string against its generated layout resource id, in a static map sized
 * for a single entry.
 */
package unnamed;

import com.sp.launcher.R;

import java.util.HashMap;

public abstract class AppListLayoutIds {

    public static final HashMap layoutIds = new HashMap<>(1);

    static {
        AppListLayoutIds.layoutIds.put("layout/lib_applist_item_layout_0", R.layout.lib_applist_item_layout);
    }
}
