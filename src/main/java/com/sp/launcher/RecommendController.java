package com.sp.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells the user about a newly installed app: a NewRecommendView floats at the top of the screen
 * with the app's icon and name; a tap opens the app, back (NewRecommendView) or dismiss closes it.
 */
final class RecommendController implements View.OnClickListener {
    final Context context;
    final String packageName;
    NewRecommendView view;
    TextView titleView;

    RecommendController(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /** Only an installed app that can be launched, and only while overlays are allowed. */
    boolean canShow() {
        if (view != null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (context.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    void show() {
        PackageManager pm = context.getPackageManager();
        CharSequence label = packageName;
        ImageView icon = new ImageView(context);
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            label = pm.getApplicationLabel(info);
            icon.setImageDrawable(pm.getApplicationIcon(info));
        } catch (PackageManager.NameNotFoundException e) {
            // The label stays the package name and the icon empty.
        }
        view = new NewRecommendView(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(icon);
        titleView = new TextView(context);
        titleView.setText(label + " installed");
        row.addView(titleView);
        view.addView(row);
        view.setFocusableInTouchMode(true);
        view.setOnClickListener(this);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, lp);
    }

    void dismiss() {
        if (view != null) {
            try {
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
            } catch (Exception ignored) {
            }
            view = null;
        }
    }

    @Override
    public void onClick(View v) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
        NewInstallNotifyService.sendCloseBroadcast(context);
    }
}
