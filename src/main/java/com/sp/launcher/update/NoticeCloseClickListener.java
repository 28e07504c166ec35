/*
 * Close handler for notice mode that counts down the stored notice_show_times and then finishes
 * the activity.
 */
package com.sp.launcher.update;

import android.content.SharedPreferences;
import android.view.View;

final class NoticeCloseClickListener implements View.OnClickListener {

    final CheckUpdateActivity activity;
    final SharedPreferences preferences;

    NoticeCloseClickListener(CheckUpdateActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View v) {
        int noticeLaunchTimes = preferences.getInt("notice_show_times", 0);
        // -1 is left as it is, and any other value drops by one: 3 becomes 2, and 0 or a missing
        // key becomes -1, which then stays.
        if (noticeLaunchTimes != -1) {
            preferences.edit().putInt("notice_show_times", --noticeLaunchTimes).apply();
        }
        activity.finish();
    }
}
