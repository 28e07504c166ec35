package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

/** The views of one row of a CheckableListAdapter, kept as the row's tag. */
public final class CheckableViewHolder {
    public CheckBox checkBox;
    public TextView label;
}
