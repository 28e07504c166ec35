package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.utils.RoundRectImageView;

/** A card of the 3D wallpaper store's grid: its frame, preview and VIP badge (wallpaper_item). */
public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public RoundRectImageView imageView;
    public ImageView vipBadge;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
    }
}
