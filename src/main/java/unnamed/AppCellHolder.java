package unnamed;

import com.sp.launcher.BubbleTextView;

/** The app cell of a position in the icon selection list, kept so the cell is made once. */
public final class AppCellHolder {
    public BubbleTextView textView;
}
