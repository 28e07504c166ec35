package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.sp.launcher.AppsDrawerGroupSelectAppsActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.setting.IconLayoutActivity;

import java.util.ArrayList;

/**
 * The buttons of the drawer-group app picker (AppsDrawerGroupSelectAppsActivity): 0 the keep-apps
 * row flips its check box, 1 (done) stores the group's name, keep-apps flag and apps and returns
 * RESULT_OK, 2 (cancel) just closes. On IconLayoutActivity, 0 and 1 open the label colour picker. A group's apps are kept in the
 * groups database (ControllerHost.getGroupsInstance), where the drawer reads them.
 */
public final class ClickListener implements View.OnClickListener {
    public static final String GROUP_PREFS = "drawer_groups_shared_preferences";
    public static final String GROUP_APPS_KEY = "pref_drawer_group_apps_";

    public final Object target;
    public final int mode;

    public ClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof IconLayoutActivity) {
            // IconLayoutActivity's label colour swatch (0) and row (1) both open the colour picker.
            ((IconLayoutActivity) target).showTextColorPicker();
            return;
        }
        if (!(target instanceof AppsDrawerGroupSelectAppsActivity)) {
            return;
        }
        AppsDrawerGroupSelectAppsActivity activity = (AppsDrawerGroupSelectAppsActivity) target;
        switch (mode) {
            case 0:
                activity.keepAppsCheckBox.setChecked(!activity.keepAppsCheckBox.isChecked());
                break;
            case 1:
                if (activity.groupId != null) {
                    String name = activity.nameEdit.getText().toString().replace(";", " ").trim();
                    int keep = activity.keepAppsCheckBox.isChecked() ? 1 : 0;
                    LauncherUtils.setDrawerGroups(activity,
                            renameGroup(LauncherUtils.getDrawerGroups(activity), activity.groupId, name, keep));
                    if (activity.selectedApps != null) {
                        saveGroupApps(activity, activity.groupId, activity.selectedApps);
                    }
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }

    /**
     * The groups string ("id;name;status;keepApps;" per group) with group id's name and keep-apps
     * flag replaced; an empty name keeps the old one, an unknown id changes nothing.
     */
    public static String renameGroup(String groups, String id, String name, int keepApps) {
        if (groups == null) {
            return "";
        }
        String[] f = groups.split(";");
        if (f.length % 4 != 0) {
            return groups;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < f.length; i += 4) {
            boolean match = f[i].equals(id);
            out.append(f[i]).append(';')
                    .append(match && !name.isEmpty() ? name : f[i + 1]).append(';')
                    .append(f[i + 2]).append(';')
                    .append(match ? String.valueOf(keepApps) : f[i + 3]).append(';');
        }
        return out.toString();
    }

    /** A group's apps, from the groups database the drawer reads them from (AppsLoaderTask). */
    public static ArrayList<ComponentName> loadGroupApps(Context context, String groupId) {
        return ControllerHost.getGroupsInstance(context).getGroupComponents(groupId);
    }

    public static void saveGroupApps(Context context, String groupId, ArrayList apps) {
        ControllerHost.getGroupsInstance(context).saveGroupComponents(groupId, apps);
    }
}
