/*
 * Picks a dialog theme resource for a context: 0 when the current theme defines
 * materialAlertDialogTheme, otherwise the fallback style id, which is also returned if reading the
 * attribute throws an Exception.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.R;

public abstract class DialogThemeResolver {
    // 2132017544 is the fallback dialog style resource id.
    public static int resolveDialogTheme(Context context) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.materialAlertDialogTheme});
        try {
            boolean hasValue = obtainStyledAttributes.hasValue(0);
            // The TypedArray is recycled on every path before returning or rethrowing.
            obtainStyledAttributes.recycle();
            return hasValue ? 0 : 2132017544;
        } catch (Exception unused) {
            obtainStyledAttributes.recycle();
            return 2132017544;
        } catch (Throwable th) {
            obtainStyledAttributes.recycle();
            throw th;
        }
    }
}
