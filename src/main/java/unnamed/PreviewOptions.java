package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** How a style's preview picture is shown: the grey shown until it loads, and its corners. */
public final class PreviewOptions {
    public final Drawable placeholder;
    public final float cornerRadius;

    public PreviewOptions(Context context) {
        this.placeholder = new ColorDrawable(Color.parseColor("#55666666"));
        this.cornerRadius = 12 * context.getResources().getDisplayMetrics().density;
    }
}
