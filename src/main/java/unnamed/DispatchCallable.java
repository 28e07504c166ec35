package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.sp.ad.billing.PurchaseStore;
import com.sp.launcher.Launcher;
import com.gardera.launcher.notification.NotificationListener;
import com.gardera.launcher.util.Executors;

import java.util.concurrent.Callable;

/**
 * Runs one deferred task chosen by kind. The target must have the type that kind casts it to, or
 * call() throws ClassCastException.
 */
public final class DispatchCallable implements Callable {
    public final int kind;
    public final Object target;

    public DispatchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The kind picks which deferred task this instance runs.
        switch (this.kind) {
            case 0:
                // Guava's Callables.returning: the value it was made with.
                return this.target;
            case 1: {
                Context context = (Context) this.target;
                // Places the queued shortcuts (ActionTask 3). A failure is swallowed, and
                // Unit.INSTANCE is returned, so this kind never returns null.
                try {
                    return new ActionTask(context, 3).invoke();
                } catch (Exception unused) {
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 2: {
                Activity activity = (Activity) this.target;
                BitmapDrawable drawable = Launcher.sDrawable;
                // This kind only acts when PurchaseStore.isPurchased is false, and it returns
                // null on every path.
                if (!PurchaseStore.isPurchased(activity)) {
                    String packageName = activity.getSharedPreferences("appvendor_pref", 0).getString("trans_s_pkgn", "");
                    // An empty or missing stored package name never matches, so nothing runs
                    // unless it equals this app's own package name.
                    if (!TextUtils.isEmpty(packageName) && TextUtils.equals(packageName, activity.getPackageName())) {
                        String link = activity.getSharedPreferences("appvendor_pref", 0)
                                .getString("trans_t_link", "");
                        // Only links starting with http are posted, and only while the activity is
                        // not destroyed.
                        if (link != null && (link.startsWith("https") || link.startsWith("http"))
                                && !activity.isDestroyed()) {
                            activity.runOnUiThread(new BackgroundTask(27, activity, link));
                        }
                    }
                }
                return null;
            }
            case 3: {
                NotificationListener.NotificationsChangedListener listener = (NotificationListener.NotificationsChangedListener) this.target;
                boolean connected = NotificationListener.sConnected;
                // Returns the worker's Future; the listener task runs later on that executor.
                return Executors.WORKER.submit(new DispatchRunnable(listener, 6));
            }
            case 4: {
                ThumbnailTask task = (ThumbnailTask) this.target;
                ThumbnailCache.init();
                return ThumbnailCache.load(task.source, task.options, task.target);
            }
            // Any other kind returns the target unchanged, cast to WallpaperPreviewColors.
            default:
                return (WallpaperPreviewColors) this.target;
        }
    }
}
