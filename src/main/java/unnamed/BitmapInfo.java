/*
 * Pairs an icon bitmap with flags and turns it into a drawable. The shared one-pixel empty bitmap
 * gets a placeholder drawable, and every result is scaled by the theme's iconScale attribute.
 * EMPTY and LOW_RES_ICON both refer to that same bitmap.
 */
package unnamed;

import com.sp.launcher.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;

public final class BitmapInfo {
    public static final Bitmap EMPTY_BITMAP = Bitmap.createBitmap(1, 1,
            android.graphics.Bitmap.Config.ALPHA_8);

    public static final BitmapInfo EMPTY = of(EMPTY_BITMAP);
    /** The placeholder of an icon not loaded at full size yet; compared by identity. */
    public static final Bitmap LOW_RES_ICON = EMPTY_BITMAP;

    public final int flags;
    public final Bitmap bitmap;

    public BitmapInfo(Bitmap el, int f) {
        this.bitmap = el;
        this.flags = f;
    }

    public static BitmapInfo of(Bitmap bitmap) {
        return new BitmapInfo(bitmap, 0);
    }

    public final BitmapIconDrawable createDrawable(Context context) {
        BitmapIconDrawable result;
        Bitmap el = bitmap;

        // Identity test, so any BitmapInfo holding EMPTY_BITMAP or LOW_RES_ICON gets the
        // placeholder.
        if (EMPTY_BITMAP == el) {
            result = new PlaceholderIconDrawable(this, context);
        } else {
            result = new BitmapIconDrawable(el, flags, false);
        }

        int[] attributes = new int[]{R.attr.iconScale};
        TypedArray values = context.obtainStyledAttributes(attributes);

        // Falls back to 1 when the theme does not define iconScale.
        float scale = values.getFloat(0, 1f);
        values.recycle();

        result.iconScale = scale;

        return result;
    }
}
