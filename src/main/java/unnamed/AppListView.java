package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The scrolling grid of a drawer page (DrawerGridPage): DrawerGridAdapter's items in the device
 * profile's drawer columns.
 */
public class AppListView extends GridView {
    public AppListView(Context context) {
        super(context);
    }

    public AppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
