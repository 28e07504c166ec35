/*
 * Wraps a preference click listener. Each click is first recorded through
 * SettingsActivity.recordPreference, then handed to the delegate only when the context is a
 * SettingsActivity whose isPrime flag is set or for which PurchaseGate.requirePurchase passes.
 */
package com.sp.launcher.setting.pref;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.sp.ad.billing.PurchaseGate;

final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final Context context;
    final Preference.OnPreferenceClickListener delegate;

    SettingsPreferenceClickListener(Context context, Preference.OnPreferenceClickListener delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void citrus() {}

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.recordPreference(preference);
        // the click is only handed on inside a SettingsActivity that passes the purchase check
        if (context instanceof SettingsActivity ? ((SettingsActivity) context).isPrime || PurchaseGate.requirePurchase((Activity) context) : false) {
            // The return values run opposite to the gate: a passed check with no delegate returns
            // false, and a failed check returns true, which marks the click as consumed.
            if (delegate != null) {
                return delegate.onPreferenceClick(preference);
            }
            return false;
        }
        return true;
    }
}
