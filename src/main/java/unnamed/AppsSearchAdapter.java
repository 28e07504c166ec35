package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.launcher.AppsSearchView;
import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The result list of the drawer's app search: searchView.results filtered by the typed text
 * (apps whose label contains it, ignoring case) into searchView.filteredApps. A row opens its app
 * (ClickHandler3 1).
 */
public final class AppsSearchAdapter extends BaseAdapter implements Filterable {
    public final AppsSearchView searchView;
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
            ArrayList<Object> matches = new ArrayList<>();
            synchronized (searchView.lock) {
                if (searchView.results != null) {
                    for (Object o : searchView.results) {
                        CharSequence label = ((AppInfo) o).title;
                        if (query.isEmpty() || (label != null && label.toString().toLowerCase(Locale.getDefault()).contains(query))) {
                            matches.add(o);
                        }
                    }
                }
            }
            FilterResults out = new FilterResults();
            out.values = matches;
            out.count = matches.size();
            return out;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            searchView.filteredApps = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    };

    public AppsSearchAdapter(AppsSearchView searchView) {
        this.searchView = searchView;
        if (searchView.results != null) {
            searchView.filteredApps = new ArrayList(searchView.results);
        }
    }

    @Override
    public int getCount() {
        return searchView.filteredApps == null ? 0 : searchView.filteredApps.size();
    }

    @Override
    public Object getItem(int position) {
        return searchView.filteredApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = searchView.inflater.inflate(R.layout.icon_text_item, parent, false);
        }
        AppInfo app = (AppInfo) getItem(position);
        ImageView icon = view.findViewById(R.id.icon);
        if (app.iconBitmap != null && !app.iconBitmap.isRecycled()) {
            icon.setImageBitmap(app.iconBitmap);
        } else {
            icon.setImageDrawable(null);
        }
        ((TextView) view.findViewById(R.id.text)).setText(app.title);
        view.setOnClickListener(new ClickHandler3(1, this, app));
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
