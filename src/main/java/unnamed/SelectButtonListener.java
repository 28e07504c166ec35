package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.sp.customwidget.freestyle.util.FreeStyleAppInfo;
import com.sp.customwidget.freestyle.util.FreeStyleSettingData;
import com.sp.launcher.appselect.AppsSelectActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The buttons of AppsSelectActivity: 0 (ok) hands the chosen apps back and closes, 1 (cancel)
 * closes with RESULT_CANCELED. For the launcher the apps go back as the result ("apps", with the
 * request's appSelType and appDrawerFolderId). For a freestyle widget they are stored as its app
 * list and the widget's broadcast action is sent with its id.
 */
public final class SelectButtonListener implements View.OnClickListener {
    public final AppsSelectActivity activity;
    public final int kind;

    public SelectButtonListener(AppsSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        ArrayList<ComponentName> selected = new ArrayList<>();
        for (Object o : activity.appsView.getSelectedComponents()) {
            selected.add((ComponentName) o);
        }
        if (activity.startType == AppsSelectActivity.START_TYPE_WIDGET) {
            ArrayList<FreeStyleAppInfo> old = new ArrayList<>();
            if (activity.freeStyleAppInfos != null) {
                for (Object o : activity.freeStyleAppInfos) {
                    old.add((FreeStyleAppInfo) o);
                }
            }
            ArrayList<FreeStyleAppInfo> apps = placeApps(old, selected, activity.widgetClickPosition, activity.selectHeightLimit);
            FreeStyleSettingData.setFreeStyleAppinfoList(activity, activity.widgetId, apps, true);
            if (activity.widgetBroadcastAction != null) {
                activity.sendBroadcast(new Intent(activity.widgetBroadcastAction)
                        .putExtra("intent_widget_id", activity.widgetId)
                        .setPackage(activity.getPackageName()));
            }
            activity.setResult(Activity.RESULT_OK);
        } else {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("apps", selected);
            data.putExtra("appSelType", activity.appSelType);
            data.putExtra("appDrawerFolderId", activity.appDrawerFolderId);
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }

    /**
     * The widget's new app list: apps still chosen keep their slots, apps no longer chosen leave
     * theirs, and newly chosen apps fill the free slots from the tapped one (clickPosition)
     * upwards, then from 0; slots at or past limit are not used.
     */
    public static ArrayList<FreeStyleAppInfo> placeApps(List<FreeStyleAppInfo> old, List<ComponentName> selected,
            int clickPosition, int limit) {
        ArrayList<FreeStyleAppInfo> result = new ArrayList<>();
        HashSet<Integer> used = new HashSet<>();
        HashSet<ComponentName> placed = new HashSet<>();
        for (FreeStyleAppInfo info : old) {
            if (selected.contains(info.getComponentName()) && info.getPosition() < limit
                    && placed.add(info.getComponentName())) {
                result.add(info);
                used.add(info.getPosition());
            }
        }
        int start = Math.max(0, Math.min(clickPosition, limit));
        for (ComponentName component : selected) {
            if (placed.contains(component)) {
                continue;
            }
            int slot = -1;
            for (int i = 0; i < limit && slot < 0; i++) {
                int candidate = (start + i) % limit;
                if (!used.contains(candidate)) {
                    slot = candidate;
                }
            }
            if (slot < 0) {
                break;
            }
            used.add(slot);
            placed.add(component);
            result.add(new FreeStyleAppInfo(slot, component));
        }
        return result;
    }
}
