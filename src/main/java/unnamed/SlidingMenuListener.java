package unnamed;

import com.sp.slidingmenu.BaseActivity;
import com.sp.slidingmenu.lib.CustomViewAbove;

/**
 * Listens to the activity's sliding menu. When the sidebar (item 0) comes into view, its cards are
 * refreshed (DelayedTask 1); other items and slide steps change nothing.
 */
public final class SlidingMenuListener implements CustomViewAbove.Listener {
    public final BaseActivity activity;

    public SlidingMenuListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChanged(int item) {
        if (item == 0 && BaseActivity.sidebarEnabled) {
            TaskRunner2.post(new DelayedTask(activity, 1));
        }
    }
}
