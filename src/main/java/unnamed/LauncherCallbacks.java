package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.DragLayer;
import com.sp.launcher.Workspace;

import java.util.ArrayList;

/**
 * What the dock, the folders and the previews ask of their launcher: the home activity, or a
 * PreviewContext that draws a launcher offscreen (and answers most of it with nothing).
 */
public interface LauncherCallbacks {

    Workspace getWorkspace();

    DragLayer getDragLayer();

    Rect getInsets();

    default void bindItem(View view, ItemInfo info) {
    }

    default void onItemsLoaded(ArrayList items) {
    }

    default boolean isWidgetsEnabled() {
        return true;
    }

    default View.OnClickListener getClickListener() {
        return null;
    }

    default Rect getViewBounds(View view) {
        return null;
    }

    default void onViewAttached(View view) {
    }

    default void recycle() {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
