/*
 * Shows dock preview entries in a RecyclerView grid, with `icons` giving the drawable for each
 * position and `flags` choosing how that drawable is shown. onCreateViewHolder inflates one item
 * layout and keeps its text, image and frame views in a WallpaperItemHolder. onBindViewHolder then
 * looks up both maps by adapter position. The item count comes from `icons` alone, so its keys
 * should be the positions 0 to size-1 and it should be filled before the list binds.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;
import com.sp.launcher.setting.DockBgSettingActivity;

import java.util.Map;

public final class DockPreviewAdapter extends RecyclerView.Adapter {
    public DockBgSettingActivity activity;
    /**
     * Keyed by adapter position as a boxed Integer; its size is the item count.
     */
    public Map icons;
    public Map flags;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WallpaperItemHolder holder1 = (WallpaperItemHolder) holder;

        // A flagged position shows its drawable as the image's background and sets the item's top
        // margin to zero. A position missing from `flags`, or mapped to false, uses the text
        // branch instead.
        if (flags.containsKey(position) && (Boolean) flags.get(position)) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder1.container.getLayoutParams();
            lp.topMargin = IconUtils.dpToPx(0.0F, activity.getResources().getDisplayMetrics());
            holder1.container.setLayoutParams(lp);
            holder1.thumbnail.setBackgroundDrawable((Drawable) icons.get(position));
        } else {
            // Unflagged items draw the icon above the title text rather than in the image view.
            holder1.title.setCompoundDrawables(null, (Drawable) icons.get(position), null, null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        View view = inflater.inflate(R.layout.dock_preview_item, parent, false);
        WallpaperItemHolder holder1 = new WallpaperItemHolder(view);
        holder1.title = (TextView) view.findViewById(R.id.dock_preview_text_icon);
        holder1.thumbnail = (ImageView) view.findViewById(R.id.dock_preview_icon);
        holder1.container = (FrameLayout) view.findViewById(R.id.dock_preview_item_content);

        return holder1;
    }

    @Override
    public final int getItemCount() {
        return icons.size();
    }
}
