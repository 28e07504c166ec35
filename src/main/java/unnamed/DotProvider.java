package unnamed;

import android.content.ComponentName;

import com.gardera.launcher.dot.DotInfo;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.notification.NotificationListener;

/**
 * Where the dots (notification badges) on items' icons come from (LauncherLib.getDotProvider).
 * NOTIFICATIONS counts the notifications of the item's app, as the notification listener heard them.
 */
public interface DotProvider {

    /** The item's dot, or null when it shows none. */
    DotInfo getDotInfo(ItemInfo info);

    DotProvider NOTIFICATIONS = info -> {
        ComponentName component = info != null ? info.getTargetComponent() : null;
        return component != null ? NotificationListener.getDotInfo(component.getPackageName()) : null;
    };
}
