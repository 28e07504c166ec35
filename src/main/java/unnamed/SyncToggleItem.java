/*
 * Switch item that shows and flips the system-wide automatic sync setting, indexing iconStates
 * with 0 for off and 1 for on.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.widget.ImageView;

import com.sp.switchwidget.SwitchViewImageView;

public final class SyncToggleItem extends SwitchItem {
    public int state;
    public ImageView icon;
    /**
     * Must hold at least two icon resources, since both bindView and toggle index it with 0 or 1.
     */
    public int[] iconStates;

    public SyncToggleItem(Activity activity) {
        super(activity);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void bindView(SwitchViewImageView view) {
        this.icon = view;
        boolean hasSync = ContentResolver.getMasterSyncAutomatically();
        int syncState = hasSync ? 1 : 0;
        view.setImageResource(iconStates[syncState]);
    }

    @Override
    public void unregister() {

    }

    @Override
    public void toggle() {
        // bindView must have run first, because it is what sets icon.
        boolean lastSync = !ContentResolver.getMasterSyncAutomatically();
        int syncState = lastSync ? 1 : 0;
        ContentResolver.setMasterSyncAutomatically(lastSync);
        icon.setImageResource(iconStates[syncState]);
        state = syncState;
    }
}
