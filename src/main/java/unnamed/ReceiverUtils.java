package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Reads the last sticky broadcast of one action (e.g. ACTION_BATTERY_CHANGED), or null: no
 * receiver is registered, so nothing stays registered.
 */
public final class ReceiverUtils {

    /** The permission (may be null) and the flags pass straight through to ContextCompat. */
    public static Intent registerActionReceiver(String action, Context context, String permission, int flags) {
        return ContextCompat.registerReceiver(context, null, new IntentFilter(action), permission, null, flags);
    }
}
