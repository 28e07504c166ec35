/*
 * Click handler that opens the market through ConfigUtils.openMarket, with no URL, then finishes
 * the activity; the stored-update-log path uses it.
 */
package com.sp.launcher.update;

import android.view.View;

import com.sp.launcher.util.ConfigUtils;

final class ExitClickListener implements View.OnClickListener {

    final CheckUpdateActivity activity;

    ExitClickListener(CheckUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ConfigUtils.openMarket(activity);
        activity.finish();
    }
}
