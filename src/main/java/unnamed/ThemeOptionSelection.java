package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The icon-pack manager ("IconPackManager" in the log): one per process, it loads the icon colour
 * options of the icon pack named by locale ("s_s" means the built-in options, with no request),
 * on its executor, and answers on the main thread through handler.
 */
public final class ThemeOptionSelection {
    /** Which options to load; the application sets "s_s" on launchers that use the built-in ones. */
    public static String locale;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static ThemeOptionSelection instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private ThemeOptionSelection(Context context) {
        this.context = context;
    }

    /** The process's manager, made on first use with the application's context. */
    public static synchronized ThemeOptionSelection getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeOptionSelection(context.getApplicationContext());
        }
        return instance;
    }
}
