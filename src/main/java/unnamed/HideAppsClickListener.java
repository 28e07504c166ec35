package unnamed;

import android.view.View;
import android.widget.Toast;

import com.sp.launcher.ChoseAppsActivity;
import com.sp.launcher.HideAppsShowActivity;
import com.sp.launcher.R;

import java.util.ArrayList;

/**
 * The hidden-apps screen's title buttons. 0 (edit) opens the app picker on the current list:
 * request 33 for the hidden apps, 69 for the private folder; the screen's onActivityResult stores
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
            boolean privateFolder = activity.requestCode == 1002;
            ArrayList selected = new ArrayList();
            if (privateFolder) {
                selected = LauncherUtils2.parseComponentList(LauncherUtils.getPrivateFolderApps(activity));
            } else if (activity.hiddenPackageNames != null) {
                for (Object o : LauncherAppState.getInstance(activity).model.allAppsList.data) {
                    AppInfo app = (AppInfo) o;
                    if (app.componentName != null && activity.hiddenPackageNames.contains(app.componentName.getPackageName())) {
                        selected.add(app.componentName);
                    }
                }
            }
            ChoseAppsActivity.startPickerActivityWithFilter(activity, selected, null,
                    activity.getString(R.string.pref_common_select_application_title), privateFolder ? 69 : 33);
        } else {
            Toast.makeText(activity, R.string.shortcut_open_hide_apps, Toast.LENGTH_LONG).show();
        }
    }
}
