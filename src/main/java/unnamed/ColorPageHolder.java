package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.PageIndicator;
import com.sp.launcher.R;

/** One page of the tabbed colour section (layout color_page_adapter): its option grid and its page dots. */
public final class ColorPageHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public final PageIndicator pageIndicator;

    public ColorPageHolder(View view) {
        super(view);
        this.recyclerView = view.findViewById(R.id.color_page_grid);
        this.pageIndicator = view.findViewById(R.id.page_indicator);
    }
}
