package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The gaps of the icon-pack list in full mode: 16dp at the sides, 8dp between the rows. */
public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int side = (int) (16f * density);
        int gap = (int) (8f * density);
        outRect.set(side, parent.getChildAdapterPosition(view) == 0 ? gap : 0, side, gap);
    }
}
