package com.sp.customwidget.toolbox.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The switcher screen (declared in the manifest; nothing in the first commit opens it): each row
 * shows the system's own state, and a tap changes that state and the row.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitcherActivityTest {
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static boolean on(ListView list, int position) {
        return ((CompoundButton) row(list, position).findViewById(R.id.switcher_item_state)).isChecked();
    }

    private static int level(ListView list, int position) {
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.switcher_item_level)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRowsShowTheSystemsSwitchesAndATapChangesThem() {
        Context app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 200);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
        Settings.System.putInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
        ContentResolver.setMasterSyncAutomatically(true);

        SwitcherActivity activity = Robolectric.buildActivity(SwitcherActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView1);
        // Read as the screen opens.
        assertEquals(R.drawable.switch_brightness_high, level(list, 3));
        assertEquals(R.drawable.switch_screentimeout_30s, level(list, 4));
        assertTrue("auto sync", on(list, 5));
        assertFalse("auto rotate", on(list, 6));
        assertTrue("bluetooth", on(list, 8));
        assertTrue("haptic feedback", on(list, 9));
        // The system's connectivity broadcast (sticky: it reaches the screen once it has registered) makes it read every switch.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("wifi", on(list, 0));
        assertEquals(R.drawable.switch_ringer_off_vibrate_on, level(list, 2));

        tap(list, 0);
        tap(list, 2);
        tap(list, 3);
        tap(list, 4);
        tap(list, 6);
        assertFalse(wifi.isWifiEnabled());
        assertFalse("wifi", on(list, 0));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, app.getSystemService(AudioManager.class).getRingerMode());
        assertEquals(R.drawable.switch_ringer_on_vibrate_off, level(list, 2));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(R.drawable.switch_brightness_auto, level(list, 3));
        assertEquals(60000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(R.drawable.switch_screentimeout_1m, level(list, 4));
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, -1));
        assertTrue("auto rotate", on(list, 6));
    }
}
