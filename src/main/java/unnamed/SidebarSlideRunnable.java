package unnamed;

import android.view.View;
import android.widget.ListView;

import com.sp.blurfilter.TeachingView;
import com.sp.launcher.LauncherProvider;

/**
 * A deferred step; mode picks the target and what value means. 2: the settings list scrolls to
 * position value. 3: the GPS switch (GpsSwitch) shows state value. 4: the launcher provider
 * rebuilds its database from workspace XML value (0: the default). 6: one frame of the teaching
 * hand's slide; the "slide right" hint keeps 60 dp ahead of the hand.
 */
public final class SidebarSlideRunnable implements Runnable {
    public final int value;
    public final int mode;
    public final Object target;

    public SidebarSlideRunnable(int value, int mode, Object target) {
        this.value = value;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 2:
                ((ListView) target).smoothScrollToPosition(value);
                return;
            case 3: {
                GpsSwitch gps = (GpsSwitch) target;
                if (gps.imageView != null && gps.iconResIds != null && value >= 0 && value < gps.iconResIds.length) {
                    gps.imageView.setImageResource(gps.iconResIds[value]);
                }
                return;
            }
            case 4: {
                LauncherProvider provider = (LauncherProvider) target;
                provider.initDatabase(value, LauncherAppState.getInstance(provider.getContext()).iconCache);
                return;
            }
            case 6: {
                TeachingView view = (TeachingView) target;
                View hand = view.handView;
                if (hand != null && view.slideRightView != null) {
                    float density = view.getResources().getDisplayMetrics().density;
                    view.slideRightView.setTranslationX(hand.getTranslationX() + 60.0f * density);
                }
                return;
            }
            default:
        }
    }
}
