package rounded.corners.roundcorner;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import rounded.corners.roundcorner.util.Prefs;

public class MyApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        onProcessStart(this);
    }

    /**
     * The work of onCreate, for the program's one Application (LauncherApplication) to call when
     * the process starts.
     */
    public static void onProcessStart(Context context) {
        // Any failure to start the service is logged, so application start is not interrupted.
        try{
            // start service
            if (Prefs.isEnabled(context)){
                // The service is started at process start only when corners are enabled. The
                // action asks it to show both the notification and the corners.
                Intent i = new Intent(context, RadiusCornerService.class).setPackage(context.getPackageName())
                        .setAction(context.getPackageName() + ".action_show_notification_and_corner");
                context.startService(i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
