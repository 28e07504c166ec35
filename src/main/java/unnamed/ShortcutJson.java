package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;

/**
 * A queued shortcut as PendingShortcut.encodeToString writes it, read back: the user (from
 * "userHandle", a serial number; this user when absent or unknown) and the launch intent
 * ("intent.launch").
 */
public final class ShortcutJson extends JSONObject {
    public final UserHandles user;
    public final Intent launchIntent;

    public ShortcutJson(Context context, String encoded) throws JSONException, URISyntaxException {
        super(encoded);
        UserHandles found = null;
        if (has("userHandle")) {
            UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
            android.os.UserHandle handle = um == null ? null : um.getUserForSerialNumber(getLong("userHandle"));
            found = handle == null ? null : UserHandles.fromUserHandle(handle);
        }
        this.user = found != null ? found : UserHandles.myUserHandle();
        this.launchIntent = Intent.parseUri(getString("intent.launch"), 0);
    }
}
