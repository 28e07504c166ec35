package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/** An app of the drawer: its launcher activity, title and icon, taken from the icon cache. */
public class AppInfo extends com.gardera.launcher.model.data.AppInfo {
    public long firstInstallTime;
    public int flags;
    // The older names of the fields, which many screens read; syncFields() keeps them equal.
    public CharSequence label;
    public android.graphics.Bitmap icon;
    public android.graphics.Bitmap iconBitmap;
    public ComponentName component;
    public Intent launchIntent;
    public long installTime;
    /** An action of the launcher itself shown as an app (edit mode tools), 0 for a real app. */
    public int actionId;
    /** 0 an app, 1 an action of the launcher. */
    public int entryKind;

    public AppInfo() {
        itemType = 0;
    }

    public AppInfo(AppInfo info) {
        super(info);
        firstInstallTime = info.firstInstallTime;
        flags = info.flags;
        actionId = info.actionId;
        entryKind = info.entryKind;
        syncFields();
    }

    /** Copies title, icon, component, intent and install time to their older names. */
    public void syncFields() {
        label = title;
        if (bitmapInfo != null && bitmapInfo.bitmap != BitmapInfo.EMPTY_BITMAP) {
            icon = bitmapInfo.bitmap;
            iconBitmap = bitmapInfo.bitmap;
        }
        component = componentName;
        launchIntent = intent;
        installTime = firstInstallTime;
    }

    public AppInfo(Context context, ActivityEntry entry, UserHandles user, IconCache iconCache) {
        this();
        componentName = entry.getComponent();
        container = NO_ID;
        this.user = user;
        firstInstallTime = entry.getFirstInstallTime();
        intent = makeLaunchIntent(componentName);
        if (iconCache != null) {
            iconCache.updateAppInfo(this, entry, false);
        } else {
            title = entry.getLabel();
        }
        syncFields();
    }

    public AppInfo(ResolveInfo info, IconCache iconCache) {
        this();
        componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        intent = makeLaunchIntent(componentName);
        if (iconCache != null) {
            iconCache.getTitleAndIcon(this, info);
        } else {
            title = info.activityInfo.name;
        }
        syncFields();
    }

    public AppInfo(ResolveInfo info, Context context) {
        this();
        componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        intent = makeLaunchIntent(componentName);
        title = info.loadLabel(context.getPackageManager());
        syncFields();
    }

    public String getPackageName() {
        return componentName == null ? null : componentName.getPackageName();
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public AppInfo copyWithIcon() {
        return new AppInfo(this);
    }
}
