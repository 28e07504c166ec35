/*
 * Runs a notification toolbar of up to five tools, built from a semicolon-separated config: clean,
 * more, Wi-Fi, mobile data, torch, all apps, or app shortcuts. Each tap sends a pending intent
 * back to this service carrying an operation code, and onStartCommand dispatches on that code.
 * Operation 100 builds the notification. loadToolbarItems parses the config and records the icon
 * view ids of each toggle, bindToolbarItems wires the RemoteViews, and refreshToolbar swaps toggle
 * icons and reposts the notification. Operation 101 tears all of that down. The remote views,
 * builder, id lists and cached toggle flags are shared by these steps. The service stops itself
 * once it is neither running the toolbar, persistent nor in the foreground.
 */
package com.sp.launcher;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.sp.launcher.setting.prefs.ToolbarSettings;
import com.sp.launcher.util.NetworkToggle;
import com.sp.notificationtoolbar.CleanToastView;
import com.sp.notificationtoolbar.NotificationToolbarMoreActivity;
import com.sp.sidebar.controller.SidebarController;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.LauncherAppState;
import unnamed.PrefsHelper;

public class LauncherService extends Service {
    public static int notificationCode = 49;
    /**
     * The same id is used to post in refreshToolbar and to cancel in operation 101, so each
     * refresh replaces the single toolbar notification.
     */
    private static int notificationId = 110;
    /**
     * The channel is created when the toolbar is shown and deleted when it is removed.
     */
    private static String channelId = "launcher_notification";
    private SidebarController sidebar;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;
    /**
     * The service's cached view of toggle state: taps flip these flags, they are reread from the
     * system when the toolbar is shown and by StateReceiver, and refreshToolbar picks icons from
     * them.
     */
    boolean wifiEnabled;
    boolean dataEnabled;
    private boolean torchOn;
    /**
     * Held open only while the torch is lit, and released as soon as it is turned off.
     */
    private Camera camera;
    CleanToastView cleanToast;
    /**
     * running is set by operations 100 and 101, foreground by the ACTION_NOT_BE_KILL intent; the
     * stop check in onStartCommand reads all three flags.
     */
    private boolean running = false;
    private boolean persistent = false;
    private boolean foreground = false;
    /**
     * These hold the icon view ids of the slots that contain each toggle; they are rebuilt on
     * every load so refreshToolbar knows which images to swap.
     */
    private ArrayList<Integer> wifiIds = new ArrayList();
    private ArrayList<Integer> dataIds = new ArrayList();
    private ArrayList<Integer> torchIds = new ArrayList();
    /**
     * One receiver instance is registered for two filters and unregistered once in operation 101.
     */
    private BroadcastReceiver stateReceiver = new StateReceiver(this);

