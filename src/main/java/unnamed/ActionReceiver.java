/*
 * Routes broadcasts to one of many UI or state objects. Each receiver is built with a target
 * object and an integer kind. onReceive switches on kind, casts target to the type that kind
 * expects, and refreshes it from the intent or from system services. The kind given at
 * construction must agree with the target's runtime type, or the cast throws ClassCastException.
 * Any kind above 16 falls to the default branch, which treats the target as a workspace preview
 * surface callback. No state is kept beyond the two final fields.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.sp.switchwidget.SwitchWidgetView;
import com.sp.switchwidget.util.RingtoneSeekBar;
import com.weather.widget.BatteryClockWeather4x2;
import com.dalnorio.lib.randomwallpaper.RandomWallpaperWidgetView;

import java.util.ArrayList;
import java.util.Iterator;

import rounded.corners.roundcorner.MainActivity;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch; it is fixed at construction and must match the runtime type of
     * target.
     */
    public final int kind;
    /**
     * The object that the selected branch casts and updates; branches that read its fields or call
     * its methods throw if it is null.
     */
    public final Object target;

    public ActionReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Every branch returns after handling its own kind, so exactly one target type is touched
        // per broadcast.
        switch (this.kind) {
            case 0:
                GpsSwitch pictureCycler = (GpsSwitch) this.target;
                // getState() is used directly as an index into iconResIds, so it must stay within
                // the array; e.g. state 1 shows iconResIds[1].
                pictureCycler.imageView.setImageResource(pictureCycler.iconResIds[pictureCycler.getState()]);
                return;
            case 1:
                SettingsToggleImage settingsToggleImage = (SettingsToggleImage) this.target;
                int[] iconResIds = settingsToggleImage.iconResIds;
                int state = settingsToggleImage.getState();
                // Only states 0 and 1 change the icon; any other state leaves the current image as
                // it is.
                if (state != 0) {
                    if (state == 1) {
                        settingsToggleImage.imageView.setImageResource(iconResIds[1]);
                        return;
                    }
                    return;
                }
                settingsToggleImage.imageView.setImageResource(iconResIds[0]);
                return;
            case 2:
                // When the extras are absent, level defaults to 100 and status defaults to
                // charging, so a bare BATTERY_CHANGED intent reports a full, charging battery.
                if (TextUtils.equals(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
                    ((BatteryClockWeather4x2) this.target).updateBattery(intent.getIntExtra("level", 100), intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_CHARGING) == BatteryManager.BATTERY_STATUS_CHARGING);
                    return;
                }
                return;
            case 3:
                SettingsToggleImage settingsToggleImage2 = (SettingsToggleImage) this.target;
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                // Index 1 is chosen only when an adapter exists and is enabled; a device with no
                // adapter (null) shows the icon at index 0.
                settingsToggleImage2.imageView.setImageResource(settingsToggleImage2.iconResIds[defaultAdapter != null ? defaultAdapter.isEnabled() ? 1 : 0 : 0]);
                return;
            case 4:
                // The previous flag is read before it is overwritten, so only a change of
                // connectivity does further work; repeated broadcasts with the same state return
                // early.
                boolean wasConnected = ((NetworkStateMonitor) this.target).connected;
                ((NetworkStateMonitor) this.target).connected = NetworkStateMonitor.isNetworkConnected(context);
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.target;
                if (wasConnected != networkStateMonitor.connected) {
                    Log.isLoggable("ConnectivityMonitor", 3);
                    NetworkStateMonitor networkStateMonitor2 = (NetworkStateMonitor) this.target;
                    // Only a change from disconnected to connected notifies the callback, holding
                    // the lock of the holder's secondary object; losing the connection only
                    // updates the flag.
                    if (networkStateMonitor2.connected) {
                        DispatchHolder dispatchHolder = networkStateMonitor2.holder;
                        synchronized (dispatchHolder.secondary) {
                            ((ConnectivityCallback) dispatchHolder.primary).notifyChanged();
                        }
                        return;
                    }
                    networkStateMonitor2.holder.getClass();
                    return;
                }
                return;
            case 5:
                PaletteDispatcher paletteDispatcher = (PaletteDispatcher) this.target;
                // content serves as the ConnectivityManager and colors as the list of picker
                // holders; connectivity is queried once and the result is pushed to every picker
                // in the list.
                ConnectivityManager connectivityManager = (ConnectivityManager) paletteDispatcher.content;
                ArrayList<PickerHolder> arrayList = (ArrayList) paletteDispatcher.colors;
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                for (int i = 0; i < arrayList.size(); i++) {
                    CustomizationPickerActivity customizationPickerActivity = arrayList.get(i).picker;
                    // The field is written only when it differs, so pickers already in the right
                    // state are left untouched.
                    if (connected != customizationPickerActivity.networkConnected) {
                        customizationPickerActivity.networkConnected = connected;
                    }
                }
                return;
            case 6:
                String action = intent.getAction();
                // Installs and removals reload the icon pack list; PACKAGE_CHANGED and any other
                // action are ignored.
                if ("android.intent.action.PACKAGE_ADDED".equals(action) || "android.intent.action.PACKAGE_REMOVED".equals(action)) {
                    ((IconPackView) this.target).loadIconPacks();
                    return;
                }
                return;
            case 7:
                PackageWatcher packageWatcher = (PackageWatcher) this.target;
                String action2 = intent.getAction();
                // User handles are refreshed before the action is inspected, so this runs for
                // every broadcast delivered to this branch.
                UserHandles.refresh();
                if ("android.intent.action.PACKAGE_CHANGED".equals(action2) || "android.intent.action.PACKAGE_REMOVED".equals(action2) || "android.intent.action.PACKAGE_ADDED".equals(action2)) {
                    // Package actions carry the package name in the data URI's scheme-specific
                    // part; a null or empty name ends processing before any listener is reached.
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    boolean booleanExtra = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    if (schemeSpecificPart == null || schemeSpecificPart.length() == 0) {
                        return;
                    }
                    if ("android.intent.action.PACKAGE_CHANGED".equals(action2)) {
                        // Only the first listener, if there is one, is touched, followed by a
                        // single PackageUpdates.dispatch(); with no listeners nothing is
                        // dispatched.
                        Iterator it = packageWatcher.listeners().iterator();
                        if (it.hasNext()) {
                            it.next().getClass();
                            PackageUpdates.dispatch();
                            return;
                        }
                        return;
                    } else if ("android.intent.action.PACKAGE_REMOVED".equals(action2)) {
                        // A removal that is part of a replace (REPLACING true) is skipped; Android
                        // sends PACKAGE_ADDED for the same update afterwards.
                        if (booleanExtra) {
                            return;
                        }
                        Iterator it2 = packageWatcher.listeners().iterator();
                        if (it2.hasNext()) {
                            it2.next().getClass();
                            PackageUpdates.dispatch();
                            return;
                        }
                        return;
                    } else if ("android.intent.action.PACKAGE_ADDED".equals(action2)) {
                        // Replacing installs and fresh installs take the same path: the first
                        // listener and one dispatch.
                        if (booleanExtra) {
                            Iterator it3 = packageWatcher.listeners().iterator();
                            if (it3.hasNext()) {
                                it3.next().getClass();
                                PackageUpdates.dispatch();
                                return;
                            }
                            return;
                        }
                        Iterator it4 = packageWatcher.listeners().iterator();
                        if (it4.hasNext()) {
                            it4.next().getClass();
                            PackageUpdates.dispatch();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action2)) {
                    intent.getBooleanExtra("android.intent.extra.REPLACING", !FeatureFlags2.enabled);
                    intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    // Media becoming available takes the same path as a package change: the first
                    // listener, if any, and one dispatch.
                    Iterator it5 = packageWatcher.listeners().iterator();
                    if (it5.hasNext()) {
                        it5.next().getClass();
                        PackageUpdates.dispatch();
                        return;
                    }
                    return;
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action2)) {
                    intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator it6 = packageWatcher.listeners().iterator();
                    if (it6.hasNext()) {
                        it6.next().getClass();
                        PackageUpdates.dispatch();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 8:
                String aPackage = intent.getPackage();
                String action3 = intent.getAction();
                // Only a "setWallpaper" broadcast addressed to this app's own package marks the
                // wallpaper state dirty; other packages or actions are ignored.
                if (TextUtils.equals(aPackage, context.getPackageName()) && TextUtils.equals(action3, "setWallpaper")) {
                    ((WallpaperHolder) this.target).state.dirty = true;
                    return;
                }
                return;
            case 9:
                MainActivity mainActivity = (MainActivity) this.target;
                // The expected action is the activity's package name followed by
                // ".action_enable_corner"; the checkbox is then resynced from the stored
                // pref_enable_corner value, which defaults to false.
                if (intent.getAction() != null && intent.getAction().equals(mainActivity.getPackageName() + ".action_enable_corner")) {
                    mainActivity.enableCheckBox.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_corner", false));
                    return;
                }
                return;
            case 10:
                RandomWallpaperWidgetView randomWallpaperWidgetView = (RandomWallpaperWidgetView) this.target;
                String action4 = intent.getAction();
                // A click request runs the same path as a tap, passing a null view; a finished
                // change or either failure action clears the changing flag.
                if (TextUtils.equals(action4, "action_handle_click_change_wallpaper")) {
                    randomWallpaperWidgetView.onClick(null);
                    return;
                } else if (TextUtils.equals(action4, "android.intent.action.WALLPAPER_CHANGED") || TextUtils.equals(action4, "CHANGE_WALLPAPER_FAILED_NETWORK") || TextUtils.equals(action4, "CHANGE_WALLPAPER_FAILED_ACTION")) {
                    randomWallpaperWidgetView.changing = false;
                    return;
                } else {
                    return;
                }
            case 11:
                RingtoneSeekBar ringtoneSeekBar = (RingtoneSeekBar) this.target;
                if (intent == null) {
                    return;
                }
                int ringerMode = ringtoneSeekBar.audioManager.getRingerMode();
                // Ringer modes 0, 1 and 2 all resync the slider from the volume of stream 2; any
                // other mode leaves the slider as it is.
                if (ringerMode != 1 && ringerMode != 0) {
                    if (ringerMode == 2) {
                        ringtoneSeekBar.seekBar.setProgress(ringtoneSeekBar.audioManager.getStreamVolume(2));
                    }
                } else {
                    ringtoneSeekBar.seekBar.setProgress(ringtoneSeekBar.audioManager.getStreamVolume(2));
                }
                return;
            case 12:
                RingerModeSwitch ringerModeSwitch = (RingerModeSwitch) this.target;
                ringerModeSwitch.icon.setImageResource(ringerModeSwitch.iconResIds[ringerModeSwitch.getRingerState()]);
                return;
            case 13:
                SwitchWidgetView switchWidgetView = (SwitchWidgetView) this.target;
                // Three conditions must hold: a non-null intent, a WidgetId extra equal to this
                // view's groupId (a missing extra reads as 0), and the switch-widget update
                // action. Only then is the group rebuilt.
                if (intent == null || switchWidgetView.groupId != intent.getIntExtra("WidgetId", 0) || !TextUtils.equals(intent.getAction(), "com.sp.switchwidget.ACTION_SWITCH_WIDGET_UPDATE")) {
                    return;
                }
                switchWidgetView.buildSwitchGroup();
                return;
            case 14:
                intent.getDataString();
                ((ThemeFragment) this.target).refreshPending = true;
                return;
            case 15:
                // WALLPAPER_CHANGED schedules a DispatchRunnable 1000 ms later instead of acting
                // at once. Any other action reloads the paths, refreshes the adapter, unregisters
                // the view's wallpaperChangedReceiver and then nulls that field.
                boolean equals = "android.intent.action.WALLPAPER_CHANGED".equals(intent.getAction());
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) this.target;
                if (equals) {
                    wallpaperLocalView.postDelayed(new DispatchRunnable(this, 22), 1000L);
                    return;
                }
                wallpaperLocalView.wallpaperPaths = WallpaperPaths.currentPath();
                wallpaperLocalView.adapter.notifyDataSetChanged();
                wallpaperLocalView.context.unregisterReceiver(wallpaperLocalView.wallpaperChangedReceiver);
                wallpaperLocalView.wallpaperChangedReceiver = null;
                return;
            case 16:
                WifiIconHolder wifiIconHolder = (WifiIconHolder) this.target;
                int[] wifiIcons = wifiIconHolder.iconResIds;
                if (intent == null) {
                    return;
                }
                if (TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                    int wifiState;
                    // Wi-Fi state 3 maps to icon index 1; every other value, including
                    // transitional ones, maps to index 0.
                    if (wifiIconHolder.wifiManager.getWifiState() != 3) {
                        wifiState = 0;
                    } else {
                        wifiState = 1;
                    }
                    if (wifiState != 0) {
                        if (wifiState == 1) {
                            wifiIconHolder.imageView.setImageResource(wifiIcons[1]);
                            return;
                        }
                        return;
                    }
                    wifiIconHolder.imageView.setImageResource(wifiIcons[0]);
                    return;
                }
                return;
            default:
                WorkspacePreviewSurfaceCallback wallpaperHolder2 = (WorkspacePreviewSurfaceCallback) this.target;
                if ("workspace_update_immediately".equals(intent.getAction())) {
                    // The view is looked up by viewId in the static attachedViews map; if no view
                    // is attached, loading keeps its current value.
                    View view = WorkspacePreviewSurfaceCallback.attachedViews.get(wallpaperHolder2.viewId);
                    if (view != null) {
                        wallpaperHolder2.bindView(view);
                        // loading is cleared only after bindView has returned.
                        wallpaperHolder2.loading.set(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
