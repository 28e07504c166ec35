package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sp.launcher.ChoseAppsActivity;
import com.sp.launcher.HideAppsShowActivity;
import com.sp.launcher.R;

/**
 * The hidden-apps screen's title buttons. 0 (edit) opens the app picker on the current list:
 * request 33 for the hidden apps (by package), 69 for the private folder (by component); the screen's onActivityResult stores
 * the choice. 1 (the bell) tells how the hidden apps open: through the gesture action of that name.
 */
public final class HideAppsClickListener implements View.OnClickListener {
    public final HideAppsShowActivity activity;
    public final int mode;

    public HideAppsClickListener(HideAppsShowActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            String title = activity.getString(R.string.pref_common_select_application_title);
            if (activity.requestCode == 1002) {
                ChoseAppsActivity.startPickerActivityWithFilter(activity,
                        LauncherUtils2.parseComponentList(LauncherUtils.getPrivateFolderApps(activity)), null, title, 69);
                return;
            }
            // The hidden apps are packages: the picker ticks and answers packages ("bound_selected_pkg").
            StringBuilder packages = new StringBuilder();
            if (activity.hiddenPackageNames != null) {
                for (Object pkg : activity.hiddenPackageNames) packages.append(pkg).append(';');
            }
            Intent pick = new Intent(activity, ChoseAppsActivity.class);
            pick.putExtra("bound_selected_pkg", packages.toString());
            pick.putExtra("bound_request_code", 33);
            pick.putExtra("bound_activity_title", title);
            activity.startActivityForResult(pick, 33);
        } else {
            Toast.makeText(activity, R.string.shortcut_open_hide_apps, Toast.LENGTH_LONG).show();
        }
    }
}
