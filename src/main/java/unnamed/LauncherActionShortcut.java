package unnamed;

import android.content.Context;
import android.content.Intent;

/** One of the launcher's own actions offered as a shortcut (app drawer, edit mode, settings ...). */
public class LauncherActionShortcut {
    public final int iconRes;
    public final String action;
    public final int titleRes;
    public final int labelRes;
    public final CharSequence title;
    public final CharSequence label;
    public final Intent intent;

    public LauncherActionShortcut(Context context, int iconRes, String action, int titleRes) {
        this(context, null, iconRes, action, titleRes);
    }

    public LauncherActionShortcut(Context context, Class<?> target, int iconRes, String action, int titleRes) {
        this.iconRes = iconRes;
        this.action = action;
        this.titleRes = titleRes;
        this.title = context.getString(titleRes);
        this.labelRes = titleRes;
        this.label = title;
        // The picker's result (ACTION_CREATE_SHORTCUT): the launcher's own "<package>://<action>/"
        // intent, or the target screen, with its name and icon.
        Intent launch = target == null ? LauncherUtils2.createSchemeIntent(context.getPackageName(), action)
                : new Intent(context, target).setAction(action);
        this.intent = new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch).putExtra(Intent.EXTRA_SHORTCUT_NAME, title)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));
    }
}
