package unnamed;

import android.graphics.drawable.Drawable;

/** Where one item of a folder's preview is drawn: offset, scale, alpha and the item's drawable. */
public final class FolderIconState {
    public float x;
    public float y;
    public float scale;
    public int alpha;
    public Drawable drawable;

    public FolderIconState(float x, float y, float scale, int alpha) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.alpha = alpha;
    }
}
