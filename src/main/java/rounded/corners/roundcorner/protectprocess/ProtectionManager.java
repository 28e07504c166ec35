package rounded.corners.roundcorner.protectprocess;

import android.content.Context;
import android.content.Intent;

import rounded.corners.roundcorner.RadiusCornerService;
import rounded.corners.roundcorner.util.Prefs;

/**
 * Keeps the corners up while protection runs: startProtection (re)starts RadiusCornerService with
 * its show action when the corners are enabled, so a service the system stopped comes back;
 * stopProtection only ends that watch. One instance per process.
 */
public class ProtectionManager {
    private static ProtectionManager instance;

    private final Context context;
    private boolean protecting;

    private ProtectionManager(Context context) {
        this.context = context;
    }

    public static synchronized ProtectionManager getInstance(Context context) {
        // A process has one application context; a new one (another Application) gets a new instance.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ProtectionManager(app);
        }
        return instance;
    }

    public boolean isProtecting() {
        return protecting;
    }

    public void startProtection() {
        protecting = true;
        if (!Prefs.isEnabled(context)) {
            return;
        }
        try {
            context.startService(new Intent(context, RadiusCornerService.class)
                    .setPackage(context.getPackageName())
                    .setAction(context.getPackageName() + ".action_show_notification_and_corner"));
        } catch (RuntimeException e) {
            // Background start not allowed: the next screen-on tries again.
            e.printStackTrace();
        }
    }

    public void stopProtection() {
        protecting = false;
    }
}
