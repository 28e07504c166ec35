package unnamed;

import com.sp.launcher.R;

import java.util.HashMap;

/**
 * The layouts of com.sp.launcher.DataBinderMapperImpl: root tag to layout id.
 */
public final class LayoutIds {
    public static final HashMap<String, Integer> idMap = new HashMap<>(16);

    static {
        idMap.put("layout/activity_prime_0", R.layout.activity_prime);
        idMap.put("layout/draggable_grid_view_pager_test_0", R.layout.draggable_grid_view_pager_test);
        idMap.put("layout/folder_expand_layout_0", R.layout.folder_expand_layout);
        idMap.put("layout/prime_show_item_0", R.layout.prime_show_item);
        idMap.put("layout/s26_calendar_date_widget_0", R.layout.s26_calendar_date_widget);
        idMap.put("layout/s26_calendar_date_widget_layout_0", R.layout.s26_calendar_date_widget_layout);
        idMap.put("layout/s26_weather_widget_0", R.layout.s26_weather_widget);
        idMap.put("layout/s26_weather_widget_layout_0", R.layout.s26_weather_widget_layout);
        idMap.put("layout/side_bar_calendar_quote_layout_view_0", R.layout.side_bar_calendar_quote_layout_view);
        idMap.put("layout/side_bar_guide_layout_view_0", R.layout.side_bar_guide_layout_view);
        idMap.put("layout/weather_date_cfg_activity_layout_0", R.layout.weather_date_cfg_activity_layout);
        idMap.put("layout/weather_date_clock_layout_0", R.layout.weather_date_clock_layout);
        idMap.put("layout/weather_date_clock_view_0", R.layout.weather_date_clock_view);
        idMap.put("layout/widget_set_cfg_item_layout_0", R.layout.widget_set_cfg_item_layout);
        idMap.put("layout/widget_set_cfg_main_layout_0", R.layout.widget_set_cfg_main_layout);
        idMap.put("layout/icon_layout_activity_0", R.layout.icon_layout_activity);
    }
}
