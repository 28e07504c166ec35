/*
 * Click handler that only finishes the given activity; the close button uses it in update-check
 * mode.
 */
package com.sp.launcher.update;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final CheckUpdateActivity activity;

    FinishClickListener(CheckUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
