/*
 * Shows the static ThemePreviewActivity.themeCache in a grid of square cells, four to a row, laid
 * out in reverse. The item count and each bound title and image come straight from that shared
 * list, so a change to it shows only after the adapter is notified. Cell size and gap are both
 * taken from the activity's screen width, so that four cells and five gaps together fill about the
 * whole row.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemePreviewActivity;

import java.util.ArrayList;

public final class ThemePreviewAdapter extends RecyclerView.Adapter {
    public final GridLayoutManager layoutManager;
    public final ThemePreviewActivity context;
    public final ThemePreviewActivity activity;
    public final ThemePreviewLoader previewLoader;
    /** The gaps of the grid: the tenth of the screen's width the cells leave, over five gaps. */
    public final RecyclerView.ItemDecoration itemDecoration;

    public ThemePreviewAdapter(ThemePreviewActivity activity, ThemePreviewActivity context) {
        this.activity = activity;
        this.context = context;
        this.previewLoader = new ThemePreviewLoader(activity);
        // Four spans, orientation 1 (vertical), and reverseLayout set to true.
        this.layoutManager = new GridLayoutManager(context, 4, 1, true);
        this.itemDecoration = new GridSpacingDecoration((int) (activity.getDm().widthPixels * 0.1d / 5), 4);
    }

    @Override
    public final int getItemCount() {
        return ThemePreviewActivity.themeCache.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ThemePreviewViewHolder viewHolder = (ThemePreviewViewHolder) holder;
        viewHolder.getClass();
        View view = viewHolder.itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cells take nine tenths of the width over four columns. For a width of 1080, each
        // cell is 243 px and each gap is 21 px, so 4×243 + 5×21 = 1077 px in total.
        int width = (int) (this.activity.getDm().widthPixels * 0.9d / 4);
        params.height = width;
        params.width = width;
        view.setLayoutParams(params);
        ThemePreviewItemBindingBase binding = viewHolder.binding;
        TextView title = binding.title;
        ArrayList arrayList = ThemePreviewActivity.themeCache;
        // The position must be below the size of themeCache at bind time.
        title.setText(((ThemeItem) arrayList.get(position)).title);
        Bitmap bitmap = ((ThemeItem) arrayList.get(position)).previewBitmap;
        ImageView preview = binding.preview;
        // Falls back to the item's defaultBitmap while it has no preview bitmap.
        if (bitmap != null) {
            preview.setImageBitmap(((ThemeItem) arrayList.get(position)).previewBitmap);
        } else preview.setImageBitmap(((ThemeItem) arrayList.get(position)).defaultBitmap);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // The item view is inflated with the context's inflater and is not attached to the parent,
        // since the RecyclerView adds it itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, com.sp.launcher.R.layout.theme_preview_item, parent, false);
        inflated.getClass();
        ThemePreviewItemBindingBase binding = (ThemePreviewItemBindingBase) inflated;
        View root = binding.getRoot();
        ThemePreviewViewHolder holder = new ThemePreviewViewHolder(root);
        // The binding is kept on the holder so that onBindViewHolder can reach the title and
        // preview views.
        holder.binding = binding;
        return holder;
    }
}
