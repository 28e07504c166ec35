package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/** A page of cards (the edit mode's wallpaper cards) in a grid of columnCount columns. */
public class WidgetPageLayout extends GridLayout {
    public int columnCount = 3;
    public int rowCount = 1;

    public WidgetPageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Open to the paged view, which caches the cards' drawing while its pages move. */
    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        super.setChildrenDrawingCacheEnabled(enabled);
    }
}
