package unnamed;

import com.sp.launcher.R;
import com.welrovan.lib.theme.widget.BuiltinWidgetInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The widgets of the store that the launcher draws itself (store types "flow_internal_..."): the
 * compose style date card (ComposeWidget) in its three sizes, previewed by its own drawable.
 */
public final class BuiltinWidgets {
    private static final List<BuiltinWidgetInfo> ALL = Collections.unmodifiableList(Arrays.asList(
            new BuiltinWidgetInfo("flow_internal_widget_1", R.drawable.widget_preview_s26_calendar_date),
            new BuiltinWidgetInfo("flow_internal_widget_2", R.drawable.widget_preview_s26_calendar_date),
            new BuiltinWidgetInfo("flow_internal_widget_3", R.drawable.widget_preview_s26_calendar_date)));

    private BuiltinWidgets() {
    }

    public static List<BuiltinWidgetInfo> getAll() {
        return ALL;
    }
}
