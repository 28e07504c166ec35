/*
 * RecyclerView adapter that shows each entry of the PrimeActivityShowView's items list as a
 * data-bound row with a label and a square icon. The item count is read from that list on every
 * call, onCreateViewHolder builds one binding-backed holder per row, and onBindViewHolder fills it
 * from the PrimeItem at that position.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.da.billing.PrimeActivityShowView;
import com.sp.launcher.R;

public final class PrimeShowAdapter extends RecyclerView.Adapter {
    public int itemSize = 0;
    public final PrimeActivityShowView showView;

    public PrimeShowAdapter(final PrimeActivityShowView showView) {
        this.showView = showView;
        // 56 density-independent pixels in device pixels, truncated: density 2.75 gives 154.
        // Resources.getSystem() uses the device's display metrics rather than the app's.
        itemSize = (int) (Resources.getSystem().getDisplayMetrics().density * 56.0f);
    }

    @Override
    public final int getItemCount() {
        return showView.items.size();
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        // Both casts rely on holders coming from onCreateViewHolder and on items holding only
        // PrimeItem objects.
        final PrimeItemHolder holder = (PrimeItemHolder) viewHolder;
        final PrimeItem item = (PrimeItem) showView.items.get(n);
        final ViewGroup.LayoutParams layoutParams = holder.binding.iconView.getLayoutParams();
        final int itemSize = this.itemSize;
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        final PrimeShowItemBinding binding = holder.binding;
        binding.labelView.setText(item.label);
        binding.iconView.setImageResource(item.iconRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final LayoutInflater from = LayoutInflater.from(showView.context);
        final DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflated with no parent and not attached; the view type n is ignored, so all rows share
        // this layout.
        final PrimeShowItemBinding binding = DataBindingUtil.inflate(from, R.layout.prime_show_item, null, false, defaultComponent);
        final View root = binding.getRoot();
        final PrimeItemHolder holder = new PrimeItemHolder(root);
        holder.binding = binding;
        return holder;
    }
}
