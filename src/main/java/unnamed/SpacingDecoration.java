package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The favourite-apps grid's item decoration. The cells size and pad themselves
 * (AppsGridAdapter.onBindViewHolder), so it adds no offsets of its own.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
}
