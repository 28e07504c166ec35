package com.sp.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import java.time.Duration;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AsyncLaunch;

/**
 * The home-screen tests' common set-up: installed apps, idling. The favorites table is the real
 * LauncherProvider, which the manifest declares.
 */
public final class HomeScreenFixture {
    public static final String APP = "com.example.notes";

    private HomeScreenFixture() {
    }

    /** Lets the main looper run until done holds, for up to twenty seconds: servers and loaders answer on threads of their own. */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Installs APP with a launcher activity. */
    public static void setUp() {
        install(APP);
    }

    /** Installs pkg with one launcher activity, pkg.Main, labelled by the last part of its name. */
    public static void install(String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        activity.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    /**
     * Installs pkg while the launcher runs, as the system does (the package-added broadcast): a new
     * app gets its icon on the home (the first free cell). Apps installed before the first start are
     * in the drawer only; the home starts with the provider's default layout.
     */
    public static void installWhileRunning(String pkg) {
        install(pkg);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:" + pkg)));
        idle();
    }

    /**
     * Lets the model's worker thread and the main looper run until both are done, after the
     * background launches (AsyncLaunch: LauncherAppState's first load) have handed their work on.
     */
    public static void idle() {
        java.util.Iterator<Job> children = JobKt.getJob(AsyncLaunch.scope.getCoroutineContext()).getChildren().iterator();
        long end = System.currentTimeMillis() + 5000;
        while (children.hasNext()) {
            Job child = children.next();
            while (child.isActive() && System.currentTimeMillis() < end) Thread.yield();
        }
        // At least four rounds, more while either looper still has work (a write's change note can start another load).
        for (int i = 0; i < 20; i++) {
            idleWorker();
            shadowOf(Looper.getMainLooper()).idle();
            if (i >= 3 && loopersIdle()) {
                // Work that the application's other threads hand on to the loopers may still be on its way.
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // The worker's queue is empty while it runs its last task: wait for that task too.
                idleWorker();
                if (loopersIdle()) break;
            }
        }
        // Apps the drag tests install land on the home once it runs.
        DragTestApps.installPending();
    }

    /**
     * Waits, up to twenty seconds, until the worker thread has run what is due on it, while the main
     * looper runs: a worker's task may wait for the main thread (LauncherAppState's first instance).
     */
    private static void idleWorker() {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        new android.os.Handler(LauncherModel.workerThread.getLooper()).post(done::countDown);
        try {
            for (int i = 0; i < 20000 && !done.await(1, java.util.concurrent.TimeUnit.MILLISECONDS); i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean loopersIdle() {
        return shadowOf(LauncherModel.workerThread.getLooper()).isIdle() && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** APP's icon on the home screen, or null. */
    public static View findIcon(Launcher launcher) {
        return findIcon(launcher, APP);
    }

    /** The icon of pkg's app on the pages or in the dock, or null. */
    public static View findIcon(Launcher launcher, String pkg) {
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof WorkspaceItemInfo && pkg.equals(((ItemInfo) v.getTag()).getTargetPackage())) {
                return v;
            }
        }
        return null;
    }

    /** A quick swipe from right to left across the page shown: the next page comes, as the scroller's frames run. */
    public static void swipeToNextPage(Launcher launcher) {
        Workspace workspace = launcher.workspace;
        float w = workspace.getWidth();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent ev = MotionEvent.obtain(down, down + i * 10, action, w * (0.9f - 0.08f * Math.min(i, 10)), 800f, 0);
            workspace.dispatchTouchEvent(ev);
            ev.recycle();
        }
        for (int i = 0; i < 200 && (workspace.nextPage != PagedView.INVALID_PAGE || !workspace.scroller.isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            workspace.computeScroll();
        }
    }
}
