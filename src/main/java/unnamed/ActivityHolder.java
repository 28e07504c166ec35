package unnamed;

import android.app.Activity;

/**
 * Hands a comparator the activity whose selection it sorts by (ArgumentSortComparator kind 1).
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
