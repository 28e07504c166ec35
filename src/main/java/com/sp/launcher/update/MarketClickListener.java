/*
 * Click handler that opens the given market URL through ConfigUtils.openMarketUrl and then
 * finishes the activity; the receiver attaches it when market_url is non-empty.
 */
package com.sp.launcher.update;

import android.view.View;

import com.sp.launcher.util.ConfigUtils;

final class MarketClickListener implements View.OnClickListener {

    final CheckUpdateActivity activity;
    final String url;

    MarketClickListener(CheckUpdateActivity activity, String u) {
        this.activity = activity;
        url = u;
    }

    @Override
    public final void onClick(View v) {
        ConfigUtils.openMarketUrl(activity, url);
        activity.finish();
    }
}
