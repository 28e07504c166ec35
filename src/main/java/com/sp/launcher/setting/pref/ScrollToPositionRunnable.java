/*
 * A Runnable that, when run, smoothly scrolls a ListView so the stored position sits at the top
 * with a zero pixel offset.
 */
package com.sp.launcher.setting.pref;

import android.widget.ListView;

final class ScrollToPositionRunnable implements Runnable {
    final ExpandablePreferenceGroup group;
    final ListView listView;
    final int position;

    ScrollToPositionRunnable(ExpandablePreferenceGroup group, ListView listView, int position) {
        this.group = group;
        this.listView = listView;
        this.position = position;
    }

    public void citrus() {}

    @Override
    public final void run() {
        // Any Throwable from the scroll is swallowed, so the code that posted this runnable sees
        // no failure.
        try {
            listView.smoothScrollToPosition(position, 0);
        } catch (Throwable tr) {
            // eat it
        }
    }
}
