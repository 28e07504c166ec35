package unnamed;

import android.graphics.Typeface;

/** A loaded font with the style to draw it in (Typeface.NORMAL, BOLD, ...). */
public final class StyledTypeface {
    public final Typeface typeface;
    public final int style;

    public StyledTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.style = style;
    }
}
