package unnamed;

import com.sp.launcher.R;

import java.util.HashMap;

/**
 * The layouts of com.welrovan.lib.theme.DataBinderMapperImpl: root tag to layout id.
 */
public final class LayoutIdNames {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(6);

    static {
        layoutIds.put("layout/play_wallpaper_online_view_0", R.layout.play_wallpaper_online_view);
        layoutIds.put("layout/theme_download_activity_0", R.layout.theme_download_activity);
        layoutIds.put("layout/theme_preview_item_0", R.layout.theme_preview_item);
        layoutIds.put("layout/theme_preview_layout_0", R.layout.theme_preview_layout);
        layoutIds.put("layout/theme_tab_item_0", R.layout.theme_tab_item);
        layoutIds.put("layout/theme_tab_item_layout_0", R.layout.theme_tab_item_layout);
    }
}
