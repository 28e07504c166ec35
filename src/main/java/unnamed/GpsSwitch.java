package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import com.sp.switchwidget.SwitchViewImageView;

/**
 * The GPS quick switch: its icon (iconResIds, off/on) follows whether the GPS provider is on,
 * watched through a SettingsObserver (mode 4) on the secure location setting. Apps cannot turn GPS
 * on or off, so a tap opens the location settings.
 */
public final class GpsSwitch extends SwitchItem {
    public final Context context;
    public final Object locationManager;
    public int[] iconResIds;
    public ImageView imageView;
    public SettingsObserver observer;

    public GpsSwitch(Activity activity) {
        super(activity);
        this.context = activity;
        this.locationManager = activity.getSystemService(Context.LOCATION_SERVICE);
        this.key = "GPS";
    }

    /** 1 while the GPS provider is on, else 0. */
    public int getState() {
        try {
            return ((LocationManager) locationManager).isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public void bindView(SwitchViewImageView view) {
        this.imageView = view;
        if (iconResIds != null) {
            view.setImageResource(iconResIds[getState()]);
        }
        observer = new SettingsObserver(this, new Handler(Looper.getMainLooper()), 4);
        context.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("location_mode"), true, observer);
    }

    @Override
    public void unregister() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    @Override
    public void toggle() {
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
        }
    }
}
