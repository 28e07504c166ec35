/*
 * After each back stack change, sets the toolbar title of a settings activity to the title of the
 * fragment now shown. Mode 0 expects a CommonSecurityAndPrivacyPrefActivity and looks up the
 * fragment tagged SETTINGS_FRAGMENT. Any other mode expects a SettingsActivity and uses its
 * fragmentTag. The activity's type must match the mode or the cast throws ClassCastException.
 */
package unnamed;

import android.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sp.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.sp.launcher.setting.pref.SettingsActivity;

public final class SettingsTitleListener
implements FragmentManager.OnBackStackChangedListener {
    public final int mode;
    public final AppCompatActivity activity;

    public SettingsTitleListener(AppCompatActivity appCompatActivity, int mode) {
        this.mode = mode;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onBackStackChanged() {
        switch (this.mode) {
            case 0: {
                CommonSecurityAndPrivacyPrefActivity prefActivity = (CommonSecurityAndPrivacyPrefActivity)this.activity;
                // Precondition: a SettingsPreferenceFragment tagged SETTINGS_FRAGMENT must be
                // present whenever the back stack changes.
                String string = ((SettingsPreferenceFragment)prefActivity.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")).getTitle();
                Toolbar toolbar = prefActivity.toolbar;
                // The title is set only once the toolbar exists; until then the change is ignored.
                if (toolbar != null) {
                    toolbar.setTitle(string);
                }
                return;
            }
            default: {
                SettingsActivity settingsActivity = (SettingsActivity)this.activity;
                SettingsPreferenceFragment fragment = (SettingsPreferenceFragment)settingsActivity.getFragmentManager().findFragmentByTag(settingsActivity.fragmentTag);
                // Here a missing fragment leaves the current title unchanged.
                if (fragment != null) {
                    String string = fragment.getTitle();
                    Toolbar toolbar = settingsActivity.toolbar;
                    if (toolbar != null) {
                        toolbar.setTitle(string);
                    }
                }
                return;
            }
        }
    }
}
