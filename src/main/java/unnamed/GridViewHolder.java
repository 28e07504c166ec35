package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

/** An icon pack shown by its name over a grid of eight of its icons (eg_item_layout_grid). */
public final class GridViewHolder extends RecyclerView.ViewHolder {
    private static final int[] ICON_IDS = {R.id.grid_icon_1, R.id.grid_icon_2, R.id.grid_icon_3, R.id.grid_icon_4,
            R.id.grid_icon_5, R.id.grid_icon_6, R.id.grid_icon_7, R.id.grid_icon_8};
    public final ImageView[] imageViews = new ImageView[ICON_IDS.length];
    public final android.widget.TextView name;

    public GridViewHolder(View view) {
        super(view);
        name = view.findViewById(R.id.grid_pack_name);
        for (int i = 0; i < ICON_IDS.length; i++) {
            imageViews[i] = view.findViewById(ICON_IDS[i]);
        }
    }
}
