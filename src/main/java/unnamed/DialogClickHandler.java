/*
 * One dialog click listener is shared by several settings and theme dialogs: caseId picks the
 * action, and target, payload and extra are cast to whatever that action needs. Cases 0 to 5 save
 * the drawer orientation, desktop text size, dock icon size, folder text size or folder icon
 * scale, or launch a ThemeApplyCoroutine. Any other caseId runs the icon-pack branch. The which
 * argument is never read, so the action is the same whichever dialog button carries this listener.
 * Callers must pass objects of the exact types each case casts to, or the click throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.bean.IconConfig;
import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.sp.launcher.AppsCustomizeTabHost;
import com.sp.launcher.setting.fragment.DesktopPreFragment;
import com.sp.launcher.setting.fragment.DockPreFragment;
import com.sp.launcher.setting.fragment.FolderPreFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed at construction.
     */
    public final int caseId;
    /**
     * The meaning of these three fields depends on caseId. In case 4 the roles shift: the activity
     * is in target, the seek bar in payload and the preference in extra.
     */
    public final Object payload;
    public final Object extra;
    public final Object target;

    public DialogClickHandler(Object target, int caseId, Object payload, Object extra) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int caseId = this.caseId;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 0:
                AppsCustomizeTabHost tabHost = (AppsCustomizeTabHost) target;
                String[] orientations = (String[]) payload;
                DrawerStyleAdapter styleAdapter = (DrawerStyleAdapter) extra;
                Context context = tabHost.context;
                // The stored value is the orientations entry at the adapter's selected index, so
                // the array and the adapter's items must line up.
                String orientation = orientations[styleAdapter.selectedIndex];
                // commit writes synchronously on the calling thread, and this branch does not
                // dismiss the dialog.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_drawer_slide_orientation", orientation).commit();
                return;
            case 1:
                DesktopPreFragment desktopPreFragment = (DesktopPreFragment) target;
                Activity activity = (Activity) payload;
                SeekBar seekBar = (SeekBar) extra;
                int desktopDefaultIndex = DesktopPreFragment.defaultIndex;
                // Progress maps straight to a fraction: 85 is stored as 0.85 and shown as a
                // summary of 85%.
                float progress = (float) (seekBar.getProgress() / 100.0d);
                PrefsHelper.getInstance(activity).putFloat(PrefsHelper.getPrefsName(activity), "pref_desktop_text_size", progress);
                desktopPreFragment.textSizePref.setSummary(seekBar.getProgress() + "%");
                dialogInterface.dismiss();
                return;
            case 2:
                DockPreFragment dockPreFragment = (DockPreFragment) target;
                Activity activity2 = (Activity) payload;
                SeekBar seekBar2 = (SeekBar) extra;
                int dockDefaultIndex = DockPreFragment.defaultIndex;
                // The bar is offset by 50, so progress 0 is stored as 0.5 and progress 30 is
                // stored as 0.8 and shown as 80%.
                float progress2 = (float) ((seekBar2.getProgress() + 50) / 100.0d);
                PrefsHelper.getInstance(activity2).putFloat(PrefsHelper.getPrefsName(activity2), "pref_dock_icon_size", progress2);
                dockPreFragment.iconSizePref.setSummary((seekBar2.getProgress() + 50) + "%");
                dialogInterface.dismiss();
                return;
            case 3:
                FolderPreFragment folderPreFragment = (FolderPreFragment) target;
                Activity activity3 = (Activity) payload;
                SeekBar seekBar3 = (SeekBar) extra;
                int folderDefault = FolderPreFragment.DEFAULT_INT;
                // Uses the same mapping as the desktop text size, so progress 100 is stored as
                // 1.0.
                float progress3 = (float) (seekBar3.getProgress() / 100.0d);
                PrefsHelper.getInstance(activity3).putFloat(PrefsHelper.getPrefsName(activity3), "pref_folder_text_size", progress3);
                folderPreFragment.folderTextSizePref.setSummary(seekBar3.getProgress() + "%");
                dialogInterface.dismiss();
                return;
            case 4:
                Activity activity4 = (Activity) target;
                SeekBar seekBar4 = (SeekBar) payload;
                Preference preference = (Preference) extra;
                int folderIconDefault = FolderPreFragment.DEFAULT_INT;
                // Uses the same 50-point offset as the dock icon size, saved under the folder icon
                // scale key.
                float progress4 = (float) ((seekBar4.getProgress() + 50) / 100.0d);
                PrefsHelper.getInstance(activity4).putFloat(PrefsHelper.getPrefsName(activity4), "pref_folder_icon_scale", progress4);
                preference.setSummary((seekBar4.getProgress() + 50) + "%");
                dialogInterface.dismiss();
                return;
            case 5:
                HomeActivity restoreApply = (HomeActivity) target;
                Context context2 = (Context) payload;
                IconConfig explainView = (IconConfig) extra;
                String[] homeNames = HomeActivity.names;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(restoreApply);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Runs on the IO dispatcher inside the activity's lifecycleScope, so the work is
                // cancelled when that lifecycle is destroyed.
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ThemeApplyCoroutine(context2, explainView, null, 0));
                return;
            default:
                IconPackView onDialog = (IconPackView) target;
                String downloadPath = (String) payload;
                ThemeDataBeans themeItem = (ThemeDataBeans) extra;
                Context activity5 = onDialog.context;
                // The theme is broadcast and recorded as applied only when the icon pack view's
                // filter equals the given package name.
                if (TextUtils.equals(onDialog.filter, downloadPath)) {
                    Intent intent = new Intent("ACTION_APPLY_THEME");
                    intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                    intent.putExtra("EXTRA_THEME_PKG", "");
                    intent.putExtra("EXTRA_THEME_NAME", themeItem.mThemeName);
                    // setPackage limits the broadcast to receivers in this app.
                    intent.setPackage(activity5.getPackageName());
                    activity5.sendBroadcast(intent);
                    // ThemeApplyTracker records a fresh ThemeDataBeans that has an empty package
                    // name and the chosen theme name.
                    ThemeDataBeans appliedTheme = new ThemeDataBeans();
                    appliedTheme.mThemePackageName = "";
                    appliedTheme.mThemeName = themeItem.mThemeName;
                    ThemeApplyTracker.onThemeApplied(appliedTheme);
                }
                // Independently of the match above, the package is launched whenever the package
                // manager has a launch intent for it.
                if (activity5.getPackageManager().getLaunchIntentForPackage(downloadPath) != null) {
                    FeatureFlags2.startActivitySafely(activity5, activity5.getPackageManager().getLaunchIntentForPackage(downloadPath));
                }
                return;
        }
    }
}
