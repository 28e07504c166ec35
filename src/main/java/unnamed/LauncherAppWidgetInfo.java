package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;

import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.util.ContentWriter;

/** A system app widget placed on a page. */
public class LauncherAppWidgetInfo extends ItemInfo {
    public static final int NO_ID = -1;

    public int appWidgetId = NO_ID;
    public ComponentName providerName;
    public AppWidgetHostView hostView;

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
        itemType = 4;
        spanX = -1;
        spanY = -1;
    }

    @Override
    public void onAddToDatabase(ContentWriter writer) {
        super.onAddToDatabase(writer);
        writer.put("appWidgetId", appWidgetId)
                .put("appWidgetProvider", providerName == null ? null : providerName.flattenToString());
    }
}
