/*
 * Handles clicks on the app chooser screen, with mode picking the role: 0 toggles the
 * hide-system-wide checkbox, 1 confirms, and any other value cancels. On confirm, requestCode
 * decides the result. Codes 51, 68, 69 and 71 let the activity build its own result. Code 33
 * returns the selected package names and saves the checkbox state. Codes 34 to 36 return the
 * selected apps but refuse fewer than two. Apart from mode 0 and that refusal, each click finishes
 * the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sp.launcher.ChoseAppsActivity;
import com.sp.launcher.R;

public final class ChoseAppsClickListener implements View.OnClickListener {
    public final int mode;
    public final ChoseAppsActivity activity;

    public ChoseAppsClickListener(ChoseAppsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                if (activity.hideSystemWideCheckbox != null) {
                    activity.hideSystemWideCheckbox.setChecked(!activity.hideSystemWideCheckbox.isChecked());
                }
                break;
            }
            case 1: {
                switch (activity.requestCode) {
                    case 51:
                    case 71:
                    case 68:
                    case 69: {
                        // buildResultIntent is left to set the result; this listener still calls
                        // finish() afterwards.
                        activity.buildResultIntent();
                        break;
                    }
                    case 33: {
                        if (activity.hideSystemWideCheckbox != null) {
                            boolean state = activity.hideSystemWideCheckbox.isChecked();
                            // The checkbox state is only saved when the checkbox exists in this
                            // layout; the package list is returned either way.
                            PrefsHelper.getInstance(activity).putBoolean(PrefsHelper.getPrefsName(activity), "pref_hide_apps_system_wide", state);
                        }
                        Intent resultIntent = new Intent();
                        resultIntent.putStringArrayListExtra("intent_key_apps", activity.selectedPackages);
                        activity.setResult(Activity.RESULT_OK, resultIntent);
                        break;
                    }
                    case 34:
                    case 35:
                    case 36: {
                        // 文件夹数量少于2个不能完成
                        if (activity.selectedApps == null || activity.selectedApps.size() < 2) {
                            // 提示过少
                            Toast.makeText(activity, R.string.new_drawer_folder_limit, Toast.LENGTH_SHORT).show();
                            // Returning here skips finish(), so the user stays on the screen to
                            // add more apps.
                            return;
                        }
                        if (activity.selectedApps == null) {
                            activity.setResult(Activity.RESULT_CANCELED);
                        } else {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("intent_key_apps", activity.selectedApps);
                            activity.setResult(Activity.RESULT_OK, intent);
                        }
                        break;
                    }
                    // Other request codes set no result here before the activity finishes.
                    default:
                        break;
                }
                activity.finish();
                break;
            }
            default: {
                // 取消
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            }
        }
    }
}
