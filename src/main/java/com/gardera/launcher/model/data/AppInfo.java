package com.gardera.launcher.model.data;

import android.content.ComponentName;
import android.content.Intent;

/** An app of the drawer: its launcher activity. */
public class AppInfo extends ItemInfoWithIcon {
    public Intent intent;
    public ComponentName componentName;

    public AppInfo() {
        itemType = 0;
    }

    public AppInfo(AppInfo info) {
        super(info);
        componentName = info.componentName;
        title = info.title;
        intent = info.intent == null ? null : new Intent(info.intent);
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public WorkspaceItemInfo makeWorkspaceItem() {
        return new WorkspaceItemInfo(this);
    }

    @Override
    public ItemInfoWithIcon copyWithIcon() {
        return new AppInfo(this);
    }
}
