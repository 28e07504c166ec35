package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

/**
 * The row of recommended wallpapers: one card per wallpaper (its built-in thumbnail), and a last
 * card that opens the wallpaper store. A tap is handled by WallpaperItemClickListener.
 */
public final class RecommendAdapter extends RecyclerView.Adapter<WallpaperViewHolder> {
    public final RecommendSectionController section;

    public RecommendAdapter(RecommendSectionController section) {
        this.section = section;
    }

    /** One card per URI; the last URI is null and stands for the store card. */
    @Override
    public int getItemCount() {
        return section.uris.size();
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_item, parent, false);
        WallpaperViewHolder holder = new WallpaperViewHolder(view);
        holder.container = view.findViewById(R.id.store_layout);
        holder.imageView = view.findViewById(R.id.wallpaper_layer);
        holder.vipBadge = view.findViewById(R.id.vip_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        if (position < section.items.size()) {
            holder.imageView.setImageResource((Integer) section.items.get(position));
        } else {
            holder.imageView.setImageResource(android.R.drawable.ic_menu_more);
        }
        if (holder.vipBadge != null) {
            holder.vipBadge.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new WallpaperItemClickListener(this, holder, position));
    }
}
