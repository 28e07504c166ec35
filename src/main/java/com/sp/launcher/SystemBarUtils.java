package com.sp.launcher;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/** Status bar colour on Android 4.4, which cannot colour the bar itself. */
public final class SystemBarUtils {
    private SystemBarUtils() {
    }

    /** Makes the status bar translucent and lays a view of the colour (a resource) under it. */
    public static void setTranslucentStatusColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        View bar = new View(activity);
        bar.setBackgroundColor(activity.getResources().getColor(colorRes));
        ((ViewGroup) window.getDecorView()).addView(bar,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }
}
