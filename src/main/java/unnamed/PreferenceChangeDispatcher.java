/*
 * Routes preference changes to one of ten handlers, chosen by the kind number given at
 * construction, each casting the stored target to the object it expects. Handlers update colors,
 * previews and stored settings, show messages or open choosers; the returned boolean tells the
 * preference framework whether to accept the new value. Only kinds 0 and 7 can refuse a change;
 * all others accept it. A kind paired with the wrong target type fails with ClassCastException.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.liblauncher.launcherguide.HomeReset;
import com.sp.launcher.EditModePagedView;
import com.sp.launcher.Folder;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.setting.DockBgSettingActivity;
import com.sp.launcher.setting.SearchStyleActivity;
import com.sp.launcher.setting.fragment.CommonSecurityAndPrivacyPreFragment;
import com.sp.launcher.setting.fragment.DrawerStylePref;
import com.sp.launcher.setting.fragment.FolderPreFragment;
import com.sp.launcher.setting.fragment.LauncherSettingFragment;
import com.sp.launcher.setting.fragment.SearchPreFragment;
import com.sp.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.sp.launcher.setting.pref.SettingsActivity;

public final class PreferenceChangeDispatcher implements Preference.OnPreferenceChangeListener {
    /**
     * Selects the switch branch: 0 to 8 pick specific handlers, and any other value falls to the
     * search bar color handler.
     */
    public final int kind;
    public final Object target;

    public PreferenceChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 0:
                Fragment commonSecurityAndPrivacyPreFragment = (CommonSecurityAndPrivacyPreFragment) target;
                FingerprintHelper fingerprintHelper = new FingerprintHelper(commonSecurityAndPrivacyPreFragment.getActivity());
                // Enabling is refused only when fingerprint hardware exists but no fingerprints
                // are enrolled; a dialog then prompts the user and false keeps the old value.
                // Disabling, or a device without the hardware, is always accepted.
                if (((Boolean) newValue).booleanValue() && fingerprintHelper.isHardwareDetected && !fingerprintHelper.hasEnrolledFingerprints()) {
                    CommonSecurityAndPrivacyPrefActivity commonSecurityAndPrivacyPrefActivity = (CommonSecurityAndPrivacyPrefActivity) commonSecurityAndPrivacyPreFragment.getActivity();
                    commonSecurityAndPrivacyPrefActivity.getClass();
                    new AlertDialog.Builder(commonSecurityAndPrivacyPrefActivity, R.style.Theme_AppCompat_DayNight_Dialog_Alert).setMessage(R.string.fingerprint_recognition_not_enrolled).setPositiveButton(R.string.ok, new DialogClickHandler3(commonSecurityAndPrivacyPrefActivity, 9)).setNegativeButton(R.string.cancel, null).show();
                    return false;
                }
                return true;
            case 1:
                DockBgSettingActivity dockBgSettingActivity = (DockBgSettingActivity) target;
                // Only when the picked color differs from the stored dock color are the activity's
                // color, its tinted icon and the dock drawable's fill updated; invalidateSelf
                // makes the drawable redraw with the new fill.
                if (LauncherUtils.getDockBackgroundColor(dockBgSettingActivity) != ((Integer) newValue).intValue()) {
                    dockBgSettingActivity.color = (Integer) newValue;
                    dockBgSettingActivity.colorIcon.setImageDrawable(new TintedDrawable(dockBgSettingActivity.getResources(), (Integer) newValue, 1));
                    TabIndicatorDrawable tabIndicatorDrawable = dockBgSettingActivity.dockDrawable;
                    tabIndicatorDrawable.fillColor = dockBgSettingActivity.color;
                    tabIndicatorDrawable.invalidateSelf();
                }
                return true;
            case 2:
                int i2 = SettingsActivity.DEFAULT_VALUE;
                preference.setSummary(LauncherUtils.getDrawerSlideOrientationLabel(((DrawerStylePref) target).getActivity(), (String) newValue));
                return true;
            case 3:
                Launcher launcher = ((EditModePagedView) target).launcher2;
                int intValue = ((Integer) newValue).intValue();
                PrefsHelper prefs = PrefsHelper.getInstance(launcher);
                // Saves the picked wallpaper color under the pref_desktop_kk_color_wallpaper key
                // in the launcher's preference file; nothing is redrawn here.
                prefs.putInt(intValue, PrefsHelper.getPrefsName(launcher), "pref_desktop_kk_color_wallpaper");
                return true;
            case 4:
                int color = ((Integer) newValue).intValue();
                Folder folder = (Folder) target;
                Context context = folder.getContext();
                long folderId = folder.folderInfo.id;
                PrefsHelper prefs2 = PrefsHelper.getInstance(context);
                // The key includes the folder id, so each folder keeps its own background color.
                // The icon is invalidated only when it exists and Folder.oneUiStyle is set, while
                // the preview is refreshed in every case.
                prefs2.putInt(color, PrefsHelper.getPrefsName(context), "pref_folder_background_color_" + folderId);
                folder.applyColor(color);
                FolderIcon folderIcon = folder.folderIcon;
                if (folderIcon != null && Folder.oneUiStyle) {
                    folderIcon.invalidate();
                }
                folder.updatePreview();
                return true;
            case 5:
                int i3 = SettingsActivity.DEFAULT_VALUE;
                // Value 5 selects a custom background: the preview setting is written as 1 and
                // then 5, then an image picker is opened whose result returns with request code 1.
                // A failure to launch the picker is ignored, and the change is still accepted.
                if (Integer.parseInt((String) newValue) == 5) {
                    LauncherUtils.setFolderPreviewBackground(((FolderPreFragment) target).mContext, "1");
                    LauncherUtils.setFolderPreviewBackground(((FolderPreFragment) target).mContext, "5");
                    try {
                        Intent type = new Intent().setType("image/*");
                        type.setAction(Intent.ACTION_PICK);
                        ((FolderPreFragment) target).startActivityForResult(Intent.createChooser(type, ((FolderPreFragment) target).getString(R.string.folder_custom_select_title)), 1);
                    } catch (Exception unused) {
                    }
                }
                return true;
            case 6:
                ((PreferenceState) target).checked = (Boolean) newValue;
                return true;
            case 7:
                int i4 = SettingsActivity.DEFAULT_VALUE;
                LauncherSettingFragment launcherSettingFragment = (LauncherSettingFragment) target;
                // Set before the brand check, so it stays set even when the change is refused.
                launcherSettingFragment.needsDefaultCheck = true;
                if (IconUtils.isApi28) {
                    String brand = Build.BRAND;
                    // On the two device brands matched here, when IconUtils.isApi28 is set, a
                    // toast explains the limitation and false rejects the change.
                    if (TextUtils.equals("huawei", brand.toLowerCase()) || TextUtils.equals("honor", brand.toLowerCase())) {
                        Toast.makeText(launcherSettingFragment.getActivity(), "Unable to set as default launcher on HuaWei devices with Android 10, please feedback to HuaWei", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                TwoStatePreference defaultLauncherPref = launcherSettingFragment.defaultLauncherPref;
                // The home chooser opens only when the requested state differs from the
                // preference's current checked state; returning true then lets the toggle change.
                if (((Boolean) newValue).booleanValue()) {
                    if (!defaultLauncherPref.isChecked()) {
                        HomeReset.showHomeChooser(launcherSettingFragment.getActivity());
                    }
                } else if (defaultLauncherPref.isChecked()) {
                    HomeReset.showHomeChooser(launcherSettingFragment.getActivity());
                }
                return true;
            case 8:
                // Only informs the user of the new state; the change is always accepted.
                if (((Boolean) newValue).booleanValue()) {
                    Toast.makeText(((SearchPreFragment) target).getActivity(), R.string.enable_dock_search_bar_msg, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(((SearchPreFragment) target).getActivity(), R.string.disable_dock_search_bar_msg, Toast.LENGTH_LONG).show();
                }
                return true;
            default:
                SearchStyleActivity searchStyleActivity = (SearchStyleActivity) target;
                // Stores the color, retints the color swatch with it and redraws the search bar
                // preview.
                searchStyleActivity.searchBarColor = (Integer) newValue;
                searchStyleActivity.bgColorImage.setImageDrawable(new TintedDrawable(searchStyleActivity.getResources(), searchStyleActivity.searchBarColor, 1));
                searchStyleActivity.updatePreview();
                return true;
        }
    }
}
