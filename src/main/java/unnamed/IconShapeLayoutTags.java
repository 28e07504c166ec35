package unnamed;

import java.util.HashMap;

/**
 * Static table from layout resource ids to tag strings, built once at class load.
 */
public abstract class IconShapeLayoutTags {

    public static final HashMap layoutIds;

    static {
        // Capacity 12 matches the twelve entries, two per putLayoutPair call.
        HashMap hashMap = new HashMap(12);
        layoutIds = hashMap;
        // Argument order is id, map, name, id, name; the map sits between the two ids.
        CommonHelpers.putLayoutPair(2131558570, hashMap, "layout/color_picker_hue_bottom_layout_0", 2131558572, "layout/color_scheme_dialog_test_layout_0");
        CommonHelpers.putLayoutPair(2131558573, hashMap, "layout/color_scheme_dialog_test_layout_item_0", 2131558609, "layout/dialog_download_progress_0");
        CommonHelpers.putLayoutPair(2131558686, hashMap, "layout/icon_back_layout_item_0", 2131558688, "layout/icon_dec_layout_item_0");
        CommonHelpers.putLayoutPair(2131558689, hashMap, "layout/icon_dec_location_bottom_layout_0", 2131558691, "layout/icon_mask_layout_item_0");
        CommonHelpers.putLayoutPair(2131558694, hashMap, "layout/icon_pack_edit_item_0", 2131558700, "layout/icon_shadow_edit_bottom_layout_0");
        CommonHelpers.putLayoutPair(2131558703, hashMap, "layout/icon_shape_edit_item_0", 2131558706, "layout/icon_stroke_edit_item_0");
    }
}
