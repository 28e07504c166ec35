package com.sp.sidebar.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * LauncherService's sidebar handle: while the sidebar setting is on and overlays are allowed, a
 * thin strip sits on the left screen edge over other apps; a tap on it brings back the home
 * screen, whose left page is the sidebar. update() adds or removes the strip to match.
 */
public class SidebarController implements View.OnClickListener {
    private final Context context;
    private View handle;

    public SidebarController(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isShowing() {
        return handle != null;
    }

    public void update(Context service) {
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_desktop_enable_side_bar", true);
        boolean allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (enabled && allowed && handle == null) {
            handle = new View(context);
            handle.setOnClickListener(this);
            int width = (int) (6 * context.getResources().getDisplayMetrics().density);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            try {
                wm.addView(handle, lp);
            } catch (Exception e) {
                handle = null;
            }
        } else if ((!enabled || !allowed) && handle != null) {
            try {
                wm.removeView(handle);
            } catch (Exception ignored) {
            }
            handle = null;
        }
    }

    @Override
    public void onClick(View v) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setComponent(new ComponentName(context, "com.sp.launcher.Launcher"));
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
    }
}
