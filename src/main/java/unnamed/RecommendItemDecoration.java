package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces the recommended wallpaper cards: a gap of 8dp between neighbours, none at the row's ends. */
public final class RecommendItemDecoration extends RecyclerView.ItemDecoration {
    public final RecommendSectionController section;

    public RecommendItemDecoration(RecommendSectionController section) {
        this.section = section;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int gap = Math.round(8 * section.context.getResources().getDisplayMetrics().density);
        outRect.set(position > 0 ? gap / 2 : 0, 0, position < state.getItemCount() - 1 ? gap / 2 : 0, 0);
    }
}
