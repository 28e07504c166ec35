package unnamed;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of a summary list preference's dialog (MixedTypeListAdapter kind 6). */
public final class PreferenceViewHolder {
    public TextView title;
    public TextView summary;
    public ImageView icon;
    public CheckedTextView checkbox;
}
