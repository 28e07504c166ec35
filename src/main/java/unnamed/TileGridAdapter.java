/*
 * Adapts GridPageAttacher's list of ThumbnailPage items to a RecyclerView. Each item's layout
 * resource id serves as its view type, and onCreateViewHolder inflates it directly. On binding,
 * active items are added to the model's visibleItems and pendingItems lists, which are shared with
 * the rest of the model. pendingItems drives the activated state, and model.width with
 * visibleItems selects the badge drawable and badge text. Badges are stacked onto the tile's frame
 * by applyBadge as the top layer of a LayerDrawable set as the thumbnail's foreground.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class TileGridAdapter extends RecyclerView.Adapter {
    /**
     * Passed to each item's isActive check during binding.
     */
    public final OptionsSaver context;
    /**
     * Supplies items, the width setting, the two tracking lists and the RecyclerView used for
     * resources and context.
     */
    public final GridPageAttacher model;

    public TileGridAdapter(GridPageAttacher gridPageAttacher, OptionsSaver context) {
        super();
        this.model = gridPageAttacher;
        this.context = context;
    }

    /**
     * Stacks the badge on top of the tile's own foreground, replacing any earlier badge. The badge
     * is always the last layer: index 1 when a foreground exists, 0 otherwise.
     */
    public final void applyBadge(ThumbnailPage item, TileViewHolder holder, Drawable drawable, int gravity,
                                 int size, int margins, boolean associatedWithItem) {
        // The holder's frame drawable is kept underneath the badge when it is present.
        Drawable foreground = holder.frame;
        Drawable[] layers = foreground == null ? new Drawable[]{drawable} : new Drawable[]{foreground, drawable};
        LayerDrawable drawables = new LayerDrawable(layers);

        int badgeIndex = layers.length - 1;
        drawables.setLayerGravity(badgeIndex, gravity);
        drawables.setLayerWidth(badgeIndex, size);
        drawables.setLayerHeight(badgeIndex, size);
        drawables.setLayerInsetBottom(badgeIndex, margins);
        drawables.setLayerInsetRight(badgeIndex, margins);

        View v = model.recyclerView;
        holder.thumbnailView.setForeground(drawables);
        // associatedWithItem picks one of two string resources for the badge text.
        int badgeTextId = associatedWithItem ? 2131952434 : 2131952433;
        holder.setBadgeText(v.getContext(), item, badgeTextId);
    }

    @Override
    public final int getItemCount() {
        // The count is read live from the model, so changes to its list must be followed by an
        // adapter notify call.
        return model.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        GridPageAttacher model = this.model;
        ThumbnailPage item = (ThumbnailPage) model.items.get(position);
        // Returning the layout id lets onCreateViewHolder inflate viewType without a lookup table.
        return item.getLayoutResId();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
        TileViewHolder tileViewHolder = (TileViewHolder) viewHolder;
        GridPageAttacher model = this.model;
        List items = model.items;
        int width = model.width;
        View grid = model.recyclerView;
        ThumbnailPage item = ((ThumbnailPage) items.get(itemPosition));

        // A failure in isActive is printed, and binding goes on with the lists unchanged for this
        // item.
        try {
            if (item.isActive(context)) {
                // The contains checks keep each item at most once in each list across repeated
                // binds.
                if (!model.visibleItems.contains(item)) {
                    model.visibleItems.add(item);
                }

                if (!model.pendingItems.contains(item)) {
                    model.pendingItems.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView titleView = tileViewHolder.titleView;
        View thumbnailView = tileViewHolder.thumbnailView;
        // The title is set and shown only when the boolean resource is true; otherwise the title
        // view is left as it is.
        if (titleView != null && titleView.getContext().getResources().getBoolean(2131034148)) {
            titleView.setText(item.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }

        // An item in pendingItems is drawn in the activated state.
        tileViewHolder.itemView.setActivated(model.pendingItems.contains(item));
        item.bindThumbnailTile(thumbnailView);
        // A fresh listener bound to this item is attached on every bind, replacing the one from
        // the holder's earlier item.
        tileViewHolder.itemView.setOnClickListener(new SwitchClickListener(6, this, item));
        Resources res = grid.getContext().getResources();

        // Width 1 puts a bottom-right badge with an inset; width 2 puts a centred badge with no
        // inset.
        if (width == 1 && model.visibleItems.contains(item)) {
            Drawable iconDrawable = res.getDrawable(2131231030, grid.getContext().getTheme());
            int size = res.getDimensionPixelSize(2131165405);
            int inset = res.getDimensionPixelOffset(2131165404);
            applyBadge(item, tileViewHolder, iconDrawable, Gravity.BOTTOM | Gravity.RIGHT, size, inset, true);
        } else if (width == 2 && model.visibleItems.contains(item)) {
            Drawable iconDrawable = res.getDrawable(2131231031, grid.getContext().getTheme());
            int size = res.getDimensionPixelSize(2131165403);
            applyBadge(item, tileViewHolder, iconDrawable, Gravity.CENTER, size, 0, true);
        } else if (width == 3 && model.visibleItems.contains(item)) {
            // For width 3, both the badge icon and its text follow whether the item is pending.
            int iconResId = model.pendingItems.contains(item) ? 2131231031 : 2131231032;
            Drawable iconDrawable = res.getDrawable(iconResId, grid.getContext().getTheme());
            int size = res.getDimensionPixelSize(2131165403);
            applyBadge(item, tileViewHolder, iconDrawable, Gravity.CENTER, size, 0, model.pendingItems.contains(item));
        } else if (model.visibleItems.contains(item)) {
            // For other widths, a visible item gets badge text only, and its foreground is not
            // touched.
            tileViewHolder.setBadgeText(grid.getContext(), item, 2131952436);
        } else if (width != 0) {
            if (width == 3) {
                if (model.pendingItems.contains(item)) {
                    tileViewHolder.setBadgeText(grid.getContext(), item, 2131952436);
                } else {
                    tileViewHolder.setBadgeText(grid.getContext(), item, 2131952435);
                }
            }
            // Clears any badge left on a recycled holder by an earlier item.
            thumbnailView.setForeground(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new TileViewHolder(view);
    }
}
