package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.sp.launcher.LauncherApplication;

/**
 * Background jobs by kind. Kind 1 requests the premium state once: no purchase is on record with
 * the billing service here (it answers unpaid), so the state becomes 0, not premium. Kind 9 is the
 * clean-up widget's clear: the background processes of the other running apps (as the processes
 * library reads them from /proc) are killed.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;

    public TaskRunnable2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                LauncherUtils2.premiumState = 0;
                return;
            case 9:
                Context context = LauncherApplication.instance;
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                for (AndroidAppProcess process : AndroidProcesses.getRunningAppProcesses()) {
                    if (!process.getPackageName().equals(context.getPackageName())) {
                        am.killBackgroundProcesses(process.getPackageName());
                    }
                }
                return;
            default:
                return;
        }
    }
}
