/*
 * RecyclerView adapter that shows an upgrade dialog's items, each as an icon and a title. Every
 * icon is sized to one square edge computed from the screen.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.da.billing.UpgradePrimeDialogActivity;
import com.sp.launcher.R;

/**
 * Item count and binding both read the activity's items live, so the adapter shows whatever
 * that list holds at bind time.
 */
public final class PrimeItemAdapter extends RecyclerView.Adapter {
    public final UpgradePrimeDialogActivity activity;
    public int itemSize;

    public PrimeItemAdapter(UpgradePrimeDialogActivity activity) {
        this.activity = activity;
        this.itemSize = 0;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Edge in pixels is 56 times the shorter screen side divided by 360, with the integer
        // division done first: 1080 gives 56 * 3 = 168, and 1000 gives 56 * 2 = 112.
        this.itemSize = (int) (((float) (56 * (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / 360))));
    }

    @Override
    public final int getItemCount() {
        return this.activity.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PrimeItemHolder holder = (PrimeItemHolder) viewHolder;
        UpgradeItem item = (UpgradeItem) this.activity.items.get(position);
        // The size is reapplied on every bind, so recycled holders get the same square edge; the
        // params object is changed in place.
        ViewGroup.LayoutParams layoutParams = holder.binding.icon.getLayoutParams();
        layoutParams.width = this.itemSize;
        layoutParams.height = this.itemSize;
        PrimeShowItemBinding binding = holder.binding;
        binding.title.setText(item.title);
        binding.icon.setImageResource(item.iconRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflated with no parent and not attached, because RecyclerView adds the row view itself;
        // without a parent, the root's layout attributes are not applied.
        PrimeShowItemBinding binding = (PrimeShowItemBinding) DataBindingUtil.inflate(inflater, R.layout.prime_show_item, null, false, defaultComponent);
        View root = binding.getRoot();
        PrimeItemHolder holder = new PrimeItemHolder(root);
        // The holder gets its binding after construction, and onBindViewHolder reads it from
        // there.
        holder.binding = binding;
        return holder;
    }
}
