package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.sp.launcher.Launcher;

/** Finds the launcher activity behind a context, and notes where a call came from. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** The launcher this context belongs to (through any wrappers). */
    public static Launcher lookup(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Launcher) return (Launcher) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("Not a launcher context: " + context);
    }

    public static StackTraceElement[] currentStackTrace() {
        return new Throwable().getStackTrace();
    }
}
