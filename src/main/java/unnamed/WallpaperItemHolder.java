/*
 * Holds a RecyclerView row's container, thumbnail and title views; the constructor sets none of
 * them, so whoever creates it must assign them before use.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperItemHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;
    public ImageView thumbnail;
    public TextView title;

    public WallpaperItemHolder(View itemView) {
        super(itemView);
    }
}
