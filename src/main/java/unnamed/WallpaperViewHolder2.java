package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

/** A cell of the local wallpaper grid; iconView is null in the first ("pick a picture") cell. */
public final class WallpaperViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView iconView;

    public WallpaperViewHolder2(View itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(R.id.wallpaper_adapter_icon);
    }
}
