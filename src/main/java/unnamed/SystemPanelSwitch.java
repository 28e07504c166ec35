package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.sp.switchwidget.SwitchViewImageView;

/**
 * The quick switches an app may not flip itself since Android 10, shown with their state: 0 Wi-Fi
 * and 1 mobile data (a tap opens the system's panel or settings), 2 auto-sync (a tap flips it).
 * The icon shows the state when the view is bound or tapped, and follows the state's broadcast
 * while bound (as RingerModeSwitch follows the ringer's).
 */
public final class SystemPanelSwitch extends SwitchItem {
    public final int type;
    public int[] iconResIds;
    public SwitchViewImageView imageView;
    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showState();
        }
    };

    public SystemPanelSwitch(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    /** 1 on, 0 off. */
    public int getState() {
        try {
            switch (type) {
                case 0: {
                    WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    return wm != null && wm.isWifiEnabled() ? 1 : 0;
                }
                case 1: {
                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    // isDataEnabled is API 26; before it the system keeps the switch in "mobile_data".
                    boolean on = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm != null && tm.isDataEnabled()
                            : Settings.Global.getInt(activity.getContentResolver(), "mobile_data", 0) == 1;
                    return on ? 1 : 0;
                }
                default:
                    return ContentResolver.getMasterSyncAutomatically() ? 1 : 0;
            }
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void showState() {
        if (imageView != null && iconResIds != null) {
            imageView.setImageResource(iconResIds[getState()]);
        }
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void bindView(SwitchViewImageView view) {
        imageView = view;
        showState();
        // Wi-Fi's, the network's and (ContentResolver's hidden ACTION_SYNC_CONN_STATUS_CHANGED) auto-sync's changes.
        String action = type == 0 ? WifiManager.WIFI_STATE_CHANGED_ACTION
                : type == 1 ? ConnectivityManager.CONNECTIVITY_ACTION : "com.android.sync.SYNC_CONN_STATUS_CHANGED";
        ContextCompat.registerReceiver(activity, stateReceiver, new IntentFilter(action), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void unregister() {
        if (imageView != null) {
            activity.unregisterReceiver(stateReceiver);
        }
        imageView = null;
    }

    @Override
    public void toggle() {
        if (type == 2) {
            try {
                ContentResolver.setMasterSyncAutomatically(getState() == 0);
            } catch (RuntimeException e) {
                // Without the sync settings permission the state stays as it is.
            }
            showState();
            return;
        }
        String action = type == 0 ? Settings.Panel.ACTION_WIFI : Settings.ACTION_DATA_ROAMING_SETTINGS;
        try {
            activity.startActivity(new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
        }
    }
}
