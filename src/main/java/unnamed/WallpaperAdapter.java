/*
 * RecyclerView adapter for the local wallpapers of a WallpaperLocalView. Position 0 is a separate
 * leading cell, and each later position i shows the file at path index i - 1. Item size,
 * placeholder and paths are read from the view on every bind, so changes there apply at the next
 * bind. Glide loads each file scaled and center-cropped to the item size.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.lib.theme.WallpaperLocalView;

import java.io.File;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final WallpaperLocalView view;

    public WallpaperAdapter(WallpaperLocalView wallpaperLocalView) {
        this.view = wallpaperLocalView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // One more than the path count for the leading cell, so an empty list still gives one
        // item.
        return this.view.wallpaperPaths.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Ids equal positions, so an item's id changes when items shift.
        return (long) i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Type 0 only for position 0 and type 1 for the rest; onCreateViewHolder picks the layout
        // from it.
        if (i == 0) {
            return 0;
        }
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder wallpaperViewHolder, int i) {
        WallpaperViewHolder2 wallpaperViewHolder2 = (WallpaperViewHolder2) wallpaperViewHolder;
        ViewGroup.LayoutParams layoutParams = wallpaperViewHolder2.itemView.getLayoutParams();
        if (layoutParams == null) {
            // Missing params are replaced; their width and height are overwritten just below
            // anyway.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        WallpaperLocalView wallpaperLocalView = this.view;
        layoutParams.height = wallpaperLocalView.itemHeight;
        layoutParams.width = wallpaperLocalView.itemWidth;
        wallpaperViewHolder2.itemView.setLayoutParams(layoutParams);
        ImageView imageView = wallpaperViewHolder2.iconView;
        // Position 0 must arrive with a null iconView, since index i - 1 would be -1 there.
        if (imageView != null) {
            Glide.with(imageView).load(Uri.fromFile(new File((String) this.view.wallpaperPaths.get(i - 1)))).override(this.view.itemWidth, this.view.itemHeight).centerCrop().placeholder(this.view.placeholder).into(imageView);
            // The tag is the file name with ".png" removed wherever it appears, so sea.png is
            // tagged sea.
            imageView.setTag(new File((String) this.view.wallpaperPaths.get(i - 1)).getName().replace(".png", ""));
            wallpaperViewHolder2.itemView.setOnLongClickListener(new LongClickDeleteListener(this, i, wallpaperViewHolder2, 1));
        }
        // Every cell, including position 0, gets a click listener bound to its position.
        wallpaperViewHolder2.itemView.setOnClickListener(new ListRowClickListener(i, 5, this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        // Type 1 inflates one layout and any other type a second, both by raw resource id and
        // without attaching to the parent.
        if (i == 1) {
            inflate = LayoutInflater.from(this.view.context).inflate(2131558905, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(this.view.context).inflate(2131558903, viewGroup, false);
        }
        return new WallpaperViewHolder2(inflate);
    }
}
