package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONStringer;

import java.io.ByteArrayOutputStream;

/**
 * A shortcut waiting to be placed on the home screen: an app (ActivityEntry), an app's own
 * shortcut (PinnedShortcutInfo) or an old-style shortcut (the INSTALL_SHORTCUT intent with its
 * name and icon). encodeToString gives the JSON ShortcutUtils queues and parseShortcut reads.
 */
public final class PendingShortcut {
    public final Context context;
    public final ActivityEntry activityInfo;
    public final PinnedShortcutInfo shortcutInfo;
    /** The INSTALL_SHORTCUT request, for an old-style shortcut. */
    public final Intent data;
    public final String label;
    public final Intent launchIntent;
    public final UserHandles user;

    public PendingShortcut(ActivityEntry info, Context context) {
        this.context = context;
        this.activityInfo = info;
        this.shortcutInfo = null;
        this.data = null;
        this.label = info.getLabel() == null ? "" : info.getLabel().toString();
        ComponentName cn = info.getComponentName();
        this.launchIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        this.user = info.getUser();
    }

    public PendingShortcut(PinnedShortcutInfo info, Context context) {
        this.context = context;
        this.activityInfo = null;
        this.shortcutInfo = info;
        this.data = null;
        this.label = info.getLabel() == null ? "" : info.getLabel().toString();
        this.launchIntent = info.makeIntent();
        this.user = UserHandles.fromUserHandle(info.getUserHandle());
    }

    public PendingShortcut(Intent data, UserHandles user, Context context) {
        this.context = context;
        this.activityInfo = null;
        this.shortcutInfo = null;
        this.data = data;
        String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        this.label = name == null ? "" : name;
        this.launchIntent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        this.user = user;
    }

    /** An INSTALL_SHORTCUT request whose name was looked up (label) and whose target is launchIntent. */
    public PendingShortcut(Intent data, String label, Intent launchIntent, Context context) {
        this.context = context;
        this.activityInfo = null;
        this.shortcutInfo = null;
        this.data = data;
        this.label = label == null ? "" : label;
        this.launchIntent = launchIntent;
        this.user = UserHandles.myUserHandle();
    }

    /**
     * The home item for this shortcut, as the model makes one from its launch intent (ActionTask
     * kind 3 places it). An old-style shortcut keeps its own name, and its own icon when it sent one.
     */
    public LauncherShortcutInfo toItem() {
        LauncherShortcutInfo item = LauncherAppState.getInstance(context).model.createShortcutInfo(launchIntent, user, context, null, -1, -1);
        if (!isAppShortcut()) {
            item.itemType = 1;
            item.title = label;
            Bitmap icon = data == null ? null : data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
            if (icon != null) {
                item.bitmapInfo = BitmapInfo.of(icon);
            }
        }
        return item;
    }

    public boolean isAppShortcut() {
        return activityInfo != null;
    }

    public boolean isDeepShortcut() {
        return shortcutInfo != null;
    }

    /** The queued JSON form; null when the intent cannot be written. */
    public String encodeToString() {
        try {
            UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
            long serial = um == null || user == null ? 0 : um.getSerialNumberForUser(user.handle);
            JSONStringer json = new JSONStringer().object()
                    .key("intent.launch").value(launchIntent.toUri(0))
                    .key("userHandle").value(serial);
            if (isAppShortcut()) {
                return json.key("isAppShortcut").value(true).endObject().toString();
            }
            if (isDeepShortcut()) {
                return json.key("isDeepShortcut").value(true).endObject().toString();
            }
            json.key("name").value(label);
            Bitmap icon = data == null ? null : data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
            Intent.ShortcutIconResource iconResource = data == null ? null : data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            if (icon != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                json.key("icon").value(Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
            }
            if (iconResource != null) {
                json.key("iconResource").value(iconResource.resourceName)
                        .key("iconResourcePackage").value(iconResource.packageName);
            }
            return json.endObject().toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
