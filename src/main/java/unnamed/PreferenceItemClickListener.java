/*
 * Handles a row click in the list dialog of one of two icon list preferences, chosen by type. When
 * the preference has primes, a row marked "isPrime" in entryPrimes opens an upgrade or billing
 * screen and changes nothing; for any type but 0 this check also requires that isS10Launcher be
 * false. Any other click stores the position as the preference's index, confirms it through
 * onClick and closes the dialog.
 */
package unnamed;

import android.view.ViewGroup;

import com.sp.ad.billing.PrimeBillingActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.sp.da.billing.UpgradePrimeDialogActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.launcher.setting.sub.IconListPreference;
import com.sp.launcher.setting.sub.IconListPreference2;

public final class PreferenceItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Dialog dialog;
    public final DialogPreference preference;

    public PreferenceItemClickListener(DialogPreference preference, AlertDialog dialog, int type) {
        this.type = type;
        this.preference = preference;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long n) {
        final Dialog dialog = this.dialog;
        final DialogPreference preference = this.preference;
        switch (this.type) {
            case 0: {
                // Type 0 requires an IconListPreference; any other type requires an
                // IconListPreference2.
                final IconListPreference iconListPreference = (IconListPreference) preference;
                final CharSequence[] entries = iconListPreference.entries;
                final CharSequence[] entryPrimes = iconListPreference.entryPrimes;
                if (iconListPreference.hasPrimes) {
                    if (entryPrimes != null) {
                        // The click position indexes entryPrimes directly, so entryPrimes must be
                        // at least as long as the list.
                        final CharSequence charSequence = entryPrimes[position];
                        if (charSequence != null && charSequence.equals("isPrime")) {
                            final Context context = iconListPreference.getContext();
                            // For type 0, an S10 launcher or a Launcher context gets the upgrade
                            // dialog; any other context gets billing, which casts the context to
                            // Activity.
                            if (context instanceof SettingsActivity) {
                                if (IconUtils.isS10Launcher) {
                                    UpgradePrimeDialogActivity.launch(context);
                                    return;
                                }
                                PrimeBillingActivity.start((Activity) context);
                                return;
                            }
                            if (context instanceof Launcher) {
                                UpgradePrimeDialogActivity.launch(context);
                                return;
                            }
                            if (IconUtils.isS10Launcher) {
                                UpgradePrimeDialogActivity.launch(context);
                                return;
                            }
                            PrimeBillingActivity.start((Activity) context);
                            return;
                        }
                    }
                } else if (entryPrimes != null && "isPrime".equals(entryPrimes[position]) && entries != null && !entries[position].toString().isEmpty()) {
                    iconListPreference.getKey();
                    entries[position].toString();
                    iconListPreference.getContext();
                    int defaultValue = SettingsActivity.DEFAULT_VALUE;
                }
                // Reached for a row not marked "isPrime", or whenever the preference has no primes
                // or no entryPrimes.
                iconListPreference.index = position;
                // -1 is the positive-button code, so the preference treats this as a confirmed
                // choice of the new index.
                iconListPreference.onClick(null, -1);
                dialog.dismiss();
                return;
            }
            default: {
                final IconListPreference2 iconListPreference2 = (IconListPreference2) preference;
                final CharSequence[] entries = iconListPreference2.entries;
                final CharSequence[] entryPrimes = iconListPreference2.entryPrimes;
                // When the context is an Activity and an interstitial ad is shown instead, the click does nothing:
                // no selection and no dismiss.
                if (!(iconListPreference2.getContext() instanceof Activity) || !LauncherUtils2.showInterstitialAd((Activity) iconListPreference2.getContext(), (ViewGroup) ((Activity) iconListPreference2.getContext()).getWindow().getDecorView())) {
                    // In this type, isS10Launcher being true skips the prime check entirely, so
                    // marked rows are selected like any other.
                    if (iconListPreference2.hasPrimes && !IconUtils.isS10Launcher) {
                        if (entryPrimes != null) {
                            final CharSequence charSequence2 = entryPrimes[position];
                            if (charSequence2 != null && charSequence2.equals("isPrime")) {
                                final Context context3 = iconListPreference2.getContext();
                                // A SettingsActivity or an unknown context gets billing, which
                                // casts the context to Activity; only a Launcher gets the upgrade
                                // dialog.
                                if (context3 instanceof SettingsActivity) {
                                    PrimeBillingActivity.start((Activity) context3);
                                    return;
                                }
                                if (context3 instanceof Launcher) {
                                    UpgradePrimeDialogActivity.launch(context3);
                                    return;
                                }
                                PrimeBillingActivity.start((Activity) context3);
                                return;
                            }
                        }
                    } else if (entryPrimes != null && "isPrime".equals(entryPrimes[position]) && entries != null && !entries[position].toString().isEmpty()) {
                        iconListPreference2.getKey();
                        entries[position].toString();
                        iconListPreference2.getContext();
                        int defaultValue = SettingsActivity.DEFAULT_VALUE;
                    }
                    // Selection applies only when no ad was shown, and after any prime check lets
                    // the click through.
                    iconListPreference2.index = position;
                    iconListPreference2.onClick(null, -1);
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
