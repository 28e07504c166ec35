/*
 * Static lookup from layout tag strings such as "layout/search_0" to their layout resource ids,
 * filled once at class load with five entries.
 */
package unnamed;

import com.sp.launcher.R;

import java.util.HashMap;

public abstract class SearchLayoutIds {
    public static final HashMap layoutIds = new HashMap<>(5);

    static {
        CommonHelpers.putTwoEntries(R.layout.card_manager, layoutIds, "layout/card_manager_0", R.layout.hot_word, "layout/hot_word_0");
        CommonHelpers.putTwoEntries(R.layout.recent_apps, layoutIds, "layout/recent_apps_0", R.layout.search, "layout/search_0");
        layoutIds.put("layout/top_sites_0", R.layout.top_sites);
    }
}