    // Collapses the notification shade, falling back to the older collapse() method
    private static void collapseStatusBar(Context context) {
        // First tries the newer collapsePanels method via reflection on the "statusbar" service;
        // any exception there falls through to the older method below.
        try {
            Class statusBarClass = Class.forName("android.app.StatusBarManager");
            Object systemService = context.getSystemService("statusbar");
            Method method = statusBarClass.getMethod("collapsePanels", new Class[0]);
            method.setAccessible(true);
            method.invoke(systemService, new Object[0]);
        } catch (Exception e) {
            try {
                Class statusBarClass2 = Class.forName("android.app.StatusBarManager");
                Object systemService2 = context.getSystemService("statusbar");
                statusBarClass2.getMethod("collapse", new Class[0]).invoke(systemService2, new Object[0]);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    private void recordClick(String clickName) {
        // Only the most recent tap is kept, because each call overwrites the same preference key.
        PrefsHelper.putString(getApplicationContext(), "click_notification_toolbar_type", clickName);
    }

    private void loadToolbarItems(String config, ArrayList<ToolbarItem> items) {
        int clickViewId;
        int iconViewId;
        int labelViewId;
        // Each entry fills one slot in order, and its index picks the view ids. An entry that
        // produces no item still uses up its index, so the entries after it keep their slot
        // positions.
        String[] split = config.split(";");
        // The id lists are cleared so that ids from a previous config do not linger when the
        // toolbar is rebuilt.
        if (this.wifiIds == null) {
            this.wifiIds = new ArrayList();
        } else {
            this.wifiIds.clear();
        }
        if (this.dataIds == null) {
            this.dataIds = new ArrayList();
        } else {
            this.dataIds.clear();
        }
        if (this.torchIds == null) {
            this.torchIds = new ArrayList();
        } else {
            this.torchIds.clear();
        }
        Resources resources = getApplicationContext().getResources();
        LauncherModel model = LauncherAppState.getInstance(getApplicationContext()).model;
        PackageManager packageManager = getApplicationContext().getPackageManager();
        for (int slot = 0; slot < split.length; slot++) {
            if (slot == 0) {
                clickViewId = R.id.notify_toolbar_click_1;
                labelViewId = R.id.notify_toolbar_label_1;
                iconViewId = R.id.notify_toolbar_icon_1;
            } else if (slot == 1) {
                clickViewId = R.id.notify_toolbar_click_2;
                labelViewId = R.id.notify_toolbar_label_2;
                iconViewId = R.id.notify_toolbar_icon_2;
            } else if (slot == 2) {
                clickViewId = R.id.notify_toolbar_click_3;
                labelViewId = R.id.notify_toolbar_label_3;
                iconViewId = R.id.notify_toolbar_icon_3;
            } else if (slot == 3) {
                clickViewId = R.id.notify_toolbar_click_4;
                labelViewId = R.id.notify_toolbar_label_4;
                iconViewId = R.id.notify_toolbar_icon_4;
            } else if (slot == 4) {
                clickViewId = R.id.notify_toolbar_click_5;
                labelViewId = R.id.notify_toolbar_label_5;
                iconViewId = R.id.notify_toolbar_icon_5;
            } else {
                clickViewId = 0;
                iconViewId = 0;
                labelViewId = 0;
            }
            ToolbarItem toolbarItem = null;
            // The operation codes given to ToolbarItem match the cases in onStartCommand: 0 clean,
            // 2 Wi-Fi, 3 data, 4 torch, 5 all apps, 10 app.
            if (TextUtils.equals(split[slot], NotificationToolbarMoreActivity.TOOL_ALL_APPS)) {
                toolbarItem = new ToolbarItem(this, ((BitmapDrawable) resources.getDrawable(R.drawable.notify_toolbar_ic_all_apps)).getBitmap(), resources.getString(R.string.notify_toolbar_all_apps), 5, split[slot], clickViewId, iconViewId, labelViewId);
            } else if (TextUtils.equals(split[slot], NotificationToolbarMoreActivity.TOOL_WIFI)) {
                // The toggle starts with its "off" icon; refreshToolbar later switches it to match
                // wifiEnabled.
                toolbarItem = new ToolbarItem(this, ((BitmapDrawable) resources.getDrawable(R.drawable.switcher_ic_wifi_off)).getBitmap(), resources.getString(R.string.switcher_wifi), 2, split[slot], clickViewId, iconViewId, labelViewId);
                this.wifiIds.add(Integer.valueOf(iconViewId));
            } else if (TextUtils.equals(split[slot], NotificationToolbarMoreActivity.TOOL_DATA)) {
                toolbarItem = new ToolbarItem(this, ((BitmapDrawable) resources.getDrawable(R.drawable.switcher_ic_mobile_data_off)).getBitmap(), resources.getString(R.string.notify_toolbar_data), 3, split[slot], clickViewId, iconViewId, labelViewId);
                this.dataIds.add(Integer.valueOf(iconViewId));
            } else if (TextUtils.equals(split[slot], NotificationToolbarMoreActivity.TOOL_TORCH)) {
                toolbarItem = new ToolbarItem(this, ((BitmapDrawable) resources.getDrawable(R.drawable.switcher_ic_torch_off)).getBitmap(), resources.getString(R.string.notify_toolbar_torch), 4, split[slot], clickViewId, iconViewId, labelViewId);
                this.torchIds.add(Integer.valueOf(iconViewId));
            } else if (TextUtils.equals(split[slot], NotificationToolbarMoreActivity.TOOL_CLEAN)) {
                toolbarItem = new ToolbarItem(this, ((BitmapDrawable) resources.getDrawable(R.drawable.notify_toolbar_ic_clean)).getBitmap(), resources.getString(R.string.notify_toolbar_clean), 0, split[slot], clickViewId, iconViewId, labelViewId);
            } else {
                // Any other entry is a flattened component name of an app
                try {
                    // The flattened string is stored as the item's component and later sent back
                    // in the click intent for operation 10.
                    ComponentName unflattenFromString = ComponentName.unflattenFromString(split[slot]);
                    Intent intent = new Intent();
                    intent.setComponent(unflattenFromString);
                    AppInfo appInfo = new AppInfo(packageManager.resolveActivity(intent, 0), model.iconCache);
                    // If resolving the activity or building its AppInfo throws, the catch below
                    // leaves toolbarItem null and the entry is skipped.
                    toolbarItem = new ToolbarItem(this, appInfo.iconBitmap, appInfo.title.toString(), 10, split[slot], clickViewId, iconViewId, labelViewId);
                } catch (Exception e) {
                }
            }
            if (toolbarItem != null) {
                items.add(toolbarItem);
            }
        }
    }

    /**
     * Sets each item's icon, label and click action on the shared remoteViews, which must already
     * have been created by operation 100.
     */
    private void bindToolbarItems(ArrayList<ToolbarItem> arrayList) {
        // The flags are FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE (API 31+ requires one of
        // IMMUTABLE/MUTABLE), and each intent names this package, as a service intent must. The
        // more button uses request code 1 and each tool uses its click view id, so the pending
        // intents stay distinct instead of sharing one set of extras.
        this.remoteViews.setOnClickPendingIntent(R.id.notify_toolbar_settings, PendingIntent.getService(getApplicationContext(), 1, new Intent("com.sp.launcher.ACTION_NOTIFICATION_TOOLBAR").setPackage(getPackageName()).putExtra("extra_tools_notify_operation", 1), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        for (ToolbarItem item : arrayList) {
            this.remoteViews.setImageViewBitmap(item.iconViewId, item.icon);
            this.remoteViews.setTextViewText(item.labelViewId, item.label);
            // Only app shortcuts (operation 10) also carry the component string, which case 10
            // needs in order to launch the app.
            if (item.operation != 10) {
                this.remoteViews.setOnClickPendingIntent(item.clickViewId, PendingIntent.getService(getApplicationContext(), item.clickViewId, new Intent("com.sp.launcher.ACTION_NOTIFICATION_TOOLBAR").setPackage(getPackageName()).putExtra("extra_tools_notify_operation", item.operation), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            } else {
                this.remoteViews.setOnClickPendingIntent(item.clickViewId, PendingIntent.getService(getApplicationContext(), item.clickViewId, new Intent("com.sp.launcher.ACTION_NOTIFICATION_TOOLBAR").setPackage(getPackageName()).putExtra("extra_tools_notify_operation", item.operation).putExtra("extra_tools_notify_com", item.component), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        }
    }

    /**
     * Returns true only when the device has a flash, this service holds a camera, and that
     * camera's flash mode is "torch"; a torch lit elsewhere, or any exception, reads as off.
     */
    private boolean isTorchOn() {
        if (getPackageManager().hasSystemFeature("android.hardware.camera.flash") && this.camera != null) {
            try {
                Camera.Parameters parameters = this.camera.getParameters();
                if (parameters != null && "torch".equals(parameters.getFlashMode())) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private void toggleTorch() {
        // Without a flash feature this method does nothing, and the torch state is unchanged.
        if (getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            try {
                if (this.camera == null) {
                    this.camera = Camera.open();
                }
                Camera.Parameters parameters;
                // Turning the torch off releases the camera fully instead of just clearing the
                // flash mode.
                if (this.torchOn) {
                    this.camera.stopPreview();
                    this.camera.release();
                    this.camera = null;
                    this.torchOn = false;
                } else {
                    parameters = this.camera.getParameters();
                    parameters.setFlashMode("torch");
                    this.camera.setParameters(parameters);
                    // The preview runs on an off-screen texture, and torchOn is set only after
                    // startPreview returns without throwing.
                    this.camera.setPreviewTexture(new SurfaceTexture(0));
                    this.camera.startPreview();
                    this.torchOn = true;
                }
                refreshToolbar();
            } catch (Exception e) {
                // On any failure the camera is released and the flag reset, so the next tap starts
                // again from a closed camera.
                if (this.camera != null) {
                    this.camera.stopPreview();
                    this.camera.release();
                    this.camera = null;
                    this.torchOn = false;
                }
                // A RuntimeException, which is what Camera.open throws when the camera cannot be
                // opened, collapses the shade and opens the Launcher with a camera-check action.
                if (e instanceof RuntimeException) {
                    collapseStatusBar(getApplicationContext());
                    Intent intent = new Intent("com.sp.launcher.CHECK_ACMERA_ACTION");
                    intent.setComponent(new ComponentName(getApplicationContext(), Launcher.class));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    // Reads the hidden mobile data flag of ConnectivityManager by reflection
    public final boolean isMobileDataEnabled() {
        String networkOperatorName = ((TelephonyManager) getSystemService("phone")).getNetworkOperatorName();
        // With no operator name, as on a device without a SIM, data is reported as off.
        if (networkOperatorName == null || networkOperatorName.length() == 0) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        try {
            Object enabled = connectivityManager.getClass().getMethod("getMobileDataEnabled").invoke(connectivityManager);
            if (enabled != null) {
                // The reflected result is parsed through toString, so a Boolean true becomes
                // "true" and then true; any other value reads as false.
                return Boolean.valueOf(enabled.toString()).booleanValue();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void refreshToolbar() {
        int i;
        // Does nothing until operation 100 has created remoteViews, and nothing again after
        // operation 101 clears it.
        if (this.remoteViews != null) {
            for (i = 0; i < this.torchIds.size(); i++) {
                if (this.torchOn) {
                    this.remoteViews.setImageViewResource(((Integer) this.torchIds.get(i)).intValue(), R.drawable.switcher_ic_torch_on);
                } else {
                    this.remoteViews.setImageViewResource(((Integer) this.torchIds.get(i)).intValue(), R.drawable.switcher_ic_torch_off);
                }
            }
            for (i = 0; i < this.dataIds.size(); i++) {
                if (this.dataEnabled) {
                    this.remoteViews.setImageViewResource(((Integer) this.dataIds.get(i)).intValue(), R.drawable.switcher_ic_mobile_data_on);
                } else {
                    this.remoteViews.setImageViewResource(((Integer) this.dataIds.get(i)).intValue(), R.drawable.switcher_ic_mobile_data_off);
                }
            }
            for (i = 0; i < this.wifiIds.size(); i++) {
                if (this.wifiEnabled) {
                    this.remoteViews.setImageViewResource(((Integer) this.wifiIds.get(i)).intValue(), R.drawable.switcher_ic_wifi_on);
                } else {
                    this.remoteViews.setImageViewResource(((Integer) this.wifiIds.get(i)).intValue(), R.drawable.switcher_ic_wifi_off);
                }
            }
            try {
                // Reposting rebuilds the whole notification from the builder with the updated
                // views; failures to post are ignored.
                this.notificationManager.notify(notificationId, this.builder.build());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The sidebar is created once per service instance; operations 100 and 101 reuse it.
        if (this.sidebar == null) {
            this.sidebar = new SidebarController(this);
            this.sidebar.update(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all handling, including the stop check below.
        if (intent != null) {
            int intentFlags = intent.getFlags();
            String Action = intent.getAction();
            if ("com.sp.launcher.ACTION_NOTIFICATION_TOOLBAR".equals(Action)) {
                // A missing extra gives -1, which matches no case, so only the stop check runs.
                int operation = intent.getIntExtra("extra_tools_notify_operation", -1);
                switch (operation) {
                    case 0:
                        recordClick("CLEAN");
                        collapseStatusBar(getApplicationContext());
                        new CleanTask(this).execute(new Integer[0]);
                        break;
                    case 1:
                        recordClick("MORE");
                        collapseStatusBar(getApplicationContext());
                        NotificationToolbarMoreActivity.start(getApplicationContext());
                        break;
                    case 2:
                        recordClick("WIFI");
                        // Flips the cached flag and pushes it to WifiManager rather than reading
                        // the current state first; StateReceiver later resets the flag from the
                        // real state.
                        this.wifiEnabled = !this.wifiEnabled;
                        ((WifiManager) getSystemService("wifi")).setWifiEnabled(this.wifiEnabled);
                        refreshToolbar();
                        break;
                    case 3:
                        recordClick("DATA");
                        this.dataEnabled = !this.dataEnabled;
                        NetworkToggle.setMobileDataEnabled(getApplicationContext(), this.dataEnabled);
                        refreshToolbar();
                        break;
                    case 4:
                        recordClick("TORCH");
                        toggleTorch();
                        refreshToolbar();
                        break;
                    case 5:
                        recordClick("ALL_APPS");
                        Intent launcherIntent = new Intent(getApplicationContext(), Launcher.class);
                        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Both the extra on the activity intent and the broadcast below signal
                        // that all apps should be shown.
                        launcherIntent.putExtra("EXTRA_IS_START_ALL_APPS", true);
                        startActivity(launcherIntent);
                        sendBroadcast(new Intent("com.sp.launcher.ACTION_ALL_APPS"));
                        collapseStatusBar(getApplicationContext());
                        break;
                    case 10:
                        recordClick("APP");
                        collapseStatusBar(getApplicationContext());
                        // If the launch fails, for example because the app has been removed, the
                        // exception is swallowed and the shade stays collapsed.
                        String string = intent.getStringExtra("extra_tools_notify_com");
                        Intent appIntent = new Intent("android.intent.action.MAIN");
                        appIntent.addCategory("android.intent.category.LAUNCHER");
                        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        appIntent.setComponent(ComponentName.unflattenFromString(string));
                        try {
                            getApplicationContext().startActivity(appIntent);
                            break;
                        } catch (Exception e) {
                            break;
                        }
                    case 100:
                        // Show the toolbar notification
                        this.notificationManager = (NotificationManager) getSystemService("notification");
                        NotificationCompat.Builder rVar;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
                            NotificationChannel notificationChannel = new NotificationChannel(channelId, getResources().getString(R.string.notify_toolbar_channel_name), 3);
                            this.notificationManager.createNotificationChannel(notificationChannel);
                            rVar = new NotificationCompat.Builder(getApplicationContext(), channelId);
                        } else {
                            rVar = new NotificationCompat.Builder(getApplicationContext());
                        }
                        this.builder = rVar;
                        this.builder.setOngoing(true);
                        this.builder.getExtras();
                        this.builder.setContentText("Hello");
                        this.builder.setContentTitle((CharSequence) "Notification");
                        this.builder.setChannelId(channelId);
                        // Devices of this brand get a separate small icon resource.
                        if (Build.BRAND.equals("Xiaomi")) {
                            this.builder.setSmallIcon(R.drawable.notify_small_icon_xiaomi);
                        } else {
                            this.builder.setSmallIcon(R.drawable.notify_small_icon);
                        }
                        this.builder.setWhen(System.currentTimeMillis());
                        String toolbarConfig = ToolbarSettings.getToolbarItems(getApplicationContext());
                        // A fresh RemoteViews is built each time, so a changed config replaces the
                        // previous slot contents completely.
                        this.remoteViews = new RemoteViews(getPackageName(), R.layout.notification_toolbar);
                        ArrayList<ToolbarItem> arrayList = new ArrayList();
                        loadToolbarItems(toolbarConfig, arrayList);
                        bindToolbarItems(arrayList);
                        this.builder.setContent(this.remoteViews);
                        // The receiver is registered only when a Wi-Fi slot exists. A toolbar with
                        // a data slot but no Wi-Fi slot reads data state only here, when it is
                        // shown, and after its own taps.
                        if (this.wifiIds.size() > 0) {
                            try {
                                registerReceiver(this.stateReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                            } catch (Exception e2) {
                            }
                            try {
                                registerReceiver(this.stateReceiver, new IntentFilter("con.kk.launcher.ACTION_MOBILE_STATE"));
                            } catch (Exception e3) {
                            }
                        }
                        if (this.torchIds.size() > 0) {
                            // Initial states are read before the first refresh so the icons match
                            // the system; wifiEnabled keeps its previous value until the receiver
                            // fires.
                            this.torchOn = isTorchOn();
                        }
                        if (this.dataIds.size() > 0) {
                            this.dataEnabled = isMobileDataEnabled();
                        }
                        refreshToolbar();
                        // Setting running keeps the service alive past the stop check at the end.
                        this.running = true;
                        if (this.sidebar == null) {
                            this.sidebar = new SidebarController(this);
                        }
                        this.sidebar.update(this);
                        break;
                    case 101:
                        // Remove the toolbar notification
                        if (this.notificationManager != null) {
                            this.notificationManager.cancel(notificationId);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                try {
                                    this.notificationManager.deleteNotificationChannel(channelId);
                                } catch (Exception e4) {
                                }
                            }
                        }
                        if (this.stateReceiver != null) {
                            try {
                                unregisterReceiver(this.stateReceiver);
                            } catch (Exception e5) {
                            }
                        }
                        // Clearing the views turns any later refreshToolbar call into a no-op.
                        this.remoteViews = null;
                        // Turning the torch off here releases the camera.
                        if (this.torchOn) {
                            toggleTorch();
                        }
                        // The null check on wifiIds guards all three lists, which are only ever
                        // created together.
                        if (this.wifiIds != null) {
                            this.wifiIds.clear();
                            this.dataIds.clear();
                            this.torchIds.clear();
                        }
                        this.running = false;
                        if (this.sidebar == null) {
                            this.sidebar = new SidebarController(this);
                        }
                        this.sidebar.update(this);
                        break;
                }
            } else if (Action.equals("com.sp.launcher.LauncherService.ACTION_NOT_BE_KILL")) {
                // Intent flags equal to 200 enter the foreground state. An actual foreground
                // notification is posted only on releases before JELLY_BEAN_MR2; on newer ones
                // only the flag is set. Returning 1 (START_STICKY) skips the stop check below.
                if (intentFlags == 200) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        startForeground(42, new Notification());
                    }
                    this.foreground = true;
                    return 1;
                } else if (intentFlags == 201) {
                    stopForeground(true);
                    this.foreground = false;
                }
            }
            // Logs the action together with the three keep-alive flags.
            String tag = ">>>>>>>>>>>>>>>>>>".concat(String.valueOf(Action));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("laucherservice的个数");
            stringBuilder.append(this.running);
            stringBuilder.append(this.persistent);
            stringBuilder.append(this.foreground);
            Log.e(tag, stringBuilder.toString());
            // The service stops only when none of the three flags keeps it alive.
            if (!this.running && !this.persistent && !this.foreground) {
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The receiver the toolbar registers while it has a Wi-Fi slot: on a connectivity change (or
     * the launcher's mobile-state broadcast) it reads the Wi-Fi and mobile data state again and
     * redraws the toolbar icons.
     */
    static final class StateReceiver extends BroadcastReceiver {
        private final LauncherService service;

        StateReceiver(LauncherService service) {
            this.service = service;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            WifiManager wifi = (WifiManager) service.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // If WifiManager is unavailable the cached Wi-Fi flag is left as it was; the data flag
            // is always reread.
            if (wifi != null) {
                service.wifiEnabled = wifi.isWifiEnabled();
            }
            service.dataEnabled = service.isMobileDataEnabled();
            service.refreshToolbar();
        }
    }

    /**
     * The clean tool: stops the background processes of other apps and shows how much memory
     * that freed.
     */
    static final class CleanTask extends android.os.AsyncTask<Integer, Void, Long> {
        private final LauncherService service;

        CleanTask(LauncherService service) {
            this.service = service;
        }

        @Override
        protected Long doInBackground(Integer... params) {
            android.app.ActivityManager am = (android.app.ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
            // Without an ActivityManager the task reports 0 bytes freed.
            if (am == null) {
                return 0L;
            }
            // The freed amount is the change in available memory, clamped at 0. For example, 800
            // MB before and 750 MB after reports 0, not a negative value.
            long before = availableMemory(am);
            java.util.List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                String self = service.getPackageName();
                for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
                    // Only processes the user does not see; foreground and visible apps stay.
                    if (process.importance <= android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                            || process.pkgList == null) {
                        continue;
                    }
                    for (String pkg : process.pkgList) {
                        // The service's own package is skipped, so the clean never kills this app.
                        if (!self.equals(pkg)) {
                            am.killBackgroundProcesses(pkg);
                        }
                    }
                }
            }
            return Math.max(0L, availableMemory(am) - before);
        }

        private static long availableMemory(android.app.ActivityManager am) {
            android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            return info.availMem;
        }

        @Override
        protected void onPostExecute(Long freed) {
            // Runs on the main thread after the background work and shows the freed byte count in
            // a new toast view held by the service.
            service.cleanToast = new CleanToastView(service);
            service.cleanToast.show(freed);
        }
    }
}
