package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A texture of the icon editor's texture list: one ImageView. */
public final class TextureViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public TextureViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
