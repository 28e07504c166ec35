/*
 * Supplies one page per title in the shared TabData, each page being a paged grid of that title's
 * group list. Binding wires a GridPageAttacher to the page's RecyclerView, marks the selected
 * item, installs the grid layout manager and snap helper, sizes side padding from screen width and
 * two dimensions, and sets the page indicator.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.PageGridLayoutManager;
import com.android.wallpaper.widget.PageIndicator;

import java.util.ArrayList;
import java.util.List;

public final class ColorPageAdapter extends RecyclerView.Adapter {
    public final TabData host;

    public ColorPageAdapter(TabData tabData) {
        this.host = tabData;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.host.titles.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Every position reports the same view type, the layout inflated in onCreateViewHolder.
        return 2131558697;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorPageHolder pageHolder = (ColorPageHolder) viewHolder;
        TabData tabData = this.host;
        String key = (String) tabData.titles.get(position);
        List list = (List) tabData.groups.get(key);
        // A title with no group entry leaves the holder as it was.
        if (list != null) {
            RecyclerView recyclerView = pageHolder.recyclerView;
            PageIndicator indicator = pageHolder.pageIndicator;
            Context context = tabData.context;
            GridPageAttacher attacher = new GridPageAttacher(recyclerView, list);
            attacher.attach(tabData.attachTarget);
            // When an item is selected, the attacher's visibleItems list is replaced by a
            // one-element list holding it and its adapter is told to redraw.
            if (tabData.selected != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(tabData.selected);
                attacher.visibleItems = arrayList;
                attacher.adapter.notifyDataSetChanged();
            }
            attacher.viewHolderSet.add(new SectionHolder(tabData, attacher, 1));
            PageGridLayoutManager pageGridLayoutManager = new PageGridLayoutManager(2, 4, 1);
            recyclerView.setLayoutManager(pageGridLayoutManager);
            // The snap helper is attached only when no fling listener is set yet, so rebinding a
            // holder does not attach another.
            if (recyclerView.getOnFlingListener() == null) {
                new PageSnapHelper().attachToRecyclerView(recyclerView);
            }
            // Spacing is the screen width minus twice one dimension and four times another, split
            // into five gaps; half a gap pads each side. Example: width 1080 with dimensions 32
            // and 200 gives (1080 - 64 - 800) / 5 = 43, so padding 21.
            int i2 = (context.getResources().getDisplayMetrics().widthPixels - (((int) (context.getResources().getDimension(2131167274) * 2.0f)) + (((int) context.getResources().getDimension(2131166859)) * 4))) / 5;
            int i3 = i2 / 2;
            recyclerView.setPadding(i3, 0, i3, 0);
            // Pages hold eight items each, rounded up: 17 items give 3 pages.
            int length = (int) Math.ceil(list.size() / 8.0f);
            indicator.setPageCount(length);
            // The indicator is shown only for more than one page and otherwise made invisible again
            // (the layout's own state, which keeps its space), as a holder may be rebound.
            if (length > 1) {
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.INVISIBLE);
            }
            // The listener is given this page's position and its indicator.
            pageGridLayoutManager.pageListener = new IconPackChooser(tabData, position, indicator, 3);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558697, viewGroup, false);
        return new ColorPageHolder(viewInflate);
    }
}
