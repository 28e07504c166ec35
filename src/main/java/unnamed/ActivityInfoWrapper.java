package unnamed;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * An activity LauncherApps listed (a shortcut configuration activity) as an ActivityEntry: its
 * label and icon come from LauncherApps, its user is the one it was listed for. Needs the
 * application started (CollectionUtil.appContext).
 */
public class ActivityInfoWrapper extends ActivityEntry {
    public final LauncherActivityInfo info;

    public ActivityInfoWrapper(LauncherActivityInfo info) {
        super(CollectionUtil.appContext, toResolveInfo(info), UserHandles.fromUserHandle(info.getUser()));
        this.info = info;
    }

    private static ResolveInfo toResolveInfo(LauncherActivityInfo info) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = info.getActivityInfo();
        return resolveInfo;
    }

    @Override
    public CharSequence getLabel() {
        return info.getLabel();
    }

    @Override
    public Drawable getIcon(int density) {
        return info.getIcon(density);
    }
}
