package unnamed;

import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of a theme's widget_cfgs: a list of WidgetApplyInfo. */
public final class WidgetListType extends TypeToken<List<WidgetApplyInfo>> {
}
