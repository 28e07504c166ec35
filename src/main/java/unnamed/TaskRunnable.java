/*
 * A Runnable that packs several small deferred tasks into one class: kind selects the case in run,
 * and first and second hold its two operands, cast there to the types that case expects. The cases
 * cover wallpaper positioning, weather preview updates, running or deferring a workspace task,
 * reporting a fixed billing result to listeners, and cancelling a slow Future. Operands of the
 * wrong types for kind fail with ClassCastException when run.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import android.util.Log;
import android.graphics.Point;
import android.view.KeyEvent;

import com.sp.launcher.WallpaperPickerActivity;
import com.sp.launcher.Workspace;
import com.sp.launcher.widget.weather.WeatherCfgBean;
import com.sp.launcher.widget.weather.WeatherConfigActivity;
import com.sp.launcher.widget.weather.WeatherDateClockView;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Point point = (Point) this.first;
                // A null point makes this case do nothing.
                if (point != null) {
                    ((WallpaperPickerActivity) this.second).applyPosition(point.x, point.y);
                    return;
                }
                return;
            case 1:
                WeatherConfigActivity weatherConfigActivity = (WeatherConfigActivity) this.second;
                weatherConfigActivity.getBinding().previewView.applyWeatherConfig(weatherConfigActivity.config);
                return;
            case 2:
                WeatherDateClockView weatherDateClockView = (WeatherDateClockView) this.first;
                // The measured sizes are read but not used.
                weatherDateClockView.getMeasuredWidth();
                weatherDateClockView.getMeasuredHeight();
                weatherDateClockView.applyWeatherConfig((WeatherCfgBean) this.second);
                return;
            case 3:
                ModelActionRunnable launcherTask = (ModelActionRunnable) this.first;
                Workspace workspace = (Workspace) this.second;
                // Run now unless the workspace is scrolling between pages
                if (!workspace.isPageMoving()) {
                    launcherTask.run();
                    return;
                }
                Workspace.deferTask(workspace, launcherTask);
                return;
            case 4:
                // Cases 4 to 6 each log an event built from 24, a case-specific code and
                // BillingDefaults.DEFAULT_TARGET. Each then hands that same result to its listener
                // with no purchases: null, an empty list or a new empty list.
                BillingConnection billingConnection = (BillingConnection) this.first;
                ControllerHost controllerHost = (ControllerHost) this.second;
                billingConnection.getClass();
                BillingResult target = BillingDefaults.DEFAULT_TARGET;
                billingConnection.log(BillingEvents.create(24, 8, target));
                controllerHost.onResponse(target, null);
                return;
            case 5:
                BillingConnection billingConnection2 = (BillingConnection) this.first;
                DispatchHolder2 dispatchHolder2 = (DispatchHolder2) this.second;
                billingConnection2.getClass();
                BillingResult target2 = BillingDefaults.DEFAULT_TARGET;
                billingConnection2.log(BillingEvents.create(24, 9, target2));
                dispatchHolder2.dispatch(target2, java.util.Collections.emptyList());
                return;
            case 6:
                BillingConnection billingConnection3 = (BillingConnection) this.first;
                DispatchHolder dispatchHolder = (DispatchHolder) this.second;
                billingConnection3.getClass();
                BillingResult target3 = BillingDefaults.DEFAULT_TARGET;
                billingConnection3.log(BillingEvents.create(24, 7, target3));
                dispatchHolder.queryPurchases(target3, new ArrayList());
                return;
            case 7:
                BillingConnection billingConnection4 = (BillingConnection) this.first;
                BillingResult target4 = (BillingResult) this.second;
                // Forwards second as the purchases update with no purchase list. Without a
                // listener, it only logs a warning.
                PurchasesUpdatedListener billingListener = billingConnection4.purchasesUpdatedListener;
                BillingConnection analytics = billingConnection4;
                if (billingListener != null) {
                    analytics.purchasesUpdatedListener.onPurchasesUpdated(target4, null);
                    return;
                } else {
                    Log.w("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            default:
                // A Future that is still running is cancelled with interruption, and the optional
                // fallback runnable runs after the warning. A finished or already cancelled Future
                // leaves everything untouched.
                Future future = (Future) this.first;
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable runnable = (Runnable) this.second;
                    future.cancel(true);
                    Log.w("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Only the second view is kept, as first; the first argument is not stored.
     */
    public TaskRunnable(WeatherDateClockView weatherDateClockView, WeatherDateClockView weatherDateClockView2, WeatherCfgBean weatherCfgBean) {
        this.kind = 2;
        this.first = weatherDateClockView2;
        this.second = weatherCfgBean;
    }

    /**
     * The argument order differs from the field order: callback goes to second and the object to
     * first.
     */
    public TaskRunnable(KeyEvent.Callback callback, Object first, int kind) {
        this.kind = kind;
        this.second = callback;
        this.first = first;
    }

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
