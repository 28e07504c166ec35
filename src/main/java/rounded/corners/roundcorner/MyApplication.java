package rounded.corners.roundcorner;

import android.app.Application;
import android.content.Intent;

import rounded.corners.roundcorner.util.Prefs;

public class MyApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        // Any failure to start the service is logged, so application start is not interrupted.
        try{
            // start service
            if (Prefs.isEnabled(this)){
                // The service is started at process start only when corners are enabled. The
                // action asks it to show both the notification and the corners.
                Intent i = new Intent(this, RadiusCornerService.class).setPackage(getPackageName())
                        .setAction(getPackageName() + ".action_show_notification_and_corner");
                startService(i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
