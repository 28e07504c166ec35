package unnamed;

import android.content.ComponentName;

/**
 * A widget item of a page as the menu and the model tasks see it: a system widget (item type 4)
 * or one of the launcher's own (item type 5), whose kind widgetType tells apart (8081 search,
 * 8087 photo, 8088 contact, 8089 switches, 8090 clock, 8091 free style). componentName is the
 * widget's provider or, for the launcher's own, its view class.
 */
public class LauncherItem extends LauncherAppWidgetInfo {
    public int widgetType;
    public ComponentName componentName;

    public LauncherItem(int appWidgetId, ComponentName providerName) {
        super(appWidgetId, providerName);
        componentName = providerName;
    }
}
