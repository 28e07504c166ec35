package unnamed;

import java.util.HashMap;

/**
 * The layouts of com.solririo.iconpack.DataBinderMapperImpl: root tag to layout id, the ids its
 * layoutIdMap holds.
 */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(4);

    static {
        keys.put("layout/activity_icon_pack_config_0", 2131558456);
        keys.put("layout/activity_icon_pack_preview_0", 2131558457);
        keys.put("layout/icon_pack_container_item_layout_0", 2131558693);
        keys.put("layout/icon_pack_item_layout_0", 2131558695);
    }
}
