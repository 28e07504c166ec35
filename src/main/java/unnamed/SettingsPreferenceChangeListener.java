/*
 * Implements one preference change listener whose behaviour depends on the mode set by the chosen
 * constructor. In mode 0 it enables or disables a host preference and the fragment's folder
 * background colour preference together, based on the selected folder style, and always accepts
 * the change. In mode 1 it puts the change behind an interstitial ad and a prime or purchase
 * check. It forwards the change to the wrapped listener only when access is granted, and otherwise
 * returns false so Android keeps the old value.
 */
package unnamed;

import android.view.ViewGroup;

import com.sp.ad.billing.PurchaseGate;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.text.TextUtils;

import com.sp.da.billing.UpgradePrimeDialogActivity;
import com.sp.launcher.setting.fragment.FolderPreFragment;
import com.sp.launcher.setting.pref.SettingsActivity;

public final class SettingsPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * Selects the branch in onPreferenceChange; delegate and host are typed Object because their
     * meaning depends on this mode.
     */
    public final int mode;
    public final Object delegate;
    public final Object host;

    /**
     * Folder style listener.
     * Fields: host = Preference enabled only for the native style, delegate = FolderPreFragment.
     */
    public SettingsPreferenceChangeListener(FolderPreFragment delegate, Preference host) {
        this.mode = 0;
        this.delegate = delegate;
        this.host = host;
    }

    /**
     * Prime-gated change listener.
     * Fields: host = Context, delegate = original listener.
     */
    public SettingsPreferenceChangeListener(Context host, Preference.OnPreferenceChangeListener delegate) {
        this.mode = 1;
        this.host = host;
        this.delegate = delegate;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int mode;
        Object delegate;
        Object host;
        boolean result;
        mode = this.mode;
        delegate = this.delegate;
        host = this.host;
        result = false;
        switch (mode) {
            case 0: {
                FolderPreFragment fragment = (FolderPreFragment) delegate;
                // TextUtils.equals treats null as unequal. So "android_native_style" enables both
                // preferences, and any other value, including null, disables both.
                if (TextUtils.equals((CharSequence) newValue, "android_native_style")) {
                    ((Preference) host).setEnabled(true);
                    fragment.folderBackgroundColorPref.setEnabled(true);
                } else {
                    ((Preference) host).setEnabled(false);
                    fragment.folderBackgroundColorPref.setEnabled(false);
                }
                return true;
            }
            // Handles mode 1. Here host is the Context and delegate is the wrapped listener, which
            // may be null.
            default: {
                String key = preference.getKey();
                Context host_ctx = (Context) host;
                boolean isPaidFeatureKey;

                // When the host is an Activity and an interstitial ad is shown instead, the change is
                // rejected unless the key is an icon-scale key.
                if (!(host_ctx instanceof Activity)
                        || TextUtils.equals(key, "pref_desktop_icon_scale")
                        || TextUtils.equals(key, "pref_drawer_icon_scale")
                        || !LauncherUtils2.showInterstitialAd((Activity) host_ctx, (ViewGroup) ((Activity) host_ctx).getWindow().getDecorView())) {

                    // Reached only when the host is not an Activity, the key is an icon-scale key,
                    // or no ad was shown. A host that is not a SettingsActivity gets isPremium
                    // false, so the change is rejected.
                    boolean isPremium;
                    if (!(host_ctx instanceof SettingsActivity)) {
                        isPremium = false;
                    } else {
                        SettingsActivity settingsActivity = (SettingsActivity) host_ctx;
                        if (!settingsActivity.isPrime) {
                            // On this build flag, a non-prime user changing an icon-scale key is
                            // sent straight to the upgrade screen and never reaches the purchase
                            // check.
                            boolean isS10 = BuildFlags.isS10Launcher;
                            if (isS10) {
                                isPaidFeatureKey =
                                        TextUtils.equals(key, "pref_desktop_icon_scale")
                                        || TextUtils.equals(key, "pref_drawer_icon_scale");
                                if (isPaidFeatureKey) {
                                    // Icon scale needs prime here: offer the upgrade and reject the change
                                    UpgradePrimeDialogActivity.launch(host_ctx);
                                    return result;
                                }
                            }
                            // The boolean returned by the purchase gate alone decides whether a
                            // non-prime user's change goes through.
                            isPremium = PurchaseGate.requirePurchase((Activity) host_ctx);
                        } else {
                            isPremium = true;
                        }
                    }

                    // Forward to the original listener only when access is granted
                    if (isPremium) {
                        Preference.OnPreferenceChangeListener delegateListener = (Preference.OnPreferenceChangeListener) delegate;
                        // With no wrapped listener, a granted change is accepted as is.
                        if (delegateListener != null) {
                            result = delegateListener.onPreferenceChange(preference, newValue);
                        } else {
                            result = true;
                        }
                    }
                }
                // Still false if an ad was shown or access was denied, which tells the preference
                // not to save the new value.
                return result;
            }
        }
    }
}
