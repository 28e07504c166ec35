/*
 * Wraps a plain ListAdapter for DragSortListView, with no header or footer views of its own. Each
 * row the wrapped adapter makes is placed inside an ItemContainer, and the list view then adjusts
 * that container for its position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.sp.sidebar.dslv.DragSortListView;

public final class DragSortHeaderAdapter extends HeaderViewListAdapter {
    public final DragSortListView listView;
    public final ListAdapter wrappedAdapter;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DragSortListView listView = this.listView;
        ListAdapter listAdapter = this.wrappedAdapter;
        View view = convertView;
        // A recycled row is an ItemContainer whose first child is passed back to the wrapped
        // adapter. If the adapter returns a different view, the old child is swapped out for it.
        if (convertView != null) {
            ItemContainer item = (ItemContainer) view;
            View childAt = item.getChildAt(0);
            View v = listAdapter.getView(position, childAt, item);
            if (v != childAt) {
                item.removeViewAt(0);
                item.addView(v);
            }
            view = item;
        } else {
            ItemContainer item2 = new ItemContainer(listView.getContext());
            item2.minHeight = 48;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row takes full width and its
            // height comes from its content.
            item2.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            item2.setClipChildren(true);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, -2);
            view = item2;
            view.setLayoutParams(layoutParams);
            item2.addView(listAdapter.getView(position, null, item2));
        }

        // adjustItem expects the list view's position, so the header count is added. With 2
        // headers, adapter position 0 becomes list position 2.
        int i2 = listView.getHeaderViewsCount() + position;
        int i3 = DragSortListView.DEFAULT_VALUE;
        listView.adjustItem(view, i2, true);
        return view;
    }

    public DragSortHeaderAdapter(DragSortListView dragSortListView, ListAdapter listAdapter) {
        super(null, null, listAdapter);
        this.listView = dragSortListView;
        this.wrappedAdapter = listAdapter;
    }
}
