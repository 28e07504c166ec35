/*
 * Handles the confirm button of a theme uninstall dialog in the installed-theme list. If the theme
 * is the applied one, applyTheme(1) runs first. A package with a launch intent is then only
 * launched; otherwise the theme's two files under its image path are deleted, the list reloads and
 * an app-internal broadcast announces the uninstall.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.File;
import java.util.ArrayList;

public final class UninstallThemeListener implements DialogInterface.OnClickListener {
    public final ThemeInstalledView view;
    public final String packageName;
    public final int position;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final ThemeInstalledView view = this.view;
        final ArrayList list = view.themeList;
        final Context context = view.context;
        // Switching away from the applied theme happens before any launch or deletion, so it takes
        // effect even when nothing is deleted.
        if (TextUtils.equals(view.appliedPackageName, this.packageName)) {
            view.applyTheme(1);
        }
        // A package with a launch intent is an installed theme app: it is opened, and no files are
        // touched. The view's context is its activity (ThemeTabActivity).
        if (context.getPackageManager().getLaunchIntentForPackage(this.packageName) != null) {
            LauncherUtils2.launchApp((Activity) context, this.packageName);
            return;
        }
        // position must still index the same theme in themeList, since the entry is read again for
        // each path.
        final String mThemePackageName = ((ThemeDataBeans) list.get(this.position)).mThemePackageName;
        // Only names longer than 22 characters lead to deletion, and the file name is the package
        // name from index 19 on; a 30-character name gives an 11-character suffix.
        if (mThemePackageName.length() > 22) {
            final String substring = mThemePackageName.substring(19);
            final StringBuilder sb = new StringBuilder();
            // Two candidate paths are built: the image path plus the suffix, and the same path
            // with .zip appended.
            final File file = new File(CommonUtils.appendPair(sb, ((ThemeDataBeans) list.get(this.position)).mImgFilePath, substring));
            final StringBuilder sb2 = new StringBuilder();
            final File file2 = new File(CommonHelpers.appendThree(sb2, ((ThemeDataBeans) list.get(this.position)).mImgFilePath, substring, ".zip"));
            // Nothing happens when neither file exists; if only one exists, both deletes still
            // run.
            if (!file.exists() && !file2.exists()) {
                return;
            }
            AppUtils.deleteFile(file.getPath());
            AppUtils.deleteFile(file2.getPath());
            view.loadThemes();
            final Intent intent = new Intent();
            intent.setAction("action_uninstalled_theme");
            // setPackage limits the broadcast to receivers inside this app.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public UninstallThemeListener(final ThemeInstalledView view, final String packageName, final int position) {
        this.view = view;
        this.packageName = packageName;
        this.position = position;
    }
}
