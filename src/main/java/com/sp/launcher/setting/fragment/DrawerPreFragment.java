/*
 * Builds the app drawer settings screen from preference_drawer. Entries get a
 * DrawerPrefClickListener with codes 0 to 8, a DrawerChangeListener with codes 0 and 1, or a
 * PreferenceOptionListener with codes 1 to 3. Summaries come from stored values: transparency and
 * scale percentages, the slide orientation label, and portrait and landscape grid sizes from the
 * inherited profile. The card color entry is enabled only when the stored transition animation is
 * not "Zoom". Launcher-variant flags and the inherited isCharge flag decide which entries are
 * removed or shown with the pro layout and premium lock.
 */
package com.sp.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.colorpicker.ColorPickerPreference;
import com.sp.launcher.R;
import com.sp.launcher.setting.pref.CheckBoxPreference;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.launcher.setting.sub.IconListPreference;

import unnamed.DrawerChangeListener;
import unnamed.DrawerPrefClickListener;
import unnamed.IconUtils;
import unnamed.LauncherUtils;
import unnamed.PreferenceOptionListener;
import unnamed.ProfileListFragment;

public class DrawerPreFragment extends ProfileListFragment {
    public static final int defaultIndex = 0;

    public Preference iconBgTransparentPref = null;
    public Preference textSizePref = null;
    public Preference iconScalePref = null;
    public Preference gridSizePref = null;
    public Preference hideAppsPref = null;
    public Preference landscapeGridSizePref = null;

    public IconListPreference transitionEffectPref = null;
    public CheckBoxPreference quickAZBarPref = null;
    public CheckBoxPreference showPagesAsCardsPref;

