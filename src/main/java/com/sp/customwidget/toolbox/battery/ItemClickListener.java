package com.sp.customwidget.toolbox.battery;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a switcher row: toggles switch, the level rows step to their next level. What the app
 * may not switch itself (mobile data, GPS, and Wi-Fi or Bluetooth when refused) opens that
 * setting's screen. The list is read again afterwards.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final SwitcherActivity activity;

    public ItemClickListener(SwitcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToggleItem item = activity.items.get(position);
        ContentResolver resolver = activity.getContentResolver();
        try {
            switch (position) {
                case 0: {
                    WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifi == null || !wifi.setWifiEnabled(!item.checked)) {
                        open(Settings.ACTION_WIFI_SETTINGS);
                    }
                    break;
                }
                case 1:
                    open(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    break;
                case 2: {
                    AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                    SliderItem ringer = (SliderItem) item;
                    if (audio != null) {
                        audio.setRingerMode((ringer.ringerMode + 1) % 3);
                    }
                    break;
                }
                case 3: {
                    int level = (((SliderItem) item).brightnessLevel + 1) % activity.brightnessValues.length;
                    SwitcherActivity.setScreenBrightness(resolver, activity.brightnessValues[level], activity.brightnessValues[level] < 0);
                    break;
                }
                case 4:
                    SwitcherActivity.setScreenTimeout(activity, (((SliderItem) item).timeoutLevel + 1) % activity.timeoutIcons.length);
                    break;
                case 5:
                    SwitcherActivity.setAutoSync(!item.checked);
                    break;
                case 6:
                    Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, item.checked ? 0 : 1);
                    break;
                case 7:
                    open(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    break;
                case 8: {
                    BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
                    boolean done = bluetooth != null && (item.checked ? bluetooth.disable() : bluetooth.enable());
                    if (!done) {
                        open(Settings.ACTION_BLUETOOTH_SETTINGS);
                    }
                    break;
                }
                case 9:
                    SwitcherActivity.setHapticFeedback(activity, !item.checked);
                    break;
                case 10:
                    activity.setWifiApEnabled(!item.checked);
                    break;
                default:
                    break;
            }
        } catch (SecurityException e) {
            // Not allowed to change it (no permission to write settings): nothing changes.
        }
        activity.postUpdate();
    }

    private void open(String action) {
        try {
            activity.startActivity(new Intent(action));
        } catch (ActivityNotFoundException e) {
            // No screen for that setting here.
        }
    }
}
