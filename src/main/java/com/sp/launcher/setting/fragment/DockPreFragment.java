/*
 * Builds the dock settings screen from preference_dock. DockPreferenceClickListener is used for
 * the background and icon size entries, and DockChangeListener for the icon count and hotseat
 * search entries. The icon count list takes its default from the inherited profile's hotseat
 * count. The icon size summary shows a percentage. When the host SettingsActivity's isPrime flag
 * is false, icon size is shown with the premium-locked layout.
 */
package com.sp.launcher.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;

import com.sp.launcher.R;
import com.sp.launcher.setting.pref.CheckBoxPreference;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.launcher.setting.sub.IconListPreference;

import unnamed.DockChangeListener;
import unnamed.DockPreferenceClickListener;
import unnamed.IconUtils;
import unnamed.LauncherUtils;
import unnamed.ProfileListFragment;

public class DockPreFragment extends ProfileListFragment {
    public static final int defaultIndex = 0;

    public Preference allowDockIconGesturePref = null;

    public Preference iconSizePref = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        addPreferencesFromResource(R.xml.preference_dock);

        Preference mHotseatBg = findPreference("pref_dock_background");
        if (mHotseatBg != null) {
            mHotseatBg.setOnPreferenceClickListener(new DockPreferenceClickListener(this, 0));
        }

        CheckBoxPreference allowWidgets = (CheckBoxPreference) findPreference("pref_dock_allow_widgets_in_dock");
        Preference mHotseatSize = findPreference("pref_dock_icons");
        if (mHotseatSize != null) {
            // The entry must be an IconListPreference in the XML, or this cast throws. Its default
            // is the hotseat count truncated to int and turned into a string; for example, 5.0
            // becomes "5".
            final IconListPreference locationListPreference = (IconListPreference) mHotseatSize;
            locationListPreference.setDefaultValue((int) mProfile.hotseatCount + "");
            locationListPreference.setOnPreferenceChangeListener(new DockChangeListener(this, 0));
        }

        iconSizePref = findPreference("pref_dock_icon_size");
        if (iconSizePref != null) {
            // Same percent rule as the other scale summaries: for example, 0.5 truncates to 50 and
            // shows "50%".
            final float scale = LauncherUtils.getDockIconSize(mContext);
            final int scaleRatio = (int) (scale * 100.0f);
            iconSizePref.setSummary(scaleRatio + "%");
            iconSizePref.setOnPreferenceClickListener(new DockPreferenceClickListener(this, 1));
        }

        Preference mHotseatSearch = findPreference("pref_hotseat_search");
        if (mHotseatSearch != null) {
            mHotseatSearch.setOnPreferenceChangeListener(new DockChangeListener(this, 1));
        }

        allowDockIconGesturePref = findPreference("pref_dock_allow_dock_icon_gesture");


       // getActivity returns null when the fragment is not attached. In that case the whole pro
       // and premium block is skipped and icon size keeps its inflated layout.
       final Activity activity=getActivity();
        if (activity != null) {
            final boolean isPrime = ((SettingsActivity) activity).isPrime;
            // The S10 flag only swaps in the pro layout. Locking still depends on isPrime below.
            if(IconUtils.isS10Launcher)
            {
                if (iconSizePref != null) {
                    iconSizePref.setLayoutResource(R.layout.preference_layout_pro);


                }
            }
            // Without premium the icon size option is shown locked
            if (!isPrime) {

                if (iconSizePref != null) {
                    iconSizePref.setLayoutResource(R.layout.preference_layout_pro);
                    SettingsActivity.applyPremiumLock(activity, iconSizePref);
                }
            }
        }

        // The summary comes from a string resource.
        allowDockIconGesturePref.setSummary(R.string.pref_dock_allow_dock_icon_gesture_summary);
    }

}