    public Preference foldersPref = null;
    public Preference groupPref = null;
    public IconListPreference transitionAnimationPref = null;
    public ColorPickerPreference iconLabelColorPref = null;
    public ColorPickerPreference cardColorPref = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_drawer);


        // Portrait and landscape grid entries use click codes 0 and 1. Their summaries are filled
        // in at the end of onCreate from the profile.
        gridSizePref = findPreference("pref_drawer_grid_size");

        if (gridSizePref != null) {
            gridSizePref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 0));
        }

        landscapeGridSizePref = findPreference("pref_drawer_landscape_grid_size");
        if (landscapeGridSizePref != null) {
            landscapeGridSizePref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 1));
        }

        transitionEffectPref = (IconListPreference) findPreference("pref_drawer_transition_effect");

        // These three change listeners take only a code, with no fragment reference, unlike the
        // DrawerPrefClickListener entries.
        quickAZBarPref = (CheckBoxPreference) findPreference("pref_drawer_enable_quick_A_Z_bar");
        if (quickAZBarPref != null) {
            quickAZBarPref.setOnPreferenceChangeListener(new PreferenceOptionListener(1));
        }

        final Preference appSuggestionsPref = findPreference("pref_drawer_enable_app_suggestions");
        if (appSuggestionsPref != null) {
            appSuggestionsPref.setOnPreferenceChangeListener(new PreferenceOptionListener(2));
        }

        final Preference sortNewSecondPref = findPreference("pref_apps_sort_new_second");
        if (sortNewSecondPref != null) {
            sortNewSecondPref.setOnPreferenceChangeListener(new PreferenceOptionListener(3));
        }

        foldersPref = findPreference("pref_drawer_folders");
        if (foldersPref != null) {
            foldersPref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 6));
        }

        hideAppsPref = findPreference("pref_hide_apps");
        if (hideAppsPref != null) {
            hideAppsPref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 7));
        }

        iconBgTransparentPref = findPreference("pref_iconbg_transparent");
        if (iconBgTransparentPref != null) {
            // The stored value is an alpha in 0 to 255, with 48 as the default. The summary shows
            // how transparent the icon background is, using integer division. For example, 48
            // gives (255 - 48) * 100 / 255 = 20700 / 255 = 81, shown as "81%".
            final int value = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_iconbg_transparent", 48);
            final int tranparentRatio = (255 - value) * 100 / 255;
            iconBgTransparentPref.setSummary(tranparentRatio  + "%");
            iconBgTransparentPref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 8));
        }

        // The summary is the label LauncherUtils gives for the currently stored orientation.
        // Changes go to DrawerChangeListener code 1.
        final IconListPreference drawerSlideOrientationPref = (IconListPreference) findPreference("pref_drawer_slide_orientation");
        if (drawerSlideOrientationPref != null) {
            Context context = mContext;
            final String drawerSlideOrientation = LauncherUtils.getDrawerSlideOrientation(context);
            final String label = LauncherUtils.getDrawerSlideOrientationLabel(context, drawerSlideOrientation);
            drawerSlideOrientationPref.setSummary(label);
            drawerSlideOrientationPref.setOnPreferenceChangeListener(new DrawerChangeListener(this, 1));
        }

        cardColorPref = (ColorPickerPreference) findPreference("pref_drawer_card_color");
        if(cardColorPref!=null)
        {
            // A missing value counts as "Zoom", so on a fresh install the card color picker starts
            // disabled. Only a stored animation other than "Zoom" enables it. The check runs once,
            // at creation.
            boolean zoom=TextUtils.equals(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("pref_drawer_transition_animation","Zoom"),"Zoom");

            if(zoom)
            {
            cardColorPref.setEnabled(false);
            }
            else
            {
                cardColorPref.setEnabled(true);
            }
        }
        transitionAnimationPref = (IconListPreference) findPreference("pref_drawer_transition_animation");
        if (transitionAnimationPref != null) {
            transitionAnimationPref.setOnPreferenceChangeListener(new DrawerChangeListener(this, 0));

        }

        iconLabelColorPref=(ColorPickerPreference)findPreference("pref_drawer_icon_label_color");

        // Click code 2. Codes 3, 4 and 5 follow for icon scale, text size and group.
        showPagesAsCardsPref = (CheckBoxPreference) findPreference("pref_drawer_show_pages_as_cards");
        if (showPagesAsCardsPref != null) {
            showPagesAsCardsPref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 2));
        }
        iconScalePref = findPreference("pref_drawer_icon_scale");
        if (iconScalePref != null) {
            // Truncated to a whole percent; for example, 1.25 shows "125%".
            final float scale = LauncherUtils.getDrawerIconScale(mContext);
            final int scaleRatio = (int) (scale * 100.0f);
            iconScalePref.setSummary(scaleRatio + "%");
            iconScalePref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 3));
        }

        textSizePref = findPreference("pref_drawer_text_size");
        if (textSizePref != null) {
            // Nothing stored gives 1.0f, shown as "100%".
            final float scale = PreferenceManager.getDefaultSharedPreferences(mContext).getFloat("pref_drawer_text_size", 1.0f);
            final int scaleRatio = (int) (scale * 100.0f);
            textSizePref.setSummary(scaleRatio + "%");
            textSizePref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 4));
        }

        groupPref = findPreference("pref_drawer_group");
        if (groupPref != null) {
            // On any of the three launcher-variant flags, the group entry is removed from the
            // pref_drawer_operation category and gets no listener. It must be a direct child of
            // that category. The groupPref field still holds the entry, so the layout steps below
            // still apply to it even though it is no longer shown.
            if (IconUtils.isS9Launcher || IconUtils.isSelfLauncher||IconUtils.isS10Launcher) {
                final PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference("pref_drawer_operation");
                if (preferenceGroup != null) {
                    preferenceGroup.removePreference(groupPref);
                }
            } else {
                groupPref.setOnPreferenceClickListener(new DrawerPrefClickListener(this, 5));
            }
        }

        // The S10 flag swaps in the pro layout only. Whether the lock is applied is decided
        // separately below.
        if(IconUtils.isS10Launcher)
        {
            foldersPref.setLayoutResource(R.layout.preference_layout_pro);
            if (groupPref != null) {
                groupPref.setLayoutResource(R.layout.preference_layout_pro);
            }
            if (hideAppsPref != null) {
                hideAppsPref.setLayoutResource(R.layout.preference_layout_pro);
            }
            if (iconScalePref != null) {
                iconScalePref.setLayoutResource(R.layout.preference_layout_pro);
            }

        }
        // Without premium these options are shown locked
        if (!isCharge) {
            // In the premium-lock branch the four entries get the pro layout and the lock, and the
            // transition effect keeps its inflated enabled state. Only the else branch ties that
            // entry to the drawer orientation.
            foldersPref.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.applyPremiumLock(getActivity(), foldersPref);

            if (groupPref != null) {
                groupPref.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.applyPremiumLock(getActivity(), groupPref);
            }

            if (hideAppsPref != null) {
                hideAppsPref.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.applyPremiumLock(getActivity(), hideAppsPref);
            }

            if (iconScalePref != null) {
                iconScalePref.setLayoutResource(R.layout.preference_layout_pro);
                SettingsActivity.applyPremiumLock(getActivity(), iconScalePref);
            }
        } else {
            // With a vertical drawer the transition effect is disabled; with any other orientation
            // it is enabled.
            transitionEffectPref.setEnabled(!LauncherUtils.isDrawerVertical(getActivity()));
        }

        // Here the quick A-Z bar is always enabled. DrawerStylePref instead enables it only when
        // the apps-sort-new-second value is 0.
        quickAZBarPref.setEnabled(true);
        // These summaries are built as "columns x rows" straight from the profile fields, with no
        // int cast, unlike the desktop grid summary.
        gridSizePref.setSummary(mProfile.drawerColumns + " x " + mProfile.drawerRows);
        landscapeGridSizePref.setSummary(mProfile.drawerLandscapeColumns + " x " + mProfile.drawerLandscapeRows);
        foldersPref.setSummary(R.string.pref_drawer_folder_summary);
    }


}
