package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base frame of the shortcut-style widget views: holds the inflater they build their children
 * with, and asks each for the title it shows.
 */
public abstract class WidgetFrameLayout extends FrameLayout {

    public final LayoutInflater layoutInflater;

    public WidgetFrameLayout(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    /** The widget's name, shown under its icon. */
    public abstract String getTitle();
}
