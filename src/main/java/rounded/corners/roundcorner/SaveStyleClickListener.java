/*
 * Save handler for the style screen that commits the adapter's selected style to default
 * preferences under pref_style_selected, applies it to the CornerManager and closes the screen.
 */
package rounded.corners.roundcorner;

import android.preference.PreferenceManager;
import android.view.View;

final class SaveStyleClickListener implements View.OnClickListener {
    final CornerStyleActivity activity;

    SaveStyleClickListener(CornerStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_style_selected", activity.styleAdapter.getSelected()).commit();
        activity.cornerManager.setStyle(activity.styleAdapter.getSelected());
        activity.finish();
    }
}
