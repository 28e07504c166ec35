package rounded.corners.roundcorner.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import rounded.corners.roundcorner.CornerManager;
import rounded.corners.roundcorner.util.Prefs;

/**
 * The styles of CornerStyleActivity: one picture per style, in the order of the array it is given
 * (the index is what gets stored). A tap selects the style and previews it on the shown corners;
 * the selected one is framed.
 */
public class CornerStyleAdapter extends RecyclerView.Adapter<CornerStyleAdapter.Holder> {
    private final Context context;
    private final int[] drawables;
    public int selectedStyle;
    private final int spacing;
    private final RecyclerView.ItemDecoration spacingDecoration;

    public CornerStyleAdapter(Context context, int[] drawables) {
        this.context = context;
        this.drawables = drawables;
        int stored = Prefs.getStyle(context);
        this.selectedStyle = stored >= 0 && stored < drawables.length ? stored : 0;
        this.spacing = Math.round(6 * context.getResources().getDisplayMetrics().density);
        this.spacingDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(spacing, spacing, spacing, spacing);
            }
        };
    }

    /** Space around the items; the list has no header or footer decoration of its own. */
    public RecyclerView.ItemDecoration getHeaderDecoration() {
        return spacingDecoration;
    }

    public RecyclerView.ItemDecoration getFooterDecoration() {
        return null;
    }

    public int getSelected() {
        return selectedStyle;
    }

    public void select(int style) {
        if (style < 0 || style >= drawables.length || style == selectedStyle) {
            return;
        }
        int old = selectedStyle;
        selectedStyle = style;
        notifyItemChanged(old);
        notifyItemChanged(style);
        // A preview: CornerStyleActivity gives the manager the stored style back when it stops.
        CornerManager.getInstance(context).setStyle(style);
    }

    /** Has the list bind its items again, so their pictures are loaded afresh when shown. */
    public void release() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(context);
        int size = Math.round(96 * context.getResources().getDisplayMetrics().density);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(frame, image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.image.setImageResource(drawables[position]);
        holder.itemView.setSelected(position == selectedStyle);
        holder.itemView.setBackgroundColor(position == selectedStyle ? 0x5533B5E5 : 0);
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public void onViewRecycled(Holder holder) {
        holder.image.setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        return drawables.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView, ImageView image) {
            super(itemView);
            this.image = image;
        }
    }
}
