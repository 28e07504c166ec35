/*
 * Shows the icon list held by an IconGridFragment in a RecyclerView. Each row is inflated from the
 * item layout through data binding and then filled with its entry's label and icon resource.
 * getItemCount and onBindViewHolder both read the fragment's items list, so an adapter position
 * indexes that list directly.
 */
package unnamed;

import com.sp.launcher.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class DataItemAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    public final IconGridFragment items;

    public DataItemAdapter(IconGridFragment items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.items.size();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        BindingViewHolder holder1 = (BindingViewHolder) holder;

        holder1.getClass();
        ItemBinding holder2 = ((ItemBinding)holder1.binding);
        TextView textView = holder2.title;
        IconGridFragment iconGridFragment = (IconGridFragment)this.items;
        ArrayList arrayList1 = iconGridFragment.items;
        textView.setText(((IconItem)arrayList1.get(position)).label);
        ImageView imageView = holder2.icon;
        ArrayList arrayList2 = iconGridFragment.items;
        imageView.setImageResource(((IconItem)arrayList2.get(position)).iconRes);
        // Each bind creates a new ListRowClickListener that carries this position, mode 2 and the
        // fragment, so the click reports the position as it was when the row was bound.
        holder1.itemView.setOnClickListener(new ListRowClickListener(position, 2, iconGridFragment));
    }

    @Override
    public BindingViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int  layoutId = ItemBinding.layoutId;

        // The view is inflated with attachToParent false because RecyclerView attaches item views
        // itself.
        ItemBinding holder2 = (ItemBinding) ViewDataBinding.inflateInternal(
                layoutInflater, R.layout.item, (ViewGroup)parent, false, DataBindingUtil.getDefaultComponent());
        holder2.getClass();
        return new BindingViewHolder(holder2);
    }
}
