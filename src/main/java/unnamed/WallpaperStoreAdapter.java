/*
 * RecyclerView adapter that shows wallpaper items as a two-column grid of tall cards and opens a
 * preview screen when a card's image is tapped. Binding sizes each card from gridWidth, shows a
 * VIP badge for VIP items, loads the preview image through Glide and stores the item id as the
 * image's tag. A click reads that tag back and looks the id up in the host activity's wallpaper
 * list, not in this adapter's items, to pick the item passed to the preview.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import com.sp.launcher.R;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.evmeria.utils.RoundRectImageView;

import java.util.ArrayList;
import java.util.Iterator;

public final class WallpaperStoreAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Backing list; it must be non-null before the adapter is queried, since getItemCount reads
     * its size.
     */
    public ArrayList items;
    public wallpaper3dStoreMain context;
    /**
     * Grid width in pixels, used only to derive the card height; the card width is not set here.
     */
    public int gridWidth;
    public RequestOptions requestOptions = new RequestOptions();
    public ActivityDelegate listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        wallpaper3dStoreMain context = this.context;
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Two columns separated by three 12dp gaps, each card 576:1024
        layoutParams.height = (int) ((this.gridWidth - ((int) ((12.0f * density) + 0.5f)) * 3) / 2.0f * 1024.0f / 576.0f);
        holder.container.setLayoutParams(layoutParams);
        RoundRectImageView roundRectImageView = holder.imageView;
        roundRectImageView.invalidate();
        ImageView imageView = holder.vipBadge;
        ArrayList arrayList = this.items;
        if (imageView != null) {
            // Layouts without a VIP badge view skip this step.
            imageView.setVisibility(((WallpaperItem) arrayList.get(position)).vip ? View.VISIBLE : View.GONE);
        }
        String remotePath = ((WallpaperItem) arrayList.get(position)).previewUrl;
        // An item with id 1001 and no preview URL takes the local drawable path instead of Glide,
        // and its image is set only when a nonzero drawable identifier is found.
        if (TextUtils.isEmpty(remotePath) && ((WallpaperItem) arrayList.get(position)).id == 1001) {
            ((WallpaperItem) arrayList.get(position)).getClass();
            String name = null;
            int identifier = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (identifier != 0) {
                roundRectImageView.setImageResource(identifier);
            }
        } else {
            // Every other item is loaded from its preview URL through Glide with the shared
            // options and a center crop.
            Glide.with(context).load(remotePath).apply(this.requestOptions).transform(new CenterCrop()).into(roundRectImageView);
        }
        // onClick reads this id tag back, and this adapter is the click listener for every card.
        roundRectImageView.setTag(((WallpaperItem) arrayList.get(position)).id);
        roundRectImageView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int intValue = ((Integer) view.getTag()).intValue();
        // Clicks act only when a listener is set and only on the wallpaper image view; the tag is
        // unboxed before this check, so any clicked view needs an Integer tag.
        if (this.listener != null && view.getId() == R.id.wallpaper_layer) {
            ActivityDelegate activityDelegate = this.listener;
            activityDelegate.getClass();
            wallpaper3dStoreMain context = (wallpaper3dStoreMain) activityDelegate.host;
            Intent intent = new Intent(context, Wallpaper3dPreview.class);
            WallpaperItem wallpaperItem = null;
            ArrayList wallpapers = context.wallpapers;
            // The first wallpaper with a matching id is chosen; with no list, an empty list or no
            // match, a null extra is put.
            if (wallpapers != null && wallpapers.size() > 0) {
                Iterator it = context.wallpapers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    WallpaperItem next = (WallpaperItem) it.next();
                    if (next.id == intValue) {
                        wallpaperItem = next;
                        break;
                    }
                }
            }
            intent.putExtra("WallpaperBean", wallpaperItem);
            context.startActivity(intent);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches holder views
        // itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.wallpaper_item, viewGroup, false);
        WallpaperViewHolder wallpaperViewHolder = new WallpaperViewHolder(view);
        wallpaperViewHolder.container = view.findViewById(R.id.store_layout);
        wallpaperViewHolder.imageView = view.findViewById(R.id.wallpaper_layer);
        view.findViewById(R.id.load_layer);
        wallpaperViewHolder.vipBadge = view.findViewById(R.id.vip_img);
        return wallpaperViewHolder;
    }
}
