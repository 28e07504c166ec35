/*
 * Builds the theme settings screen from R.xml.preference_theme, looks up each known key and
 * attaches a click or change handler only when that entry exists in the inflated hierarchy. The
 * icon theme, icon scale and text size entries also get summaries read from shared preferences or
 * LauncherUtils at creation time. Several entries are kept in fields so that onCreate can later
 * restyle them and so that onResume can refresh the icon theme summary. That refresh happens only
 * on a resume where pendingSummaryUpdate was set beforehand, and it clears the flag so the re-read
 * runs once per set.
 */
package com.sp.launcher.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.sp.launcher.R;
import com.sp.launcher.setting.pref.CheckBoxPreference;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.launcher.setting.sub.CustomPreference;
import com.sp.launcher.setting.sub.FontListPreference;
import com.sp.launcher.setting.sub.IconListPreference;

import unnamed.ActivityDelegate;
import unnamed.IconUtils;
import unnamed.LauncherUtils;
import unnamed.PreferenceClickHandler;
import unnamed.ProfileListFragment;
import unnamed.ThemeGridChangeListener;

/**
 * Theme settings screen. Each entry from R.xml.preference_theme is wired to a handler. When the
 * host activity is not prime, the icon scale and UI size mode entries get the pro layout and a
 * premium lock.
 */
public class ThemePreFragment extends ProfileListFragment {

    public static final int DEFAULT_INDEX = 0;
    public CustomPreference iconThemePreference;
    public IconListPreference uiSizeModePreference;
    public CheckBoxPreference drawerLabelTwoLinesPreference;
    public Preference iconScalePreference;
    public Preference textSizePreference;
    public FontListPreference fontPreference;
    /**
     * When true, the next onResume re-reads "pref_theme_app_name" into the icon theme summary and
     * resets this to false.
     */
    public boolean pendingSummaryUpdate;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The XML must be inflated before any findPreference call, otherwise every lookup below
        // returns null and all wiring is skipped.
        addPreferencesFromResource(R.xml.preference_theme);
        CustomPreference preference = (CustomPreference) findPreference("pref_icon_theme");
        this.iconThemePreference = preference;
        if (preference != null) {
            preference.fragmentHolder = new ActivityDelegate(this);
            // Shows the stored "pref_theme_app_name", falling back to the given package string
            // when nothing has been stored yet.
            preference.setSummary(PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("pref_theme_app_name", "com.sp.launcher.androidL"));
            // Handlers are built with this fragment and an index; the shown code uses indices 0 to
            // 4, one per clickable entry.
            preference.setOnPreferenceClickListener(new PreferenceClickHandler(this, 0));
        }
        CustomPreference customPreference = (CustomPreference) findPreference("pref_icon_packs");
        if (customPreference != null) {
            customPreference.setOnPreferenceClickListener(new PreferenceClickHandler(this, 1));
        }
        IconListPreference iconListPreference = (IconListPreference) findPreference("pref_display_dark_mode");
        if (iconListPreference != null) {
            // Dark mode gets ThemeGridChangeListener index 1, while the UI size mode entry further
            // down gets index 0.
            iconListPreference.setOnPreferenceChangeListener(new ThemeGridChangeListener(this, 1));
        }
        this.drawerLabelTwoLinesPreference = (CheckBoxPreference) findPreference("pref_drawer_display_label_as_two_lines");
        IconListPreference iconListPreference2 = (IconListPreference) findPreference("pref_theme_ui_size_mode");
        this.uiSizeModePreference = iconListPreference2;
        if (iconListPreference2 != null) {
            iconListPreference2.setOnPreferenceChangeListener(new ThemeGridChangeListener(this, 0));
        }
        Preference findPreference = findPreference("pref_icon_scale");
        this.iconScalePreference = findPreference;
        if (findPreference != null) {
            // The scale factor becomes a percentage truncated by the int cast, so 0.875f gives
            // 87.5 and the summary "87%".
            int iconScale = (int) (LauncherUtils.getIconScale(this.mContext) * 100.0f);
            this.iconScalePreference.setSummary(iconScale + "%");
            this.iconScalePreference.setOnPreferenceClickListener(new PreferenceClickHandler(this, 2));
        }
        Preference findPreference2 = findPreference("pref_theme_all_text_size");
        this.textSizePreference = findPreference2;
        if (findPreference2 != null) {
            // Text size is stored as a float factor under the same key as the entry; the 1.0f
            // default shows "100%", and 1.25f shows "125%".
            int i = (int) (PreferenceManager.getDefaultSharedPreferences(this.mContext).getFloat("pref_theme_all_text_size", 1.0f) * 100.0f);
            this.textSizePreference.setSummary(i + "%");
            this.textSizePreference.setOnPreferenceClickListener(new PreferenceClickHandler(this, 3));
        }
        Preference findPreference3 = findPreference("pref_theme_scan_font");
        if (findPreference3 != null) {
            findPreference3.setOnPreferenceClickListener(new PreferenceClickHandler(this, 4));
        }
        this.fontPreference = (FontListPreference) findPreference("pref_theme_select_font");
        // With no attached activity, the layout and lock steps are skipped; otherwise the host
        // must be a SettingsActivity or the cast throws.
        Activity activity = getActivity();
        if (activity != null) {
            boolean isPrime = ((SettingsActivity) activity).isPrime;
            // On this build flag both entries get the pro layout even for prime users; the
            // non-prime branch below sets the same layout again and adds the lock.
            if (IconUtils.isS10Launcher) {
                Preference preference2 = this.iconScalePreference;
                if (preference2 != null) {
                    preference2.setLayoutResource(R.layout.preference_layout_pro);
                }
                Preference preference3 = this.uiSizeModePreference;
                if (preference3 != null) {
                    preference3.setLayoutResource(R.layout.preference_layout_pro);
                }
            }
            if (!isPrime) {
                Preference preference4 = this.iconScalePreference;
                if (preference4 != null) {
                    preference4.setLayoutResource(R.layout.preference_layout_pro);
                    SettingsActivity.applyPremiumLock(activity, this.iconScalePreference);
                }
                Preference preference5 = this.uiSizeModePreference;
                if (preference5 != null) {
                    preference5.setLayoutResource(R.layout.preference_layout_pro);
                    SettingsActivity.applyPremiumLock(activity, this.uiSizeModePreference);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pendingSummaryUpdate) {
            this.pendingSummaryUpdate = false;
            Preference preference = this.iconThemePreference;
            if (preference != null) {
                preference.setSummary(PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("pref_theme_app_name", "com.sp.launcher.androidL"));
            }
        }
    }
}
