package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** An icon pack shown as its preview picture (the root ImageView of eg_item_layout_rect). */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
