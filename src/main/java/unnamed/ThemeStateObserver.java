/*
 * LiveData observer whose kind picks one of two jobs for the view or activity held in target. Kind
 * 0 receives a chosen theme and applies it to the launcher: it adjusts folder preview settings by
 * theme package, saves theme name, package and file name to preferences, clears the icon pack
 * choice and refreshes. Any other kind follows a theme download state stream, updating or
 * dismissing a progress display and, on completion, asking the user to confirm applying the
 * selected theme.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.ironsource.sdk.mediation.R;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.sp.launcher.Launcher;

public final class ThemeStateObserver implements Observer {
    public final int kind;
    /**
     * Cast per kind: a launcher for 0, a theme list view otherwise.
     */
    public final KeyEvent.Callback target;

    public ThemeStateObserver(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ThemeDataBeans mThemeDataBeans = (ThemeDataBeans) value;
                Launcher launcher = (Launcher) this.target;
                String packageName = mThemeDataBeans.mThemePackageName;
                String appName = mThemeDataBeans.mThemeName;
                // Two known packages force their own folder preview style; the S variants also set
                // preview background "6".
                if (TextUtils.equals("com.sp.launcher.androidN_1", packageName)) {
                    LauncherUtils.setFolderPreviewStyle(launcher, "clip");
                } else if (TextUtils.equals("com.sp.launcher.android.S", packageName) || TextUtils.equals("com.sp.launcher.android.S.unity", packageName)) {
                    LauncherUtils.setFolderPreviewStyle(launcher, "grid2");
                    LauncherUtils.setFolderPreviewBackground(launcher, "6");
                } else if (TextUtils.equals(LauncherUtils.getThemePackageName(launcher), "com.sp.launcher.androidN_1")) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(launcher);
                    BitmapDrawable bitmapDrawable = Launcher.defaultIconDrawable;
                    String string = preferences.getString("pref_key_folder_preview_style", "grid2");
                    if (TextUtils.equals(string, "clip")) {
                        if (IconUtils.isS9Launcher || IconUtils.isS10Launcher) {
                            LauncherUtils.setFolderPreviewStyle(launcher, "grid2");
                        } else {
                            LauncherUtils.setFolderPreviewStyle(launcher, "clip");
                        }
                    }
                }
                String substring = "";
                // File name is the package name minus its first 19 characters; a 25-character name
                // keeps its last 6, and names of 19 or fewer give an empty string.
                if (packageName.length() > 19) {
                    substring = packageName.substring(19);
                }
                PrefsHelper.logEvent(launcher, "THEME_APPLY_SUC", "SUC");
                LauncherUtils.setThemeFileName(launcher, substring);
                PrefsHelper.getInstance(launcher).putString(PrefsHelper.getPrefName(launcher), "pref_theme_app_name", appName);
                LauncherUtils.themePackageName = packageName;
                PrefsHelper.getInstance(launcher).putString(PrefsHelper.getPrefName(launcher), "pref_theme_package_name", packageName);
                PrefsHelper.getInstance(launcher).putBoolean(PrefsHelper.getPrefName(launcher), "pref_had_change_theme", true);
                // Clears the saved icon pack entry, then refresh() redraws the launcher with the
                // settings written above.
                PrefsHelper.getInstance(launcher).putString("icon_pack_config_pref", "icon_pack", "");
                launcher.refresh();
                return;
            default:
                ResultBase resultBase = (ResultBase) value;
                ThemeOnlineView themeOnlineView = (ThemeOnlineView) this.target;
                Context context = themeOnlineView.context;
                // Download and extracting states both reuse showProgress with their own label and
                // progress/total counts, leaving the progress display open.
                if (resultBase instanceof DownloadProgress) {
                    DownloadProgress downloadProgress = (DownloadProgress) resultBase;
                    ThemeOnlineView.showProgress(themeOnlineView, "Downloading", downloadProgress.progress, downloadProgress.total);
                    return;
                }
                if (resultBase instanceof ExtractingProgress) {
                    ExtractingProgress extractingProgress = (ExtractingProgress) resultBase;
                    ThemeOnlineView.showProgress(themeOnlineView, "Extracting", extractingProgress.progress, extractingProgress.total);
                    return;
                }
                // Unrecognized states are ignored; an error shows a long toast with the message
                // and drops selectedTheme, so a later completion finds no theme and shows no
                // dialog.
                if (!(resultBase instanceof DownloadComplete)) {
                    if (resultBase instanceof ErrorResult) {
                        int flag = ThemeOnlineView.DEFAULT_VALUE;
                        themeOnlineView.dismissProgress();
                        Toast.makeText(context, "Download failed: ".concat(((ErrorResult) resultBase).message), 1).show();
                        themeOnlineView.selectedTheme = null;
                        return;
                    }
                    if (resultBase instanceof DownloadCancelled) {
                        int flag = ThemeOnlineView.DEFAULT_VALUE;
                        themeOnlineView.dismissProgress();
                        return;
                    }
                    return;
                }
                // Completion always dismisses progress; the confirm dialog appears only if a theme
                // is still selected.
                int completeFlag = ThemeOnlineView.DEFAULT_VALUE;
                themeOnlineView.dismissProgress();
                ThemeDataBeans themeData = themeOnlineView.selectedTheme;
                if (themeData != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2132017539);
                    builder.setMessage(context.getResources().getString(2131952992, themeData.mThemeName));
                    // The positive button hands the view and theme to the dialog handler;
                    // dismissing the dialog by any means notifies ThemeDismissListener.
                    builder.setPositiveButton(2131952981, new DialogClickHandler2(8, themeOnlineView, themeData)).setNegativeButton(R.string.cancel, null).setOnDismissListener(new ThemeDismissListener(themeOnlineView, 0));
                    MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) builder.getBackground();
                    // Corner rounding is applied only when the builder's background drawable is
                    // present.
                    if (materialShapeDrawable != null) {
                        materialShapeDrawable.setCornerSize(themeOnlineView.getResources().getDimension(2131167042));
                    }
                    builder.show();
                    return;
                }
                return;
        }
    }
}
