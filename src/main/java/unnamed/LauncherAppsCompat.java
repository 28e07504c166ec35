package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Looks up and starts the launchable activities of installed apps (the launcher-apps service). */
public class LauncherAppsCompat {
    private static LauncherAppsCompat sInstance;
    /** The screen's size in pixels and its density, set by initScreenMetrics. */
    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1.0f;

    private final Context context;

    private LauncherAppsCompat(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LauncherAppsCompat getInstance(Context context) {
        if (sInstance == null || sInstance.context != context.getApplicationContext()) {
            sInstance = new LauncherAppsCompat(context);
        }
        return sInstance;
    }

    public static void initScreenMetrics(android.app.Activity activity) {
        android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static int hsvToColor(float[] hsv) {
        return android.graphics.Color.HSVToColor(hsv);
    }

    public static void rgbToHsv(int red, int green, int blue, float[] hsv) {
        android.graphics.Color.RGBToHSV(red, green, blue, hsv);
    }

    /** Sets path to the rounded rectangle of bounds (less the shadow insets, if any). */
    public static void createRoundedPath(android.graphics.Path path, android.graphics.RectF bounds,
            android.graphics.RectF shadowInsets, float radius) {
        path.reset();
        android.graphics.RectF r = new android.graphics.RectF(bounds);
        if (shadowInsets != null) {
            r.left += shadowInsets.left;
            r.top += shadowInsets.top;
            r.right -= shadowInsets.right;
            r.bottom -= shadowInsets.bottom;
        }
        path.addRoundRect(r, radius, radius, android.graphics.Path.Direction.CW);
    }

    /** The launchable activities of a package, or of every app when packageName is null. */
    public List<ActivityEntry> fetchItems(String packageName, UserHandles user) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        ArrayList<ActivityEntry> result = new ArrayList<>(infos.size());
        for (ResolveInfo info : infos) {
            if (info.activityInfo != null) {
                result.add(new ActivityEntry(context, info, user));
            }
        }
        return result;
    }

    public ActivityEntry resolveActivity(Intent intent, UserHandles user) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? null : new ActivityEntry(context, info, user);
    }

    public void launchActivity(ComponentName component, UserHandles user, Rect sourceBounds, Bundle opts) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(component)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setSourceBounds(sourceBounds);
        if (user == null || user.equals(UserHandles.myUser())) context.startActivity(intent, opts);
        else context.getSystemService(LauncherApps.class).startMainActivity(component, user.handle, sourceBounds, opts);
    }
}
