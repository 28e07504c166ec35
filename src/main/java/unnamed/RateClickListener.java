/*
 * Click listener that opens the app's own Google Play listing from the host activity and records
 * when it did so. Kind 0 stores the time in s9.g, and any other kind stores it in s9.h.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class RateClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public RateClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                LauncherUtils2.openInGooglePlay(activity, activity.getPackageName());
                // The time is stored as epoch milliseconds.
                s9.g = System.currentTimeMillis();
                return;
            default:
                LauncherUtils2.openInGooglePlay(activity, activity.getPackageName());
                s9.h = System.currentTimeMillis();
                return;
        }
    }
}
