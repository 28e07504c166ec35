/*
 * Static helpers behind settings toggles and app shortcuts. They build activity lists from a
 * stored component string or from recent usage, read and write screen brightness, check storage
 * permissions, set the ringer mode and classify the active network. App lists exclude this
 * package's own components and are capped. For the brand checked in the brightness code on
 * versions above M, the stored level is on a 0–1000 scale and is converted to and from 0–255.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.liblauncher.compat.ComponentKey;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SystemSettingsUtils {

    /**
     * Splits on ';' and resolves each part to at most one ActivityEntry. The text before the first
     * '/' is the fetchItems key, and the entry must match both the user handle and the unflattened
     * component. A part that fails, such as one without '/' whose unflattenFromString gives null,
     * is skipped by the per-part catch.
     */
    public static ArrayList parseComponentList(Context context, String componentList) {
        ArrayList entryList = new ArrayList();

        if (TextUtils.isEmpty(componentList)) {
            return entryList;
        }

        String[] parts = TextUtils.isEmpty(componentList) ? null : componentList.split(";");
        if (parts != null) {
            int index = 0;
            for (String part : parts) {
                try {
                    String iconHash = part.split("/")[0];
                    // A key is "flattened component" with an optional "#user serial"; only this
                    // user's apps are listed.
                    int userMark = part.indexOf('#');
                    ComponentKey componentKey = new ComponentKey(ComponentName.unflattenFromString(userMark > 0 ? part.substring(0, userMark) : part), UserHandles.myUserHandle());

                    UserHandles userHandle = componentKey.user;
                    ComponentName componentName = componentKey.componentName;
                    if (context.getPackageName().equals(componentName.getPackageName())) {
                        continue;
                    }

                    List newEntries = LauncherAppsCompat.getInstance(context).fetchItems(iconHash, userHandle);
                    index = 0;
                    while (index < newEntries.size()) {
                        if (userHandle.equals(((ActivityEntry) newEntries.get(index)).getUser())) {
                            if (componentName.equals(((ActivityEntry) newEntries.get(index)).getComponentName())) {
                                entryList.add((ActivityEntry) newEntries.get(index));
                                break;
                            }
                        }
                        index++;
                    }
                    // The cap is checked after each part, and each part adds at most one entry, so
                    // the list never exceeds 10.
                    if (entryList.size() >= 10) {
                        break;
                    }
                } catch (Exception e) {

                }
            }
        }

        return entryList;
    }

    /**
     * Returns −1 in automatic mode or when the level cannot be read; a missing mode setting counts
     * as manual. On the scaled path, 500 on the 0–1000 scale becomes 127, and an unreadable level
     * becomes 0 rather than −1.
     */
    public static int getBrightnessSetting(Context context) {
        int brightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
        try {
            brightnessMode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException ignored) {
            ignored.printStackTrace();
        }

        if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            return -1;
        }

        int brightness = -1;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException ignored) {
            ignored.printStackTrace();
        }

        return TextUtils.equals("Xiaomi", Build.BRAND) && Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? (int) ((brightness / 1000.0f) * 255.0f) : brightness;
    }

    /**
     * Collects up to 5 entries for the recent top components, one per component, skipping this
     * package. Unlike parseComponentList, one try wraps the whole loop, so any exception ends the
     * scan and returns what was gathered so far.
     */
    public static ArrayList getTopApps(Context context) {
        ArrayList topApps = new ArrayList();

        try {
            int index = 0;
            for (RecentAppEntry componentKey : (List<RecentAppEntry>) RecentAppsTracker.getInstance(context).getTopComponents()) {
                ComponentName componentName = componentKey.componentName;

                if (context.getPackageName().equals(componentName.getPackageName())) {
                    continue;
                }

                List newEntries = LauncherAppsCompat.getInstance(context).fetchItems(componentName.getPackageName(), UserHandles.myUserHandle());
                index = 0;
                while (index < newEntries.size()) {
                    if (componentName.equals(((ActivityEntry) newEntries.get(index)).getComponentName())) {
                        topApps.add((ActivityEntry) newEntries.get(index));
                        break;
                    }
                    index++;
                }
                if (topApps.size() >= 5) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return topApps;
    }

    /**
     * Below M, permissions are granted at install, so this returns true. When
     * FeatureFlags2.isAtLeastT holds and the app targets TIRAMISU or higher, READ_MEDIA_IMAGES is
     * checked; otherwise READ_EXTERNAL_STORAGE is.
     */
    public static boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (FeatureFlags2.isAtLeastT && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            return activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) ==
                    PackageManager.PERMISSION_GRANTED;
        }

        return activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false from P onward whatever the grants, checks READ_EXTERNAL_STORAGE at runtime
     * from M up to P, and returns true before M.
     */
    public static boolean canReadExternalStorage(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.P) {
            return false;
        }
        if (sdkInt >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }

    public static void setBrightness(ContentResolver contentResolver, int brightness, boolean automatic) {
        Uri uriFor = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // automatic true switches to automatic mode and leaves the stored level untouched. The brightness
        // URI is still notified for the mode change.
        if (automatic) {
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            contentResolver.notifyChange(uriFor, null);
        } else {
            // The mode is switched to manual before the level is written, and each step notifies
            // the brightness URI. On the scaled path, 128 becomes (128 / 255) × 1000 ≈ 501, the
            // inverse of getBrightnessSetting's conversion.
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            contentResolver.notifyChange(uriFor, null);

            if (TextUtils.equals("Xiaomi", Build.BRAND) && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                brightness = (int) ((brightness / 255.0f) * 1000.0f);
            }
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
            contentResolver.notifyChange(uriFor, null);
        }
    }

    /**
     * On N and later without notification policy access, this opens the policy-access settings
     * screen with a toast and leaves the ringer unchanged, so the caller must call again once
     * access is granted.
     */
    public static void setRingerMode(int ringerMode, Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
            context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            Toast.makeText(context, R.string.notification_permission_allow, Toast.LENGTH_LONG).show();
            return;
        }
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setRingerMode(ringerMode);
        }
    }

    /**
     * The data mode the toggle strip shows: 2 while a Wi-Fi network is up, 1 while only a mobile
     * one is, else 0 (automatic).
     */
    public static int networkModeOf(boolean mobileUp, boolean wifiUp) {
        return wifiUp ? 2 : (mobileUp ? 1 : 0);
    }

    /** {@link #networkModeOf} for the active network. */
    public static int getNetworkMode(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // A connection of another type, such as Ethernet, passes false for both and maps to 0.
        return networkModeOf(info.getType() == android.net.ConnectivityManager.TYPE_MOBILE,
                info.getType() == android.net.ConnectivityManager.TYPE_WIFI);
    }
}
