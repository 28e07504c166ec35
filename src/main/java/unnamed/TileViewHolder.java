package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tile of an option grid (TileGridAdapter): the thumbnail (id option_tile) and the optional
 * title (id option_label). The tile's content description tells its title and state.
 */
public final class TileViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View thumbnailView;
    /** The thumbnail's own foreground as inflated, under any badge. */
    public final Drawable frame;

    public TileViewHolder(View itemView) {
        super(itemView);
        View tile = itemView.findViewById(com.sp.launcher.R.id.option_tile);
        this.thumbnailView = tile != null ? tile : itemView;
        this.frame = thumbnailView.getForeground();
        this.titleView = itemView.findViewById(com.sp.launcher.R.id.option_label);
    }

    /** Says the tile's title and, through the string stateRes (a format of the title), its state. */
    public final void setBadgeText(Context context, ThumbnailPage item, int stateRes) {
        itemView.setContentDescription(context.getString(stateRes, item.getTitle()));
    }
}
