package unnamed;

import android.content.Context;

import com.sp.launcher.R;

/** How many icon decorations may be chosen at once (the max_decoration resource). */
public final class DecorationLimits {
    private DecorationLimits() {
    }

    public static int getMaxCount(Context context) {
        return context.getResources().getInteger(R.integer.max_decoration);
    }
}
