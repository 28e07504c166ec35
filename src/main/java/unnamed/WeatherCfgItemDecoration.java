package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of WeatherConfigActivity's style list: every item gets padding on both sides, and the
 * last one room at the bottom (targetHeight) so it can scroll clear of the buttons.
 */
public final class WeatherCfgItemDecoration extends RecyclerView.ItemDecoration {
    public final int padding;
    public final int targetHeight;

    public WeatherCfgItemDecoration(int padding, int targetHeight) {
        this.padding = padding;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int side = Math.max(0, padding);
        outRect.left = side;
        outRect.right = side;
        outRect.top = side / 4;
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && position == adapter.getItemCount() - 1) {
            outRect.bottom = Math.max(0, targetHeight);
        }
    }
}
