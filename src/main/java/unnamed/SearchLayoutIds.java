package unnamed;

import java.util.HashMap;

public abstract class SearchLayoutIds {
    /**
     * Maps layout tag names to layout resource ids. It holds five entries.
     */
    public static final HashMap layoutIds = new HashMap<>(5);

    static {
        CommonHelpers.putTwoEntries(2131558533, layoutIds, "layout/card_manager_0", 2131558678, "layout/hot_word_0");
        CommonHelpers.putTwoEntries(2131558980, layoutIds, "layout/recent_apps_0", 2131558991, "layout/search_0");
        layoutIds.put("layout/top_sites_0", 2131559086);
    }
}
