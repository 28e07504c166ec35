package unnamed;

import android.content.Context;
import android.content.Intent;

/** One of the launcher's own actions offered as a shortcut (app drawer, edit mode, settings ...). */
public class ShortcutInfo2 {
    public final int iconRes;
    public final String action;
    public final int titleRes;
    public final int labelRes;
    public final CharSequence title;
    public final CharSequence label;
    public final Intent intent;

    public ShortcutInfo2(Context context, int iconRes, String action, int titleRes) {
        this(context, null, iconRes, action, titleRes);
    }

    public ShortcutInfo2(Context context, Class<?> target, int iconRes, String action, int titleRes) {
        this.iconRes = iconRes;
        this.action = action;
        this.titleRes = titleRes;
        this.title = context.getString(titleRes);
        this.labelRes = titleRes;
        this.label = title;
        this.intent = target == null ? new Intent(action) : new Intent(context, target).setAction(action);
    }
}
