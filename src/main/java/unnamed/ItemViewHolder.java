/*
 * Holds the subviews of one item row: its title, abstract text, link image and row layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    // Item subview state.
    public TextView abstractView;
    public ImageView mItemLinkImageView;
    public View mItemRowLayout;
    public TextView titleView;
}
