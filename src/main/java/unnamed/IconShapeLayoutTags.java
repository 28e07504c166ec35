/*
 * Static table linking the layout resource ids of color-picker, icon-decoration and icon-editing
 * screens to their "layout/<name>_0" tag strings. It is built once, when the class is first used.
 */
package unnamed;

import com.sp.launcher.R;

import java.util.HashMap;

public abstract class IconShapeLayoutTags {

    public static final HashMap layoutIds;

    static {
        // Sized for the twelve id and tag pairs passed in the six calls below. Each call takes the
        // map second and two ids, each followed by its own tag.
        HashMap hashMap = new HashMap(12);
        layoutIds = hashMap;
        CommonHelpers.putLayoutPair(R.layout.color_picker_hue_bottom_layout, hashMap, "layout/color_picker_hue_bottom_layout_0", R.layout.color_scheme_dialog_test_layout, "layout/color_scheme_dialog_test_layout_0");
        CommonHelpers.putLayoutPair(R.layout.color_scheme_dialog_test_layout_item, hashMap, "layout/color_scheme_dialog_test_layout_item_0", R.layout.dialog_download_progress, "layout/dialog_download_progress_0");
        CommonHelpers.putLayoutPair(R.layout.icon_back_layout_item, hashMap, "layout/icon_back_layout_item_0", R.layout.icon_dec_layout_item, "layout/icon_dec_layout_item_0");
        CommonHelpers.putLayoutPair(R.layout.icon_dec_location_bottom_layout, hashMap, "layout/icon_dec_location_bottom_layout_0", R.layout.icon_mask_layout_item, "layout/icon_mask_layout_item_0");
        CommonHelpers.putLayoutPair(R.layout.icon_pack_edit_item, hashMap, "layout/icon_pack_edit_item_0", R.layout.icon_shadow_edit_bottom_layout, "layout/icon_shadow_edit_bottom_layout_0");
        CommonHelpers.putLayoutPair(R.layout.icon_shape_edit_item, hashMap, "layout/icon_shape_edit_item_0", R.layout.icon_stroke_edit_item, "layout/icon_stroke_edit_item_0");
    }
}
