/*
 * Shows the activity's preview items, one ImageView per ThemeShortcutBean, reading the list from
 * the activity on every count and bind rather than keeping a copy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.iconpack.activity.IconPackConfigPreviewActivity;
import com.solririo.iconpack.util.ThemeShortcutBean;

public final class ThemeShortcutAdapter extends RecyclerView.Adapter {
    public final IconPackConfigPreviewActivity activity;

    public ThemeShortcutAdapter(IconPackConfigPreviewActivity iconPackConfigPreviewActivity) {
        this.activity = iconPackConfigPreviewActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.activity.previewItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShortcutPreviewHolder previewHolder = (ShortcutPreviewHolder) holder;
        // The getClass() calls here and below only force a NullPointerException on a null holder,
        // item, parent or view.
        previewHolder.getClass();
        Object item = this.activity.previewItems.get(position);
        item.getClass();
        ThemeShortcutBean themeShortcutBean = (ThemeShortcutBean) item;
        Bitmap themeBitmap = themeShortcutBean.getThemeBitmap();
        // Falls back to the source bitmap when the bean has no themed one.
        if (themeBitmap == null) {
            themeBitmap = themeShortcutBean.getSourceBitmap();
        }
        previewHolder.imageView.setImageBitmap(themeBitmap);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // The inflated layout's root must be an ImageView, as it is cast to one for the holder.
        View inflate = this.activity.getLayoutInflater().inflate(2131558718, parent, false);
        inflate.getClass();
        return new ShortcutPreviewHolder((ImageView) inflate);
    }
}
