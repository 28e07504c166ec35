/*
 * Sidebar panel with five shortcut buttons that open the device's calendar, camera, clock,
 * calculator and music apps, all wired in the constructor with this view as their shared click
 * listener. Because app packages differ between devices, each button works through a chain of
 * fallbacks in onClick: category intents and choosers where the platform offers them, then
 * hard-coded explicit components, then searches over installed package names. Most launch failures
 * are caught, then printed or passed on to the next candidate.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.sidebar.widget.BaseContainer;

import java.util.List;
import java.util.Locale;

public final class AppShortcutsContainer extends BaseContainer implements View.OnClickListener {
    public final Context context;
    public final View rootView;
    public final LinearLayout calendarButton;
    public final LinearLayout musicButton;
    public final LinearLayout clockButton;
    public final LinearLayout calculatorButton;
    public final LinearLayout cameraButton;


    @Override
    public final void refresh() {
    }


    /**
     * Inflates the layout resource into this container and wires all five buttons to this
     * listener; each find call expects its id in that layout, or the null button fails at
     * setOnClickListener.
     */
    public AppShortcutsContainer(final FragmentActivity context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(2131559024, this);

        calendarButton = rootView.findViewById(2131363140);
        musicButton = rootView.findViewById(2131363139);
        clockButton = rootView.findViewById(2131363138);
        calculatorButton = rootView.findViewById(2131363136);
        cameraButton = rootView.findViewById(2131363137);
        calendarButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);
        clockButton.setOnClickListener(this);
        calculatorButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
    }


    @Override
    public final void onClick(final View view) {
        // While the inherited clicksDisabled flag is set, every button click is ignored.
        if (clicksDisabled) {
            return;
        }
        // The branches are separate if statements; only a calculator launch and the final
        // musicButton test return early, so after the other branches the method ends at that test.
        if (view == calendarButton) {
            final Context context = this.context;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) { // CATEGORY_APP_CALENDAR is API 15
                    // Asks for a chooser over apps in the calendar category; if starting it
                    // throws, falls back to viewing the calendar content URI with type time/epoch
                    // in a new task.
                    final Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_APP_CALENDAR);
                    final Intent createChooser = Intent.createChooser(intent, "Calendar");
                    if (createChooser != null) {
                        try {
                            context.startActivity(createChooser);
                        } catch (Exception ex) {
                            final Intent intent2 = new Intent(Intent.ACTION_VIEW);
                            intent2.addCategory(Intent.CATEGORY_DEFAULT);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch");
                            context.startActivity(intent2);
                        }
                    }
                    else {
                        final Intent intent3 = new Intent(Intent.ACTION_VIEW);
                        intent3.addCategory(Intent.CATEGORY_DEFAULT);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent3.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch");
                        context.startActivity(intent3);
                    }
                }
                else {
                    // Without the calendar category, only the content-URI view intent is tried.
                    final Intent intent4 = new Intent(Intent.ACTION_VIEW);
                    intent4.addCategory(Intent.CATEGORY_DEFAULT);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent4.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch");
                    context.startActivity(intent4);
                }
            }
            catch (Exception ex2) {
                // Any failure, including one from a fallback launch, is only printed.
                ex2.printStackTrace();
            }
        }
        if (view == cameraButton) {
            // Explicit camera activity components, tried in array order.
            final ComponentName[] cameraComponents = {new ComponentName("com.android.camera", "com.android.camera.Camera"), new ComponentName("com.android.camera", "com.android.camera.CameraEntry"), new ComponentName("com.android.gallery3d", "com.android.camera.Camera"), new ComponentName("com.android.gallery3d", "com.android.camera.CameraLauncher"), new ComponentName("com.google.android.camera", "com.android.camera.Camera"), new ComponentName("com.google.android.camera", "com.android.camera.VideoCamera"), new ComponentName("com.motorola.Camera", "com.motorola.Camera.Camera"), new ComponentName("com.sec.android.app.camera", "com.sec.android.app.camera.Camera"), new ComponentName("com.sonyericsson.android.camera", "com.sonyericsson.android.camera.CameraActivity"), new ComponentName("com.android.camera", "com.android.camera.ArcCamera"), new ComponentName("com.android.lgecamera", "com.android.lgecamera.ArcCamera"), new ComponentName("com.android.lgecamera", "com.android.lgecamera.CameraLoading"), new ComponentName("com.arcsoft.camera", "com.arcsoft.camera.ArcCameraApp"), new ComponentName("com.arcsoft.cameraV4_5", "com.arcsoft.cameraV4_5.ArcCamera"), new ComponentName("com.cm7.camera", "com.cm7.camera.Camera"), new ComponentName("com.lge.camera", "com.lge.camera.CameraApp"), new ComponentName("com.lge.camera", "com.lge.camera.CameraLoading"), new ComponentName("com.lge.camera", "com.lge.camera.CameraMain"), new ComponentName("com.lge.stereo.camcorder", "com.lge.stereo.camcorder.StereoCamera"), new ComponentName("com.sonyericsson.camera", "com.sonyericsson.album.grid.GridActivity"), new ComponentName("com.google.android.gallery3d", "com.android.camera.CameraLauncher"), new ComponentName("com.android.camera", "com.android.camera.CameraLoading3D"), new ComponentName("com.android.camera", "com.android.camera.CameraLoading"), new ComponentName("com.android.camera", "com.android.camera.CameraSplash"), new ComponentName("com.android.cameravideo", "com.android.camera.CameraVideoLauncher"), new ComponentName("com.lge.camera", "com.lge.camera.CamLoading"), new ComponentName("com.miui.camera", "com.miui.camera.Camera"), new ComponentName("com.miui.camera1", "com.miui.camera1.Camera"), new ComponentName("com.oppo.camera", "com.oppo.camera.Camera"), new ComponentName("com.oplus.camera", "com.oplus.camera.Camera")};
            // Try the known camera activities in turn, then fall back to the still-image intent.
            int index = 0;
            while (true) {
                // 30 is the length of cameraComponents; the bound must change with the array, or
                // the loop reads past its end or skips entries.
                if (index >= 30) {
                    try {
                        // After every component fails, the generic still-image capture action is
                        // launched in a new task through FeatureFlags2.startActivitySafely; an
                        // exception there shows a short toast.
                        final Intent stillImageIntent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
                        stillImageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        FeatureFlags2.startActivitySafely(context, stillImageIntent);
                    }
                    catch (Exception ex) {
                        Toast.makeText(context, 2131953029, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                final Intent cameraIntent = new Intent();
                cameraIntent.setComponent(cameraComponents[index]);
                try {
                    // Each component is tried first as-is, then again with new-task and reset-task
                    // flags; only when both starts throw does the index advance.
                    context.startActivity(cameraIntent);
                    break;
                }
                catch (Exception ex) {
                    try {
                        cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(cameraIntent);
                        break;
                    }
                    catch (Exception ex2) {
                        ++index;
                    }
                }
            }
        }
        if (view == clockButton) {
            final PackageManager packageManager = context.getPackageManager();
            // Base launcher intent in a new task; the loop below only sets its component.
            Intent clockIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Rows of three strings; the component is built from the second entry as package and
            // the third as class.
            final String[][] clockActivities = {{"HTC Alarm Clock", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl"}, {"Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"}, {"Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.AlarmClock"}, {"Froyo Nexus Alarm Clock", "com.google.android.deskclock", "com.android.deskclock.DeskClock"}, {"Moto Blur Alarm Clock", "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"}, {"Samsung Galaxy Clock", "com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage"}, {"google 2.1 Clock", "com.android.deskclock", "com.android.deskclock.DeskClock"}, {"emulator 2.1 Clock", "com.android.alarmclock", "com.android.alarmclock.AlarmClock"}, {"alarmclock", "com.android.alarmclock", "AlarmClock"}, {"Clock", "com.android.clock", "Clock"}, {"desk_AlarmClock", "com.android.deskclock", "AlarmClock"}, {"zte", "zte.com.cn.alarmclock", "AlarmClock"}, {"com.google.android.deskclock", "com.google.android.deskclock", "com.android.deskclock.AlarmClock"}, {"motorola", "com.motorola.blur.alarmclock", "AlarmClock"}, {"sonyericsson", "com.sonyericsson.organizer", "Organizer_WorldClock"}, {"desk_alarms", "com.android.deskclock", "com.android.deskclock.AlarmsMainActivity"}, {"lge_alarm", "com.lge.alarm", "com.lge.alarm.Super_Clock"}, {"lge_clock", "com.lge.clock", "com.lge.clock.Clock"}, {"desk_clock", "com.android.deskclock", "com.android.deskclock.DeskClockMainActivity"}, {"Vivo", "com.android.BBKClock", "com.android.BBKClock.Timer"}, {"yulong_xtime", "com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity"}, {"oppo", "com.coloros.alarmclock", "com.coloros.alarmclock.AlarmClock"}};
            // Use the first exported clock activity that is installed.
            int index = 0;
            while (true) {
                // 22 is the length of clockActivities; once every row is exhausted the intent is
                // cleared, so nothing is launched.
                if (index >= 22) {
                    clockIntent = null;
                    break;
                }
                final String[] clockActivity = clockActivities[index];
                try {
                    final ComponentName component = new ComponentName(clockActivity[1], clockActivity[2]);
                    // getActivityInfo throws NameNotFoundException when the component is not
                    // installed, which moves on to the next row; an installed but non-exported
                    // activity is skipped too, since another app cannot start it.
                    if (packageManager.getActivityInfo(component, PackageManager.GET_META_DATA).exported) {
                        clockIntent.setComponent(component);
                        break;
                    }
                }
                catch (PackageManager.NameNotFoundException ex) {}
                ++index;
            }
            if (clockIntent != null) {
                FeatureFlags2.startActivitySafely(context, clockIntent);
            }
        }
        if (view == calculatorButton) {
            final PackageManager packageManager = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) { // CATEGORY_APP_CALCULATOR is API 15
                final Intent calculatorIntent = new Intent(Intent.ACTION_MAIN);
                calculatorIntent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
                // resolveActivity returns null when no app claims the calculator category; a
                // launch failure is swallowed and the package scan below takes over.
                final ComponentName resolveActivity = calculatorIntent.resolveActivity(packageManager);
                if (resolveActivity != null) {
                    calculatorIntent.setComponent(resolveActivity);
                    try {
                        context.startActivity(calculatorIntent);
                        return;
                    }
                    catch (Exception ex) {
                    }
                }
            }
            PackageInfo calculatorPackage = null;
            // Fallback: the first installed package, in the order the package manager returns
            // them, whose name contains calcul. Locale.ENGLISH keeps the lowercasing independent
            // of the device locale.
            for (final PackageInfo info : packageManager.getInstalledPackages(0)) {
                if (info.packageName.toLowerCase(Locale.ENGLISH).contains("calcul")) {
                    calculatorPackage = info;
                    break;
                }
            }
            if (calculatorPackage != null) {
                final String packageName = calculatorPackage.packageName;
                // A package without a launcher activity yields null here and nothing is started.
                final Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addCategory(Intent.CATEGORY_LAUNCHER);
                    launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(launchIntentForPackage);
                }
            }
        }
        // Every other click ends here; only musicButton continues to the music search.
        if (view != musicButton) {
            return;
        }
        final List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        try {
            // Launches the first package whose name contains music and that has a launch intent; a
            // package whose launch throws is printed and the scan continues with the next match.
            for (final PackageInfo info : installedPackages) {
                if (info.packageName.toLowerCase(Locale.ENGLISH).contains("music")) {
                    try {
                        final String packageName = info.packageName;
                        final Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (launchIntentForPackage != null) {
                            launchIntentForPackage.addCategory(Intent.CATEGORY_LAUNCHER);
                            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            context.startActivity(launchIntentForPackage);
                            return;
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
