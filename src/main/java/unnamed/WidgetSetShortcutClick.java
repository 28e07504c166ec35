package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

/**
 * A tap on one of the app shortcuts a widget set style draws (WidgetLayoutView): code says which
 * app opens. 0 browser, 1 camera, 2 photos, 3 music, 4 clock, 5 settings, 6 the weather screen,
 * 7 calendar, 8 maps, 9 phone, 10 contacts, 11 messages. No app for the role: nothing happens.
 */
public final class WidgetSetShortcutClick implements View.OnClickListener {
    public final WeatherWidgetView widget;
    public final int code;

    public WidgetSetShortcutClick(WeatherWidgetView widget, int code) {
        this.widget = widget;
        this.code = code;
    }

    /** The intent that opens the app of code; null for the weather screen and unknown codes. */
    public static Intent intentFor(Context context, int code) {
        switch (code) {
            case 0:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            case 1: {
                Intent camera = LauncherUtils2.getCameraIntent(context.getPackageManager());
                return camera != null ? camera : new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
            }
            case 2:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_GALLERY);
            case 3:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
            case 4:
                return new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            case 5:
                return new Intent(Settings.ACTION_SETTINGS);
            case 7:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
            case 8:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MAPS);
            case 9:
                return new Intent(Intent.ACTION_DIAL);
            case 10:
                return new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
            case 11:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING);
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        Context context = widget.getContext();
        if (code == 6) {
            WidgetWeatherActivity.openWeatherActivity(context);
            return;
        }
        Intent intent = intentFor(context, code);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LauncherUtils2.startActivitySafely(context, intent);
        }
    }
}
