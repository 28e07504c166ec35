/*
 * Binds the activity's icon pack list to a RecyclerView in one of two layouts, chosen for all
 * items at once by activity.currentMode. onBindViewHolder turns each pack's preview URL into a
 * folder under the external files "res/preview" directory and a file named after the pack. It then
 * hands both to the binder for the holder's type. Each binder shows the activity's cached bitmaps
 * for that position, or starts a download into the folder with a callback that receives the holder
 * and index.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.solririo.iconpack.util.IconPackBean;
import com.lib.request.Request;
import com.sp.launcher.R;

import java.io.File;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IconPackAdapter extends RecyclerView.Adapter {
    public final IconPackConfigActivity activity;

    public IconPackAdapter(IconPackConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return activity.iconPacks.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position returns the same type, so a change of currentMode switches the layout of
        // the whole list.
        return activity.currentMode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int index = position;

        IconPackConfigActivity activity = this.activity;
        IconPackBean info = (IconPackBean) activity.iconPacks.get(index);
        final String url = info.getPreviewUrl();

        File cacheDir = new File(activity.getExternalFilesDir(null), "res");
        int queryIndex = StringUtils.lastIndexOf(url, 6, "?");
        // When the lookup returns -1 there is no query part, and the name runs to the end of the
        // URL.
        if (queryIndex == -1) queryIndex = url.length();
        String fileName = url.substring(StringUtils.lastIndexOf(url, 6, "/") + 1, queryIndex);
        // This is a regex, so the "." is escaped to match only a literal dot.
        Pattern pattern = Pattern.compile("\\.zip");
        Matcher matcher = pattern.matcher(fileName);
        // With lookups that return the last '/' and '?', a URL ending in /blue.zip?v=12345678
        // gives "blue" here. The step below then appends the seven characters after '?', making
        // the folder "bluev=12345".
        fileName = matcher.replaceAll("");
        if (queryIndex < url.length()) {
            int endIndex = queryIndex + 8;
            // Clamping to the URL length keeps substring from throwing when the query is shorter
            // than seven characters.
            if (endIndex > url.length()) endIndex = url.length();
            fileName = fileName + url.substring(queryIndex + 1, endIndex);
        }

        File folder = new File(new File(cacheDir, "preview"), fileName);
        // requireNonNull throws NullPointerException for a pack without a name.
        File file = new File(folder, Objects.requireNonNull(info.getName()));

        if (holder instanceof PreviewViewHolder) {
            binding((PreviewViewHolder) holder, index, url, folder, file, info);
        } else if (holder instanceof GridViewHolder) {
            binding((GridViewHolder) holder, index, url, folder, file, info);
        }
    }

    private void binding(PreviewViewHolder holder, int index, String url, File folder, File file, IconPackBean info) {
        // bitmapCache is looked up by adapter position. On a miss, the download callback receives
        // the holder and index so it can show the result.
        Bitmap bitmap = (Bitmap) activity.bitmapCache.get(index);

        if (bitmap != null) {
            holder.imageView.setImageBitmap(bitmap);
        } else {
            Request.Companion.download(activity, info.getPreviewUrl(), folder, new PreviewLoadCallback(activity, file, info, index, holder));
        }

        holder.imageView.setOnClickListener(new PreviewClickListener(file, activity, info, index));
    }

    private void binding(GridViewHolder holder, int index, String url, File folder, File file, IconPackBean info) {
        IconPackConfigActivity activity = this.activity;
        int[] maskIds = activity.maskIconIds;
        // Masks repeat in a cycle: with four mask ids, position 10 uses mask 2.
        int maskIndex = index % maskIds.length;
        int maskId = maskIds[maskIndex];
        holder.itemView.setBackgroundResource(maskId);
        holder.name.setText(info.getName());

        Bitmap[] cached = (Bitmap[]) activity.drawableCache.get(index);
        int i = 0;
        if (cached != null) {
            // A cached array must hold at least eight bitmaps, and the holder must have at least
            // eight image views.
            while (i < 8) {
                holder.imageViews[i].setImageBitmap(cached[i]);
                i++;
            }
        } else {
            Request.Companion.download(activity, info.getPreviewUrl(), folder, new GridLoadCallback(activity, file, info, index, holder));
        }

        holder.itemView.setOnClickListener(new SwitchClickListener(3, activity, info));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Objects.requireNonNull(parent);
        IconPackConfigActivity activity = this.activity;
        // A view type equal to gridMode builds a PreviewViewHolder from the rect layout, whose
        // root must be an ImageView. Any other value builds a GridViewHolder.
        if (viewType == activity.gridMode) {
            View view = activity.getLayoutInflater().inflate(R.layout.eg_item_layout_rect, parent, false);
            Objects.requireNonNull(view);

            ImageView img = (ImageView) view;
            PreviewViewHolder holder = new PreviewViewHolder(img);
            holder.imageView = (ImageView) img;
            return holder;
        } else {
            View view = activity.getLayoutInflater().inflate(R.layout.eg_item_layout_grid, parent, false);
            Objects.requireNonNull(view);
            return new GridViewHolder(view);
        }
    }

}
