package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the theme's shortcut previews: one ImageView. */
public final class ShortcutPreviewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ShortcutPreviewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
