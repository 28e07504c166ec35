package rounded.corners.roundcorner;

import android.content.Intent;
import android.widget.CompoundButton;

import rounded.corners.roundcorner.util.Prefs;

/**
 * The notification switch: on stores the setting and starts the service, which posts the
 * notification; off stores it and stops the service, which takes the notification down. The
 * corners themselves stay as they are.
 */
final class ServiceToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    ServiceToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefs.setServiceEnabled(activity.getApplicationContext(), isChecked);
        Intent i = new Intent(activity, RadiusCornerService.class);
        i.setPackage(activity.getPackageName());
        if (isChecked) {
            activity.startService(i);
        } else {
            activity.stopService(i);
        }
    }
}
