package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.IconConfig;

import java.util.Objects;

/**
 * The icon grid of AppIconGridFragment: each app (AppEntry) drawn with the editor's config, kept in
 * the fragment's selectedIcons. A tap hands the app to the fragment (SwitchClickListener kind 5).
 */
public final class AppIconGridAdapter extends ListAdapter<AppEntry, RecyclerView.ViewHolder> {
    public final AppIconGridFragment fragment;

    static final DiffUtil.ItemCallback<AppEntry> DIFF = new DiffUtil.ItemCallback<AppEntry>() {
        @Override
        public boolean areItemsTheSame(AppEntry oldItem, AppEntry newItem) {
            return Objects.equals(oldItem.componentName, newItem.componentName);
        }

        @Override
        public boolean areContentsTheSame(AppEntry oldItem, AppEntry newItem) {
            return oldItem == newItem;
        }
    };

    public AppIconGridAdapter(AppIconGridFragment fragment) {
        super(DIFF);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppEntry entry = getItem(position);
        ImageView icon = (ImageView) holder.itemView;
        Bitmap bitmap = (Bitmap) fragment.selectedIcons.get(entry);
        if (bitmap == null && entry.bitmap != null) {
            MainActivity activity = (MainActivity) fragment.requireActivity();
            IconConfig config = (IconConfig) activity.iconConfig.getValue();
            bitmap = config != null ? MainActivity.renderIcon(entry.bitmap, config, entry.bitmap.getWidth()) : entry.bitmap;
            fragment.selectedIcons.put(entry, bitmap);
        }
        icon.setImageBitmap(bitmap);
        icon.setOnClickListener(new SwitchClickListener(5, fragment, entry));
    }
}
