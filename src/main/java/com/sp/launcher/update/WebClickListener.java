/*
 * Click handler that opens the given URL through ConfigUtils.openWebUrl and then finishes the
 * activity; the receiver attaches it when http_url is non-empty.
 */
package com.sp.launcher.update;

import android.view.View;

import com.sp.launcher.util.ConfigUtils;

final class WebClickListener implements View.OnClickListener {

    final CheckUpdateActivity activity;
    final String url;

    WebClickListener(CheckUpdateActivity activity, String u) {
        this.activity = activity;
        this.url = u;
    }

    @Override
    public final void onClick(View v) {
        ConfigUtils.openWebUrl(activity, url);
        activity.finish();
    }
}
