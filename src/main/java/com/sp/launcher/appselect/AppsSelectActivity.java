/*
 * Lets the user pick apps from a paged grid, launched either by the launcher with preselected
 * components in the intent or by a widget through startWidgetSelect. In widget mode the
 * preselection does not travel in the intent: startWidgetSelect saves it with FreeStyleSettingData
 * under the widget id, and onCreate reads it back by that id, drops entries positioned past the
 * height limit and passes the rest to SimpleAllAppsView. Both paths fill appsView.selectedApps
 * before calling populateApps, so those apps are listed first and shown checked. The OK and cancel
 * buttons use one listener class, told apart by 0 and 1.
 */
package com.sp.launcher.appselect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.customwidget.freestyle.util.FreeStyleAppInfo;
import com.sp.customwidget.freestyle.util.FreeStyleSettingData;
import com.sp.launcher.R;

import java.util.ArrayList;

import unnamed.SelectButtonListener;

public class AppsSelectActivity extends AppCompatActivity {
    /**
     * Also the fallback start type when the intent has no intent_start_type extra, so a launch
     * without that extra takes the launcher path.
     */
    private static final int START_TYPE_LAUNCHER = 201;
    public static final int START_TYPE_WIDGET = 202;

    /**
     * populateApps handles -100 the same way as -101; widget mode never overwrites this field, so
     * widget pickers always use that branch.
     */
    public int appSelType = -100;
    public long appDrawerFolderId = -1;

    public ArrayList freeStyleAppInfos = null;
    public int startType;

    public int widgetId;
    public int selectHeightLimit;
    public String widgetBroadcastAction;
    public int widgetClickPosition;
    public SimpleAllAppsView appsView;
    public final ArrayList overLimitApps = new ArrayList();

    /**
     * The extra keys written here must match the ones onCreate reads exactly. The app list is not
     * put in the intent; it is saved under widgetId with the same true flag that onCreate passes
     * when it reads the list back.
     */
    public static void startWidgetSelect(Context context, int widgetId, int widgetClickPosition, String broadcastAction, ArrayList freeStyleAppInfos, int selectHeightLimit) {
        Intent intent = new Intent(context, AppsSelectActivity.class);
        intent.putExtra("intent_start_type", START_TYPE_WIDGET);
        intent.putExtra("intent_widget_id", widgetId);
        intent.putExtra("intent_widget_broadcast_receiver_action", broadcastAction);
        intent.putExtra("intent_widget_onclick_position", widgetClickPosition);
        intent.putExtra("intent_widget_select_hight_limit", selectHeightLimit);
        FreeStyleSettingData.setFreeStyleAppinfoList(context, widgetId, freeStyleAppInfos, true);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_selected_activity);

        appsView = findViewById(R.id.apps_content);

        Intent intent = getIntent();
        startType = intent.getIntExtra("intent_start_type", START_TYPE_LAUNCHER);
        if (startType == START_TYPE_LAUNCHER) {
            ArrayList apps = intent.getParcelableArrayListExtra("apps");
            appSelType = intent.getIntExtra("appSelType", -100);
            appDrawerFolderId = intent.getLongExtra("appDrawerFolderId", -1);

            // A missing "apps" extra just means no app starts checked.
            if (apps != null) {
                for (int i = 0; i < apps.size(); i++) {
                    appsView.selectedApps.add((ComponentName) apps.get(i));
                }
            }
            appsView.populateApps(appSelType);
        } else if (startType == START_TYPE_WIDGET) {
            widgetId = intent.getIntExtra("intent_widget_id", -1);
            widgetClickPosition = intent.getIntExtra("intent_widget_onclick_position", 0);
            widgetBroadcastAction = intent.getStringExtra("intent_widget_broadcast_receiver_action");
            freeStyleAppInfos = FreeStyleSettingData.getFreeStyleAppinfoList(this, widgetId, true);
            if (freeStyleAppInfos != null) {
                selectHeightLimit = intent.getIntExtra("intent_widget_select_hight_limit", 1000);
                // The height limit is also the maximum number of selections that
                // SimpleAllAppsView.onClick allows.
                appsView.selectLimit = selectHeightLimit;

                // Drop apps whose position lies beyond the selection limit
                overLimitApps.clear();
                for (FreeStyleAppInfo freeStyleAppInfo : (ArrayList<FreeStyleAppInfo>) freeStyleAppInfos) {
                    // Positions are zero-based, so position > limit - 1 means position >= limit;
                    // with a limit of 4, positions 0 to 3 stay and position 4 is dropped.
                    if (freeStyleAppInfo.getPosition() > selectHeightLimit - 1) {
                        overLimitApps.add(freeStyleAppInfo);
                    }
                }
                // Removal happens in a second loop because removing from freeStyleAppInfos while
                // iterating over it would throw ConcurrentModificationException.
                for (FreeStyleAppInfo freeStyleAppInfo : (ArrayList<FreeStyleAppInfo>) overLimitApps) {
                    freeStyleAppInfos.remove(freeStyleAppInfo);
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (ArrayList<FreeStyleAppInfo>) freeStyleAppInfos) {
                    appsView.selectedApps.add(freeStyleAppInfo.getComponentName());
                }
            }
            appsView.populateApps(appSelType);
        }

        // Clearing the window background and painting the decor view transparent lets whatever
        // lies behind the activity show through.
        getWindow().setBackgroundDrawable(null);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        Button okButton = findViewById(R.id.button_ok);
        okButton.setOnClickListener(new SelectButtonListener(this, 0));

        Button cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new SelectButtonListener(this, 1));
    }
}
