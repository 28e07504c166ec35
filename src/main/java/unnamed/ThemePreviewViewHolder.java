package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A theme preview picture in the theme's preview list, with its binding. */
public final class ThemePreviewViewHolder extends RecyclerView.ViewHolder {
    public ThemePreviewItemBindingBase binding;

    public ThemePreviewViewHolder(View view) {
        super(view);
    }
}
