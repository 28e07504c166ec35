/*
 * Reacts to content changes for one of several targets, with the mode choosing both the target's
 * type and the reaction. Seek bars reread a stream volume, toggle icons redraw for the current
 * state, and the clock picks a 12- or 24-hour pattern. The GPS switch rechecks its provider, the
 * launcher model reloads, the brightness strip rereads the setting, and a color store drops its
 * cache. The target is cast to the type its mode expects, so a mismatched mode and target throws
 * ClassCastException when a change arrives.
 */
package unnamed;

import android.database.ContentObserver;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.ImageView;

import com.sp.launcher.DigitalClock;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.switchwidget.util.AlarmsSeekBar;
import com.sp.switchwidget.util.MediaSeekBar;
import com.sp.switchwidget.util.RingtoneSeekBar;

import java.lang.ref.Reference;

public final class SettingsObserver extends ContentObserver {

    public final int mode;

    public final Object target;


    public SettingsObserver(Object object, Handler handler, int mode) {
        // Notifications are delivered on the given handler's thread.
        super(handler);
        this.mode = mode;
        target = object;
    }

    public SettingsObserver(Object object, int mode) {
        // With a null handler, ContentObserver calls onChange on whichever thread delivers the
        // notification rather than on a chosen looper.
        super(null);
        this.mode = mode;
        target = object;
    }

    public SettingsObserver(DigitalClock digitalClock) {
        // The clock observer is bound to the looper of the thread that constructs it and always
        // runs mode 3.
        super(new Handler());
        mode = 3;
        target = digitalClock;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (mode) {
            case 2:
                // ContentObserver's two-argument onChange calls the one-argument form, so every
                // mode still reaches the switch below. Mode 2 falls to that switch's default
                // there.
                super.onChange(selfChange, uri);
                // Only a change to theme_customization_overlay_packages clears the color store
                // cache; TextUtils.equals also accepts a null path segment.
                if (TextUtils.equals(uri.getLastPathSegment(), "theme_customization_overlay_packages")) {
                    ((ColorSettingsStore) target).cache.clear();
                }
                break;
            default:
                super.onChange(selfChange, uri);
                break;
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (mode) {
            case 0:
                AlarmsSeekBar seekBar = (AlarmsSeekBar) target;
                // Stream 4 is AudioManager.STREAM_ALARM, so the bar moves to the current alarm
                // volume.
                int streamVolume6 = seekBar.audioManager.getStreamVolume(4);
                seekBar.seekBar.setProgress(streamVolume6);
                break;
            case 1:
                SettingsToggleImage imageView = (SettingsToggleImage) target;
                int[] iconResIds = imageView.iconResIds;
                int index = imageView.getState();
                // Only states 0 to 3 change the icon; any other state keeps the current one.
                if (index == 0) {
                    imageView.imageView.setImageResource(iconResIds[0]);
                } else if (index == 1) {
                    imageView.imageView.setImageResource(iconResIds[1]);
                } else if (index == 2) {
                    imageView.imageView.setImageResource(iconResIds[2]);
                } else if (index == 3) {
                    imageView.imageView.setImageResource(iconResIds[3]);
                }
                break;
            case 3:
                DigitalClock digitalClock = (DigitalClock) target;

                int unused = DigitalClock.clockMode;
                // The pattern follows the system 24-hour setting as it is when the change arrives.
                if (DateFormat.is24HourFormat(digitalClock.getContext())) {
                    digitalClock.format = "k:mm";
                } else {
                    digitalClock.format = "h:mm";
                }
                break;
            case 4:
                super.onChange(selfChange);
                GpsSwitch gpsSwitch = (GpsSwitch) target;
                int gpsEnabled = 0;
                try {
                    // An exception from the location manager leaves the value at 0, so the switch
                    // is reported as off.
                    gpsEnabled = ((LocationManager) gpsSwitch.locationManager).isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
                } catch (Exception e) {}
                // Posted to the main looper so the switch is updated on the main thread, whichever
                // thread delivered the change.
                new Handler(gpsSwitch.context.getMainLooper()).post(new SidebarSlideRunnable(gpsEnabled, 3, gpsSwitch));
                break;
            case 5:
                LauncherModel model = ((LauncherAppState) target).model;
                model.markDirty(false);
                Reference switchWidgetRef = model.callbacks;
                // The callbacks reference may be unset or already cleared; then only the dirty
                // mark is made.
                if (switchWidgetRef != null) {
                    LauncherHolder launcher = (LauncherHolder) switchWidgetRef.get();
                    if (launcher != null) {
                        Launcher launcherActivity = (Launcher) launcher;
                        // A paused launcher records a pending reload instead of loading now;
                        // otherwise the loader starts at once.
                        if (launcherActivity.isPaused) {
                            launcherActivity.pendingModelReload = true;
                        } else {
                            model.startLoader(-1, false);
                        }
                    }
                }
                break;
            case 6:
                MediaSeekBar mediaSeekBar = (MediaSeekBar) target;
                // Stream 3 is AudioManager.STREAM_MUSIC.
                int streamVolume3 = mediaSeekBar.audioManager.getStreamVolume(3);
                mediaSeekBar.seekBar.setProgress(streamVolume3);
                break;
            case 7:
                RingtoneSeekBar ringtoneSeekBar = (RingtoneSeekBar) target;
                // Stream 2 is AudioManager.STREAM_RING.
                int streamVolume2 = ringtoneSeekBar.audioManager.getStreamVolume(2);
                ringtoneSeekBar.seekBar.setProgress(streamVolume2);
                break;
            case 8:
                super.onChange(selfChange);
                SettingsToggleImage bluetoothSettingView = (SettingsToggleImage) target;
                int state = bluetoothSettingView.getState();
                ImageView iconView = bluetoothSettingView.imageView;
                if (iconView != null) {
                    // The state is used directly as the index, so iconResIds needs an entry for
                    // every state that getState can return.
                    iconView.setImageResource(bluetoothSettingView.iconResIds[state]);
                }
                break;
            case 9:
                try {
                    ToggleStripView toggleStripView = (ToggleStripView) target;
                    // Any failure while reading or applying brightness is ignored, leaving the
                    // strip unchanged.
                    toggleStripView.onBrightnessProgress(SystemSettingsUtils.getBrightnessSetting(toggleStripView.context));
                } catch (Exception e2) {}
                break;
            case 10:
                super.onChange(selfChange);
                SettingsToggleImage airplaneSettingsView = (SettingsToggleImage) target;
                int[] iconResIds3 = airplaneSettingsView.iconResIds;
                int index3 = airplaneSettingsView.getState();
                // Only states 0 and 1 have icons here; other states keep the current image.
                if (index3 == 0) {
                    airplaneSettingsView.imageView.setImageResource(iconResIds3[0]);
                } else if (index3 == 1) {
                    airplaneSettingsView.imageView.setImageResource(iconResIds3[1]);
                }
                break;
            default:
                super.onChange(selfChange);
                break;
        }
    }
}
