/*
 * Base for the quick switches. Each holds its activity, a display key and a remembered ringer
 * state, and subclasses bind an icon view, unregister their listeners and toggle.
 * createQuickSwitch builds the concrete switch for a stored name and sets its icons, its listener
 * and its key. hasWriteSettingsPermission reports the system write-settings permission and prompts
 * the user when it is missing.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sp.launcher.R;
import com.sp.switchwidget.SwitchViewImageView;

public abstract class SwitchItem {
    public final Activity activity;
    /**
     * Filled in by createQuickSwitch; RingerModeSwitch returns it from getKey.
     */
    public String key;
    /**
     * Ringer state index 0 to 2, written by RingerModeSwitch.toggle and used as its fallback.
     */
    public int ringerMode = 0;

    public SwitchItem(final Activity activity) {
        this.activity = activity;
    }

    public abstract String getKey();

    public abstract void bindView(SwitchViewImageView view);

    public abstract void unregister();

    public abstract void toggle();

    /**
     * Before Android M, or with no activity, this returns true without checking. When permission
     * is missing, it shows the prompt and returns false at once, without waiting for the user.
     */
    public final boolean hasWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Activity activity = this.activity;
            if (activity != null) {
                final boolean canWrite = Settings.System.canWrite(activity);
                if (!canWrite) {
                    final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.LibTheme_MD_Dialog);
                    builder.setTitle(R.string.notice).setMessage(R.string.request_write_setting_permission).setPositiveButton(R.string.go_to_set, new DialogClickHandler3(activity, 8));
                    builder.show();
                }
                return canWrite;
            }
        }
        return true;
    }

    /**
     * The quick switch of a name the switch widget stores ("switch_order"), with its icons and its
     * label as key; null for an unknown name.
     */
    public static SwitchItem createQuickSwitch(Activity activity, String name) {
        android.content.res.Resources res = activity.getResources();
        switch (name) {
            case "AirPlane": {
                // The length of each icon array gives how many states the switch shows: two for on
                // and off, four for brightness, six for screen timeout, three for sound.
                SettingsToggleImage item = new SettingsToggleImage(activity, 0);
                item.iconResIds = new int[]{R.drawable.switch_air_off, R.drawable.switch_air_on};
                item.observer = new ActionReceiver(item, 1);
                item.key = res.getString(R.string.switch_airplaneswitch);
                return item;
            }
            case "Bluetooth": {
                SettingsToggleImage item = new SettingsToggleImage(activity, 1);
                item.iconResIds = new int[]{R.drawable.switch_bluetooth_off, R.drawable.switch_bluetooth_on};
                item.observer = new ActionReceiver(item, 3);
                item.key = res.getString(R.string.switch_bluetoothswitch);
                return item;
            }
            case "Brightness": {
                SettingsToggleImage item = new SettingsToggleImage(activity, 2);
                item.iconResIds = new int[]{R.drawable.switch_brightness_low, R.drawable.switch_brightness_middle,
                        R.drawable.switch_brightness_high, R.drawable.switch_brightness_auto};
                // Settings-based switches get an observer built with a main-looper Handler;
                // broadcast-based ones get an ActionReceiver.
                item.observer = new SettingsObserver(item, new android.os.Handler(android.os.Looper.getMainLooper()), 1);
                item.key = res.getString(R.string.switch_brightnessswitch);
                return item;
            }
            case "ScreenTimeout": {
                SettingsToggleImage item = new SettingsToggleImage(activity, 3);
                item.iconResIds = new int[]{R.drawable.switch_screentimeout_10s, R.drawable.switch_screentimeout_30s,
                        R.drawable.switch_screentimeout_1m, R.drawable.switch_screentimeout_5m,
                        R.drawable.switch_screentimeout_10m, R.drawable.switch_screentimeout_infinity};
                item.observer = new SettingsObserver(item, new android.os.Handler(android.os.Looper.getMainLooper()), 8);
                item.key = res.getString(R.string.switch_screentimeoutswitch);
                return item;
            }
            case "Tiltlock": {
                SettingsToggleImage item = new SettingsToggleImage(activity, 4);
                item.iconResIds = new int[]{R.drawable.switch_auto_rotate_off, R.drawable.switch_auto_rotate_on};
                item.observer = new SettingsObserver(item, new android.os.Handler(android.os.Looper.getMainLooper()), 10);
                item.key = res.getString(R.string.switch_tiltlockswitch);
                return item;
            }
            case "Sound": {
                RingerModeSwitch item = new RingerModeSwitch(activity);
                // Icon order follows getRingerState: silent, normal, vibrate.
                item.iconResIds = new int[]{R.drawable.switch_ringer_off_vibrate_off, R.drawable.switch_ringer_on_vibrate_off,
                        R.drawable.switch_ringer_off_vibrate_on};
                item.ringerReceiver = new ActionReceiver(item, 12);
                item.audioManager = (android.media.AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
                item.key = res.getString(R.string.switch_soundswitch);
                return item;
            }
            case "GPS": {
                // GPS gets no state listener here.
                GpsSwitch item = new GpsSwitch(activity);
                item.iconResIds = new int[]{R.drawable.switch_gps_off, R.drawable.switch_gps_on};
                item.key = res.getString(R.string.switch_gpsswitch);
                return item;
            }
            case "Wifi": {
                SystemPanelSwitch item = new SystemPanelSwitch(activity, 0);
                item.iconResIds = new int[]{R.drawable.switch_network_off, R.drawable.switch_network_on};
                // The Wi-Fi label is a fixed literal rather than a localized string.
                item.key = "Wi-Fi";
                return item;
            }
            case "Data": {
                SystemPanelSwitch item = new SystemPanelSwitch(activity, 1);
                // Mobile data reuses the network icons that Wi-Fi uses.
                item.iconResIds = new int[]{R.drawable.switch_network_off, R.drawable.switch_network_on};
                item.key = res.getString(R.string.switch_apnswitch);
                return item;
            }
            case "Autosync": {
                SystemPanelSwitch item = new SystemPanelSwitch(activity, 2);
                item.iconResIds = new int[]{R.drawable.switch_sync_off, R.drawable.switch_sync_on};
                item.key = res.getString(R.string.switch_autosyncswitch);
                return item;
            }
            // Unknown names give null, so callers must check before use.
            default:
                return null;
        }
    }
}
