package rounded.corners.roundcorner.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** The overlay permission on MIUI, which keeps its own switch besides Android's. */
public final class AndroidCompat {
    /** AppOpsManager.OP_SYSTEM_ALERT_WINDOW, hidden in the SDK. */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    private AndroidCompat() {
    }

    /** The MIUI version (ro.miui.ui.version.name "V12" gives 12), or -1 when this is no MIUI. */
    public static int getMiuiVersion() {
        return parseMiuiVersion(getSystemProperty("ro.miui.ui.version.name"));
    }

    static int parseMiuiVersion(String name) {
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        String digits = name.startsWith("V") || name.startsWith("v") ? name.substring(1) : name;
        int dot = digits.indexOf('.');
        if (dot >= 0) {
            digits = digits.substring(0, dot);
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Whether this app may draw over others, asked of the app ops MIUI checks. */
    public static boolean canDrawOverlays(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) check.invoke(ops, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(),
                    context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Throwable e) {
            return Settings.canDrawOverlays(context);
        }
    }

    /** Opens MIUI's permission editor for this app, else Android's overlay permission screen. */
    public static void requestPermission(Activity activity) {
        Intent miui = new Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivity(miui);
        } catch (ActivityNotFoundException e) {
            Intent overlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivity(overlay);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
