package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sp.launcher.gesture.AppChooserActivity;

/**
 * A row of the gesture action chooser (AppChooserActivity): list 0 the launcher's actions (the
 * first row "default" is action 0), 1 the apps, 2 the system shortcuts. An action or app is taken
 * at once, for the dock gesture dialog (fling gesture 3/4) or for the preference key; an app goes
 * to a preference as a shortcut (action 7) that launches it. A system shortcut first opens its
 * own set-up screen (request 1, see onActivityResult).
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final AppChooserActivity activity;
    public final int list;

    public ItemClickListener(AppChooserActivity activity, int list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo item = (AppInfo) parent.getAdapter().getItem(position);
        int fling = activity.mFlingGesture;
        String key = activity.mKKShortcutKey;
        switch (list) {
            case 0: {
                int action = item == null ? 0 : item.actionId;
                if (fling == 3 || fling == 4) {
                    AppChooserActivity.setGestureAction(AppChooserActivity.sGestureDialog, action, null, null,
                            item == null ? null : item.label, fling);
                } else if (key != null) {
                    PrefsHelper.getInstance(activity).putString(PrefsHelper.getPrefName(activity), key, String.valueOf(action));
                }
                activity.updateGestureStateAndFinish(action != 0);
                return;
            }
            case 1: {
                if (item == null || item.componentName == null) {
                    return;
                }
                ComponentName cn = item.componentName;
                String label = item.label == null ? "" : item.label.toString();
                Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(cn).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (fling == 3 || fling == 4) {
                    AppChooserActivity.setGestureAction(AppChooserActivity.sGestureDialog, 6,
                            cn.getPackageName() + ";" + cn.getClassName() + ";" + label, launch.toUri(0), label, fling);
                } else if (key != null) {
                    launch.putExtra("shortcut_extra_name", label);
                    PrefsHelper.getInstance(activity).putString(PrefsHelper.getPrefName(activity), key + "_shortcut_intent", launch.toUri(0));
                    PrefsHelper.getInstance(activity).putString(PrefsHelper.getPrefName(activity), key, "7");
                }
                activity.updateGestureStateAndFinish(true);
                return;
            }
            default: {
                if (item == null || item.componentName == null) {
                    return;
                }
                Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(item.componentName);
                try {
                    activity.startActivityForResult(create, 1);
                } catch (Exception e) {
                    activity.updateGestureStateAndFinish(false);
                }
            }
        }
    }
}
