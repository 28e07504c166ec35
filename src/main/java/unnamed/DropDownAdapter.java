/*
 * Adapts a list of SpinnerItem elements for list widgets, inflating each row from a fixed layout
 * and showing the item's title in it.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sp.launcher.R;

import java.util.ArrayList;

public final class DropDownAdapter extends BaseAdapter {
    public static final int LAYOUT = R.layout.drop_down_list_item;

    public final LayoutInflater inflater;
    public final ArrayList items;

    public DropDownAdapter(Context context, ArrayList items) {
        // Wrapping the context in the dialog theme gives inflated rows that theme's styling
        // instead of the caller's.
        inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.LibTheme_MD_Dialog));
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the adapter reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each element's id field, so every element must be a SpinnerItem or this
        // cast throws.
        return items != null ? ((SpinnerItem) items.get(position)).id : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; only new ones are inflated, and attaching them is left to the
        // parent.
        if (convertView == null) {
            convertView = inflater.inflate(LAYOUT, parent, false);
        }

        ViewGroup root = (ViewGroup) convertView;
        SpinnerItem item = (SpinnerItem) getItem(position);
        ((TextView) root.findViewById(R.id.title)).setText(item.title);
        return root;
    }
}
