package unnamed;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Small static helpers shared by many classes: threads, checks, activity starts. */
public final class CoreUtils {
    /** Stands for a null value where null itself means "none yet". */
    public static final Object NULL = new Object();

    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static Handler mainHandler;

    private CoreUtils() {
    }

    public static void runOnBackgroundThread(Runnable r) {
        BACKGROUND.execute(r);
    }

    public static void execute(Runnable r) {
        BACKGROUND.execute(r);
    }

    public static synchronized void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return;
        }
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static long clamp(long value, long min, long max) {
        return value < min ? min : Math.min(value, max);
    }

    public static <T> List<T> immutableCopy(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** False while the user is locked (direct boot) or the context is gone. */
    public static boolean isUsable(Context context) {
        if (context == null) return false;
        android.os.UserManager um = (android.os.UserManager) context.getSystemService(Context.USER_SERVICE);
        return um == null || um.isUserUnlocked();
    }

    public static boolean isNotificationAccessGranted(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(flat)) return false;
        for (String name : flat.split(":")) {
            ComponentName cn = ComponentName.unflattenFromString(name);
            if (cn != null && TextUtils.equals(cn.getPackageName(), context.getPackageName())) return true;
        }
        return false;
    }

    /** Starts the activity as a new task; false when nothing handles it. */
    public static boolean tryStartActivity(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Toasts of API 24-25 can throw when their window is gone; nothing to patch here. */
    public static void applyToastWorkaround(Toast toast) {
    }

    public static boolean isFunctionWithArity(int arity, Object obj) {
        return kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(obj, arity);
    }

    public static Object checkArity(int arity, Object obj) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, arity);
    }
}
