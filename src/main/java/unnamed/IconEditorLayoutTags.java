/*
 * A lookup table built once in the static initializer when the class is first used; the class is
 * abstract and has no methods, so callers read layoutIds directly.
 */
package unnamed;

import com.sp.launcher.R;

import java.util.HashMap;

/**
 * Maps generated layout resource ids to layout tag strings.
 */
public abstract class IconEditorLayoutTags {
    /**
     * Raw HashMap whose keys are autoboxed Integer layout ids; its initial capacity of 22 equals
     * the number of entries put below, and get returns null for any layout not listed.
     */
    public static final HashMap layoutIds = new HashMap(22);

    static {
        // Each value is "layout/", then the resource name, then the suffix "_0", so
        // R.layout.activity_main maps to "layout/activity_main_0"; putting the same id twice would
        // keep only the later string.
        layoutIds.put(R.layout.activity_main, "layout/activity_main_0");
        layoutIds.put(R.layout.item_icon_config, "layout/item_icon_config_0");
        layoutIds.put(R.layout.lib_color_edit_bottom_container, "layout/lib_color_edit_bottom_container_0");
        layoutIds.put(R.layout.lib_color_select_fragment_layout, "layout/lib_color_select_fragment_layout_0");
        layoutIds.put(R.layout.lib_decoration_config_bottom_container, "layout/lib_decoration_config_bottom_container_0");
        layoutIds.put(R.layout.lib_decoration_display_item, "layout/lib_decoration_display_item_0");
        layoutIds.put(R.layout.lib_glossy_config_bottom_container, "layout/lib_glossy_config_bottom_container_0");
        layoutIds.put(R.layout.lib_home_activity_layout, "layout/lib_home_activity_layout_0");
        layoutIds.put(R.layout.lib_icon_edit_fragment_container, "layout/lib_icon_edit_fragment_container_0");
        layoutIds.put(R.layout.lib_icon_edit_item_layout, "layout/lib_icon_edit_item_layout_0");
        layoutIds.put(R.layout.lib_icon_preview_layout, "layout/lib_icon_preview_layout_0");
        layoutIds.put(R.layout.lib_iconpack_select_layout, "layout/lib_iconpack_select_layout_0");
        layoutIds.put(R.layout.lib_image_select_container, "layout/lib_image_select_container_0");
        layoutIds.put(R.layout.lib_item_icon_preview, "layout/lib_item_icon_preview_0");
        layoutIds.put(R.layout.lib_logo_blur_bottom_container, "layout/lib_logo_blur_bottom_container_0");
        layoutIds.put(R.layout.lib_logo_edit_bottom_container, "layout/lib_logo_edit_bottom_container_0");
        layoutIds.put(R.layout.lib_long_shadow_bottom_container, "layout/lib_long_shadow_bottom_container_0");
        layoutIds.put(R.layout.lib_seekbar_container, "layout/lib_seekbar_container_0");
        layoutIds.put(R.layout.lib_shadow_bottom_container, "layout/lib_shadow_bottom_container_0");
        layoutIds.put(R.layout.lib_shape_edit_bottom_container, "layout/lib_shape_edit_bottom_container_0");
        layoutIds.put(R.layout.lib_stroke_bottom_container, "layout/lib_stroke_bottom_container_0");
        // No entry is added after this block, so the map holds these 22 layouts unless a caller
        // changes the public map.
        layoutIds.put(R.layout.lib_texture_config_bottom_container, "layout/lib_texture_config_bottom_container_0");
    }
}
