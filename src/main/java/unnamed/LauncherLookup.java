package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The launcher a view works for: the LauncherCallbacks behind its context (the home activity, or
 * an offscreen preview), or null.
 */
public final class LauncherLookup {
    private LauncherLookup() {
    }

    public static LauncherCallbacks from(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof LauncherCallbacks) return (LauncherCallbacks) c;
            if (!(c instanceof ContextWrapper)) break;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
