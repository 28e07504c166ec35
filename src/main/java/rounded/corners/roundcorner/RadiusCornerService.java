/*
 * Started service that owns the corner notification. onStartCommand handles two package-scoped
 * actions. Toggle flips the enabled preference, enables or disables CornerManager to match and
 * broadcasts the enable-corner action for MainActivity's receiver. Show-notification-and-corner
 * enables corners and stops early unless both the enabled and service preferences are on. Every
 * other path, including a null intent, posts an ongoing foreground notification whose action
 * button sends toggle back here, and every path returns START_STICKY.
 */
package rounded.corners.roundcorner;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.sp.launcher.R;

import rounded.corners.roundcorner.protectprocess.ProcessGuard;
import rounded.corners.roundcorner.protectprocess.ProtectionManager;
import rounded.corners.roundcorner.util.Prefs;

public class RadiusCornerService extends Service {
    /**
     * One id both creates the channel and builds the notification, so they must match.
     */
    static final String CHANNEL_ID = "round_corner";

    CornerManager cornerManager;
    private ProcessGuard processGuard;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        cornerManager = CornerManager.getInstance(getApplicationContext());

        ProtectionManager pm = ProtectionManager.getInstance(this);
        boolean protectEnabled = Prefs.isProtectEnabled(this);
        if (protectEnabled){
            processGuard = new ProcessGuard(this);
            processGuard.setListener(new ServiceProcessListener(this, pm));
        }
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
        if (processGuard != null) {
            processGuard.stop();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = null;
        // A START_STICKY service can be restarted with a null intent, which then falls through to
        // the notification.
        if (intent != null) {
            action = intent.getAction();
        }

        if (action != null && (action.equals(getPackageName() + ".action_toggle_corner"))) {
            if (Prefs.isEnabled(getApplicationContext())) {
                // Example: flag on becomes off and corners are disabled; the code then falls
                // through, so the rebuilt notification's label shows the new state.
                Prefs.setEnabled(getApplicationContext(), false);

                if (cornerManager != null) {
                    cornerManager.disable();
                }

            } else {
                Prefs.setEnabled(getApplicationContext(), true);

                if (cornerManager != null) {
                    cornerManager.enable();
                }
            }

            // MainActivity's ToggleReceiver filters this action to bring its checkbox in line with
            // the new flag.
            sendBroadcast(new Intent(getApplicationContext().getPackageName() + ".action_enable_corner"));

        } else if (action != null && (action.equals(getPackageName() + ".action_show_notification_and_corner"))) {
            if (!Prefs.isEnabled(getApplicationContext())) {
                // With corners disabled nothing is shown and no foreground notification is posted.
                return START_STICKY;
            }

            if (cornerManager != null) {
                cornerManager.enable();
            }

            if (!Prefs.isServiceEnabled(getApplicationContext())) {
                // Corners stay enabled, but the notification is skipped while the service
                // preference is off.
                return START_STICKY;
            }
        }

        // Any other action, including none, falls through to posting the foreground notification.
        // Android 8+ shows a notification only in a channel.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_LOW).setName(getResources().getString(R.string.n)).build());
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        Intent openAppIntent = new Intent(this, MainActivity.class);
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android 12+ requires a mutability flag on PendingIntents; SINGLE_TOP reuses a
        // MainActivity already on top.
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        mBuilder.setSmallIcon(R.drawable.Q)
                .setContentTitle(getResources().getString(R.string.n))
                .setContentText(getResources().getString(R.string.g))
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentIntent(pi)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        Intent toggleActionIntent = new Intent(this, RadiusCornerService.class)
                .setAction(getPackageName() + ".action_toggle_corner");
        PendingIntent toggleAction = PendingIntent.getService(getApplicationContext(), 1, toggleActionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Read after any toggle above, so the label matches the flag now stored.
        String buttonName = Prefs.isEnabled(getApplicationContext()) ? getResources().getString(R.string.h) : getResources().getString(R.string.i);
        mBuilder.addAction(R.drawable.Q, buttonName, toggleAction);

        Notification notification = mBuilder.build();

        // Calling again with the same id replaces the shown notification instead of adding one.
        startForeground(111, notification);

        return START_STICKY;
    }
}
