package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;

import com.sp.blurfilter.TeachingView;
import com.sp.launcher.Launcher;
import com.sp.slidingmenu.lib.SlidingMenu;
import com.evmeria.store.view.PreviewGLSurfaceView;

/**
 * Runnable posted to change a view later. kind selects the action, and visible is its flag.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final View view;
    public final boolean visible;

    public DelayedAction(View view, int kind, boolean visible) {
        this.kind = kind;
        this.view = view;
        this.visible = visible;
    }

    @Override
    public final void run() {
        boolean visible = this.visible;
        View view = this.view;
        switch (this.kind) {
            // Hiding uses INVISIBLE, which keeps the surface's layout space.
            case 0:
                ((PreviewGLSurfaceView) view).setVisibility(!visible ? View.INVISIBLE : View.VISIBLE);
                return;
            case 1:
                Context context = ((ToggleStripView) view).context;
                // visible holds the current Wi-Fi state, so the toggle requests the opposite.
                boolean enable = !visible;
                // Where Wi-Fi cannot be toggled directly, open the system settings screen instead
                if (FeatureFlags2.wifiToggleRestricted) {
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a
                    // context that may not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(enable);
                return;
            default:
                TeachingView teachingView = (TeachingView) view;
                // Runs only while teaching is enabled. Both hint views go GONE, so they stop taking
                // layout space.
                if (Launcher.teachingEnabled) {
                    teachingView.handView.setVisibility(View.GONE);
                    teachingView.slideRightView.setVisibility(View.GONE);
                    if (visible) {
                        ((SlidingMenu) teachingView.launcher.slidingHelper.slidingMenu).viewAbove.moveToItem(0, true, false, 0);
                    }
                    // Schedules the next step on the teaching view two seconds later.
                    teachingView.postDelayed(new TaskDispatcher(this, 2), 2000L);
                    return;
                }
                return;
        }
    }
}
