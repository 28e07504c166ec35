package com.sp.launcher.setting.pref;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.sp.ad.billing.PurchaseGate;

/**
 * Wraps a change listener so that a change passes only after the purchase check. The delegate may
 * be null.
 */
final class SettingsPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final Context context;
    final Preference.OnPreferenceChangeListener delegate;

    SettingsPreferenceChangeListener(Context context, Preference.OnPreferenceChangeListener delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void citrus() {}

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Recorded before the check, so rejected changes are recorded as well.
        SettingsActivity.recordPreference(preference);
        // the change is only accepted inside a SettingsActivity that passes the purchase check
        if (context instanceof SettingsActivity ? ((SettingsActivity) context).isPrime || PurchaseGate.requirePurchase((Activity) context) : false) {
            // isPrime short-circuits the check, so PurchaseGate is only called while it
            // is false. With no delegate, the change is accepted.
            if (delegate != null) {
                return delegate.onPreferenceChange(preference, newValue);
            }
            return true;
        }
        // False keeps the old value stored. This is also the result for any context that is not a
        // SettingsActivity.
        return false;
    }
}
