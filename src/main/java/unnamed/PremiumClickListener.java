package unnamed;

import android.app.Activity;
import android.preference.Preference;

import com.sp.da.billing.UpgradePrimeDialogActivity;
import com.sp.launcher.setting.pref.SettingsActivity;

/**
 * Click gate of a premium-only preference (SettingsActivity.applyPremiumLock): premium users get
 * the preference's own click listener; everyone else is offered the upgrade and the click ends
 * there.
 */
public final class PremiumClickListener implements Preference.OnPreferenceClickListener {
    public final Activity activity;
    public final Preference.OnPreferenceClickListener delegate;

    public PremiumClickListener(Activity activity, Preference.OnPreferenceClickListener delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        boolean premium = activity instanceof SettingsActivity && ((SettingsActivity) activity).isPrime
                || LauncherUtils2.isPremium(activity);
        if (!premium) {
            UpgradePrimeDialogActivity.launch(activity);
            return true;
        }
        return delegate != null && delegate.onPreferenceClick(preference);
    }
}
