package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

/** An app's shortcut as the system keeps it (LauncherApps), with what the launcher needs of it. */
public final class PinnedShortcutInfo {
    public final ShortcutInfo shortcutInfo;

    public PinnedShortcutInfo(ShortcutInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
    }

    public String getId() {
        return shortcutInfo.getId();
    }

    public String getPackage() {
        return shortcutInfo.getPackage();
    }

    public ComponentName getActivity() {
        return shortcutInfo.getActivity();
    }

    public UserHandle getUserHandle() {
        return shortcutInfo.getUserHandle();
    }

    public CharSequence getLabel() {
        CharSequence label = shortcutInfo.getLongLabel();
        return label == null || label.length() == 0 ? shortcutInfo.getShortLabel() : label;
    }

    /** The intent the launcher stores for it: the package plus "shortcut_id". */
    public Intent makeIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory("com.android.launcher3.DEEP_SHORTCUT")
                .setPackage(getPackage()).setComponent(getActivity())
                .putExtra("shortcut_id", getId())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}
