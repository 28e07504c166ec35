package com.sp.customwidget.toolbox.battery;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 (SwitcherActivity.postUpdate): reads every setting the switcher shows again and
 * redraws the list.
 */
public class SwitcherHandler extends Handler {
    public final SwitcherActivity activity;

    public SwitcherHandler(SwitcherActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || activity.isFinishing() || activity.items.size() < 11) {
            return;
        }
        refresh(activity);
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    static void refresh(SwitcherActivity activity) {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            activity.items.get(0).checked = wifi.isWifiEnabled();
        }
        activity.updateMobileData();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            ((SliderItem) activity.items.get(2)).ringerMode = audio.getRingerMode();
        }
        activity.updateBrightness();
        activity.readScreenTimeout();
        activity.updateAutoSync();
        activity.updateAutoRotate(activity);
        LocationManager location = activity.locationManager;
        activity.items.get(7).checked = location != null && location.isProviderEnabled(LocationManager.GPS_PROVIDER);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        activity.items.get(8).checked = bluetooth != null && bluetooth.isEnabled();
        activity.readHapticFeedback();
    }
}
