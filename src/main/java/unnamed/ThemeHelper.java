package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** The themes the program's dialogs take from the screen they open on. */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    /**
     * The theme overlay for a Material alert dialog: the screen theme's materialAlertDialogTheme,
     * else the Material Components one.
     */
    public static int getDialogTheme(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(com.google.android.material.R.attr.materialAlertDialogTheme, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog;
    }
}
