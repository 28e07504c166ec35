package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.bumptech.glide.Glide;
import com.lib.request.Request;

/**
 * One page (page) of the icon pack section: its eight packs, each a preview over its name. A tap
 * makes the pack the section's one selected pack.
 */
public final class IconRowAdapter extends RecyclerView.Adapter<IconRowAdapter.PackHolder> {
    public static final int PER_PAGE = 8;

    public final IconPackSectionController model;
    public final Context context;
    public int page;

    public IconRowAdapter(IconPackSectionController model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int start = page * PER_PAGE;
        return Math.max(0, Math.min(PER_PAGE, model.options.size() - start));
    }

    @Override
    public PackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = Math.round(56 * context.getResources().getDisplayMetrics().density);
        ImageView preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(preview, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setMaxLines(1);
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PackHolder(cell, preview, name);
    }

    @Override
    public void onBindViewHolder(PackHolder holder, int position) {
        IconPack2Option pack = (IconPack2Option) model.options.get(page * PER_PAGE + position);
        holder.name.setText(pack.name);
        if (pack.drawableId != 0) {
            holder.preview.setImageResource(pack.drawableId);
        } else {
            String url = Request.localUrl(pack.previewUrl);
            if (TextUtils.isEmpty(url)) {
                holder.preview.setImageDrawable(null);
            } else {
                Glide.with(holder.preview).load(url).into(holder.preview);
            }
        }
        boolean selected = model.selectedOptions.contains(pack);
        holder.itemView.setAlpha(selected || model.selectedOptions.isEmpty() ? 1.0f : 0.6f);
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(v -> {
            model.selectedOptions.clear();
            model.selectedOptions.add(pack);
            model.updateInstalledState();
            if (model.pagerAdapter != null) {
                model.pagerAdapter.notifyDataSetChanged();
            }
        });
    }

    public static final class PackHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView name;

        public PackHolder(View itemView, ImageView preview, TextView name) {
            super(itemView);
            this.preview = preview;
            this.name = name;
        }
    }
}
