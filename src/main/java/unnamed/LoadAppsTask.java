package unnamed;

import android.content.ComponentName;
import android.os.AsyncTask;

import com.sp.launcher.AppsDrawerGroupSelectAppsActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fills the drawer-group app picker (mode 0): the visible apps by name, and the group's stored
 * apps as the selection (see ClickListener). The list is shown when both are ready.
 */
public final class LoadAppsTask extends AsyncTask<Void, Void, ArrayList> {
    public final AppsDrawerGroupSelectAppsActivity activity;
    public final int mode;
    private ArrayList<ComponentName> selected;

    public LoadAppsTask(AppsDrawerGroupSelectAppsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final ArrayList doInBackground(Void... voids) {
        ArrayList<AppInfo> apps = new ArrayList<>(activity.launcherModel.allAppsList.data);
        Launcher.filterAppList(activity, apps);
        Collections.sort(apps, LauncherModel.getAppComparator());
        selected = ClickListener.loadGroupApps(activity, activity.groupId);
        return apps;
    }

    @Override
    protected final void onPostExecute(ArrayList apps) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.allApps = apps;
        activity.selectedApps = selected;
        activity.adapter.data = apps;
        activity.adapter.notifyDataSetChanged();
    }
}
