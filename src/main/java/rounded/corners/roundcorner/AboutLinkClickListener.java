/*
 * Click handler for the about text that passes the clicked view's context and the activity's
 * package name to AppUtils.openStore.
 */
package rounded.corners.roundcorner;

import android.view.View;

import rounded.corners.roundcorner.util.AppUtils;

final class AboutLinkClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutLinkClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openStore(v.getContext(), activity.getPackageName());
    }
}
