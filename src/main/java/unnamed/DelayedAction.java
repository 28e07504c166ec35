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

    public DelayedAction(View view, int i, boolean z) {
        this.kind = i;
        this.view = view;
        this.visible = z;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.visible;
        View view = this.view;
        switch (i) {
            // Hiding uses INVISIBLE, which keeps the surface's layout space.
            case 0:
                ((PreviewGLSurfaceView) view).setVisibility(!z ? View.INVISIBLE : View.VISIBLE);
                return;
            case 1:
                Context context = ((ToggleStripView) view).context;
                // visible holds the current Wi-Fi state, so the toggle requests the opposite.
                boolean z2 = !z;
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
                ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(z2);
                return;
            default:
                TeachingView teachingView = (TeachingView) view;
                // Runs only while teaching is enabled. Both hint views go GONE, so they stop taking
                // layout space.
                if (Launcher.teachingEnabled) {
                    teachingView.handView.setVisibility(View.GONE);
                    teachingView.slideRightView.setVisibility(View.GONE);
                    if (z) {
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
