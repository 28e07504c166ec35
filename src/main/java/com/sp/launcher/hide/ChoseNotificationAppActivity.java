/*
 * Shows the launcher's apps in a list so that one can be chosen, starting from a selection passed
 * in as a semicolon-separated intent extra. startWithExtra puts the value under a key the caller
 * chooses and puts that key under a fixed name. onCreate reads both back, rebuilds selectedItems
 * from the value, then copies, prepares and sorts the model's app list for the adapter. ItemClick
 * keeps at most one entry in selectedItems, and the done and cancel buttons hand off to
 * NotificationSaveListener with codes 0 and 1.
 */
package com.sp.launcher.hide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sp.launcher.BaseCompatActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.MixedTypeListAdapter;
import unnamed.LauncherAppState;
import unnamed.AppInfo;
import unnamed.NotificationSaveListener;
import unnamed.ArgumentSortComparator;

public class ChoseNotificationAppActivity extends BaseCompatActivity {
    /**
     * Set by startWithExtra just before launch, and again by onCreate from the key the intent
     * carries (a new process starts with it null); the intent extra is read and saved under it.
     */
    public static String extraKey;
    /**
     * Fixed extra name under which the variable key itself travels, so onCreate can find the
     * value's key inside the intent.
     */
    private static final String EXTRA_KEY_NAME = "com.sp.launcher.hide.ChoseNotificationAppActivity.extraKey";
    public String extraValue;
    public String savedExtras = null;
    public LauncherModel launcherModel;
    public ListView appList;
    /**
     * Shallow copy of the model's app list, prepared and sorted for display; it is cleared and
     * dropped in onDestroy.
     */
    public ArrayList appList2;
    public Drawable appIcon;
    public LinearLayout buttonLayout;
    public MixedTypeListAdapter adapter;
    /**
     * Holds entries in the "package;class;" form made by describeComponent; the field is final, so
     * it is cleared rather than replaced.
     */
    public final ArrayList selectedItems = new ArrayList();

    /**
     * Builds the selection key with a trailing separator, e.g. package p and class p.Main give
     * "p;p.Main;".
     */
    public static String describeComponent(AppInfo appInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append(appInfo.component.getPackageName()).append(";").append(appInfo.component.getClassName()).append(";");
        return builder.toString();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        extraValue = null;
        appList2.clear();
        appList2 = null;
        appIcon = null;
        savedExtras = null;
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.applist_activity);
        LauncherAppState launcherAppState = LauncherAppState.getInstance(this);
        launcherModel = launcherAppState.model;
        appIcon = launcherAppState.iconCache.getDefaultIcon();
        Intent intent = getIntent();
        String key = intent.getStringExtra(EXTRA_KEY_NAME);
        if (key != null) extraKey = key;
        extraValue = intent.getStringExtra(extraKey);
        appList = findViewById(R.id.appList);
        buttonLayout = findViewById(R.id.button_layout);
        selectedItems.clear();
        // Each pass takes fields i and i+1 as one entry and then steps by three, so "a;b;c;d;e;f"
        // yields "a;b;" and "d;e;"; an empty or missing value leaves nothing selected.
        if (extraValue != null && !extraValue.isEmpty()) {
            String[] split = extraValue.split(";");
            int length = split.length;
            for (int i = 0; i + 1 < length; i += 3) {
                StringBuilder builder = new StringBuilder();
                builder.append(split[i]).append(";").append(split[i + 1]).append(";");
                selectedItems.add(builder.toString());
            }
        }
        buttonLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.done).setOnClickListener(new NotificationSaveListener(ChoseNotificationAppActivity.this, 0));
        findViewById(R.id.cancel).setOnClickListener(new NotificationSaveListener(ChoseNotificationAppActivity.this, 1));
        // Cloned so that prepareAppList and the sort change only this copy and not the model's own
        // list.
        appList2 = (ArrayList) launcherModel.allAppsList.data.clone();
        Launcher.prepareAppList(this, appList2);
        Collections.sort(appList2, new ArgumentSortComparator(this, 4));
        adapter = new MixedTypeListAdapter(this, 2);
        appList.setAdapter(adapter);
    }

    public void ItemClick(View paramView) {
        AppInfo appInfo = (AppInfo) paramView.getTag();
        // Single choice: any earlier pick is dropped, and picking the entry labelled with the
        // set-default string leaves nothing selected.
        selectedItems.clear();
        if (!isSetDefault(appInfo.label)) {
            selectedItems.add(describeComponent(appInfo));
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public final boolean isSetDefault(CharSequence paramCharSequence) {
        return paramCharSequence.equals(getString(R.string.set_default));
    }

    public static void startWithExtra(Activity paramActivity, String extra, String key) {
        Intent localIntent = new Intent(paramActivity, ChoseNotificationAppActivity.class);
        extraKey = key;
        localIntent.putExtra(EXTRA_KEY_NAME, key);
        // The value goes under the caller's key, so that key must differ from EXTRA_KEY_NAME or it
        // would overwrite the stored key.
        localIntent.putExtra(key, extra);
        // If the first start throws, it is retried once with FLAG_ACTIVITY_NEW_TASK, and an
        // exception from the retry propagates.
        try {
            paramActivity.startActivity(localIntent);
            return;
        } catch (Exception localActivityNotFoundException) {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            paramActivity.startActivity(localIntent);
            return;
        }
    }
}
