package unnamed;

import java.util.HashMap;

/**
 * Maps generated layout resource ids to layout tag strings. The ids must match the app's current
 * resource table.
 */
public abstract class IconEditorLayoutTags {
    /**
     * Capacity 22 rounds up to 32 with a resize threshold of 24, so the 22 entries fit without
     * rehashing.
     */
    public static final HashMap layoutIds = new HashMap(22);

    static {
        layoutIds.put(2131558459, "layout/activity_main_0");
        layoutIds.put(2131558715, "layout/item_icon_config_0");
        layoutIds.put(2131558753, "layout/lib_color_edit_bottom_container_0");
        layoutIds.put(2131558754, "layout/lib_color_select_fragment_layout_0");
        layoutIds.put(2131558755, "layout/lib_decoration_config_bottom_container_0");
        layoutIds.put(2131558756, "layout/lib_decoration_display_item_0");
        layoutIds.put(2131558761, "layout/lib_glossy_config_bottom_container_0");
        layoutIds.put(2131558764, "layout/lib_home_activity_layout_0");
        layoutIds.put(2131558767, "layout/lib_icon_edit_fragment_container_0");
        layoutIds.put(2131558768, "layout/lib_icon_edit_item_layout_0");
        layoutIds.put(2131558769, "layout/lib_icon_preview_layout_0");
        layoutIds.put(2131558770, "layout/lib_iconpack_select_layout_0");
        layoutIds.put(2131558771, "layout/lib_image_select_container_0");
        layoutIds.put(2131558773, "layout/lib_item_icon_preview_0");
        layoutIds.put(2131558775, "layout/lib_logo_blur_bottom_container_0");
        layoutIds.put(2131558776, "layout/lib_logo_edit_bottom_container_0");
        layoutIds.put(2131558777, "layout/lib_long_shadow_bottom_container_0");
        layoutIds.put(2131558783, "layout/lib_seekbar_container_0");
        layoutIds.put(2131558784, "layout/lib_shadow_bottom_container_0");
        layoutIds.put(2131558785, "layout/lib_shape_edit_bottom_container_0");
        layoutIds.put(2131558800, "layout/lib_stroke_bottom_container_0");
        layoutIds.put(2131558801, "layout/lib_texture_config_bottom_container_0");
    }
}
