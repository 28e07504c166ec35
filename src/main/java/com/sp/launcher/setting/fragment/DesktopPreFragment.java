/*
 * Builds the desktop settings screen from preference_desktop. It wires click and change listeners
 * to each entry found and fills in summaries from stored values: margin labels, icon and text
 * scale percentages, and the grid size from the inherited profile. Several entries are kept in
 * public fields so the listener classes given this fragment can reach them. The host activity must
 * be a SettingsActivity, because its isPrime flag decides whether the icon scale and
 * hide-notification-bar entries get the premium-locked layout.
 */
package com.sp.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.sp.launcher.R;
import com.sp.launcher.setting.pref.CheckBoxPreference;
import com.sp.launcher.setting.pref.SettingsActivity;

import unnamed.DesktopChangeListener;
import unnamed.DesktopClickListener;
import unnamed.DesktopToggleListener;
import unnamed.IconUtils;
import unnamed.LauncherUtils;
import unnamed.ProfileListFragment;
import unnamed.StatusBarCloneClickListener;

public class DesktopPreFragment extends ProfileListFragment {

    public static final int defaultIndex = 0;

    public CheckBoxPreference infiniteScrollingPref = null;
    public CheckBoxPreference allowSwipeLeftPref = null;
    public Preference textSizePref = null;
    public Preference iconScalePref = null;
    public Preference gridSizePref = null;
    public CheckBoxPreference showNotificationPref = null;
    public CheckBoxPreference hideNotificationBarPref = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_desktop);

        // The grid size summary is filled in at the very end of onCreate from the profile, not
        // here.
        gridSizePref = findPreference("pref_desktop_grid_size");
        if (gridSizePref != null) {
            gridSizePref.setOnPreferenceClickListener(new DesktopClickListener(this, 0));
        }

        ListPreference horizontalMarginSizePref = (ListPreference) findPreference("pref_desktop_horizontal_margin");
        if (horizontalMarginSizePref != null) {
            // The stored value is a string holding an index into the margin entries array, with
            // "1" as the default. Example: nothing stored gives "1", so the summary is
            // positionsArray[1]. A non-numeric value makes parseInt throw, and an index outside
            // the array throws on access.
            final String[] positionsArray = getResources().getStringArray(R.array.pref_desktop_margin_entries);
            final int index = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("pref_desktop_horizontal_margin", "1"));

            horizontalMarginSizePref.setSummary(positionsArray[index]);
            horizontalMarginSizePref.setOnPreferenceChangeListener(new DesktopChangeListener(this, horizontalMarginSizePref, 0));
        }

        ListPreference verticalMarginSizePref = (ListPreference) findPreference("pref_desktop_vertical_margin");
        if (verticalMarginSizePref != null) {
            final String[] positionsArray = getResources().getStringArray(R.array.pref_desktop_margin_entries);
            final int index = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("pref_desktop_vertical_margin", "1"));

            verticalMarginSizePref.setSummary(positionsArray[index]);
            verticalMarginSizePref.setOnPreferenceChangeListener(new DesktopChangeListener(this, verticalMarginSizePref, 1));
        }

        // DesktopToggleListener also receives the checkbox itself, with codes 0 and 1 for search
        // bar and lock desktop. DesktopClickListener entries get only the fragment and reach their
        // preferences through the public fields.
        CheckBoxPreference persistentSearchBarPref = (CheckBoxPreference) findPreference("pref_persistent_search_bar");
        if (persistentSearchBarPref != null) {
            persistentSearchBarPref.setOnPreferenceClickListener(new DesktopToggleListener(this, persistentSearchBarPref, 0));
        }

        Preference searchBarSitylePref = findPreference("pref_search_bar_style");
        if (searchBarSitylePref != null) {
            searchBarSitylePref.setOnPreferenceClickListener(new DesktopClickListener(this, 5));
        }

        CheckBoxPreference lockDesktopPref = (CheckBoxPreference) findPreference("pref_desktop_lock_desktop");
        if (lockDesktopPref != null) {
            lockDesktopPref.setOnPreferenceClickListener(new DesktopToggleListener(this, lockDesktopPref, 1));
        }

        // Kept in a field because the premium block below, and listeners holding this fragment,
        // use it again.
        hideNotificationBarPref = (CheckBoxPreference) findPreference("pref_desktop_hide_notification_bar");
        if (hideNotificationBarPref != null) {
            hideNotificationBarPref.setOnPreferenceClickListener(new DesktopClickListener(this, 6));
        }

        CheckBoxPreference transparentStatusBarPref = (CheckBoxPreference) findPreference("pref_desktop_transparent_status_bar_clone");
        if (transparentStatusBarPref != null) {
            transparentStatusBarPref.setOnPreferenceClickListener(new StatusBarCloneClickListener(1));
        }

        showNotificationPref = (CheckBoxPreference) findPreference("pref_desktop_show_notification");
        if (showNotificationPref != null) {
            showNotificationPref.setOnPreferenceClickListener(new DesktopClickListener(this, 7));
        }

        iconScalePref = findPreference("pref_desktop_icon_scale");
        if (iconScalePref != null) {
            // The scale factor becomes a whole percentage by truncation. For example, 1.25 gives
            // 125, shown as "125%"; any fractional percent is dropped rather than rounded.
            final float scale = LauncherUtils.getDesktopIconScale(getActivity());
            final int scaleRatio = (int) (scale * 100.0f);
            iconScalePref.setSummary(scaleRatio + "%");
            iconScalePref.setOnPreferenceClickListener(new DesktopClickListener(this, 1));
        }

        textSizePref = findPreference("pref_desktop_text_size");
        if (textSizePref != null) {
            // Nothing stored gives the default 1.0f, which shows as "100%".
            final float scale = PreferenceManager.getDefaultSharedPreferences(getActivity()).getFloat("pref_desktop_text_size", 1.0f);
            final int scaleRatio = (int) (scale * 100.0f);
            textSizePref.setSummary(scaleRatio + "%");
            textSizePref.setOnPreferenceClickListener(new DesktopClickListener(this, 2));
        }

        // Both checkboxes are looked up before either gets a listener: infinite scrolling uses
        // code 3 and swipe left code 4.
        allowSwipeLeftPref = (CheckBoxPreference) findPreference("pref_enable_allow_swipe_left");
        infiniteScrollingPref = (CheckBoxPreference) findPreference("pref_destop_enable_infinite_scrolling");
        if (infiniteScrollingPref != null) {
            infiniteScrollingPref.setOnPreferenceClickListener(new DesktopClickListener(this, 3));
        }

        if (allowSwipeLeftPref  != null) {
            allowSwipeLeftPref.setOnPreferenceClickListener(new DesktopClickListener(this, 4));
        }
        // The cast requires the hosting activity to be a SettingsActivity; any other host throws
        // ClassCastException here.
        final boolean isPrime = ((SettingsActivity) getActivity()).isPrime;
        // With the S10 flag, icon scale gets the pro layout but no lock call. The non-premium
        // branch below sets the same layout again and also applies the lock.
        if (IconUtils.isS10Launcher) {
            iconScalePref.setLayoutResource(R.layout.preference_layout_pro);
        }
        // Without premium these options are shown locked
        if (!isPrime) {
            iconScalePref.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.applyPremiumLock(getActivity(), iconScalePref);


            if (hideNotificationBarPref != null) {
                hideNotificationBarPref.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.applyPremiumLock(getActivity(), hideNotificationBarPref);
            }
        }

        // Both profile values are cast to int before joining. For example, 5.0 columns and 6.0
        // rows show as "5 x 6".
        gridSizePref.setSummary((int) mProfile.numColumns + " x " + (int) mProfile.numRows);
    }
}
