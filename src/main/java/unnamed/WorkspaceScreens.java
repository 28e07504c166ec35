/*
 * Names the workspace-screens settings table: the preference key and the provider content URI for
 * it.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

import com.sp.launcher.LauncherApplication;
import com.sp.launcher.LauncherProvider;

/**
 * Settings related utilities.
 */
public abstract class WorkspaceScreens implements BaseColumns {
    /**
     * The key is fixed at class load from the disableAllApps flag, so a later change to that flag
     * does not alter it.
     */
    public static final String WORKSPACE_SCREENS_KEY = LauncherApplication.disableAllApps ? "desktop_workspaceScreens" : "workspaceScreens";

    /**
     * The content:// style URL for this table
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.sp.launcher.settings/"
            + LauncherProvider.TABLE_WORKSPACE_SCREENS + "?notify=true");
}
