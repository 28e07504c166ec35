/*
 * Binds a RecyclerView of icon shapes to EditInfoActivity's shapeData, whose data list holds
 * drawable resource ids, shifted by one so the header can take position 0. Each tile is tinted
 * from shapeColors unless keepOriginalColors is set, shows its check mark only when its index
 * equals shapeData.pos, and receives a ListRowClickListener for selection. onCreateViewHolder
 * inflates one of two layouts by the view type that getItemViewType reports.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter for {@link EditInfoActivity}'s icon shape picker. Position 0 renders
 * a header ("IconShape" banner) and every other position renders one shape tile.
 */
public final class IconShapeAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_SHAPE = 2;

    public final EditInfoActivity activity;

    public IconShapeAdapter(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty shape list still gives a count of 1.
        return ((ArrayList) activity.shapeData.data).size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; any other position gets a shape tile.
        return position == 0 ? TYPE_HEADER : TYPE_SHAPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShapeViewHolder) {
            // Maps the adapter position to a data index: position 1 becomes index 0.
            int shapePosition = position - 1;
            PathData pathData = activity.shapeData;
            ShapeViewHolder shapeHolder = (ShapeViewHolder) holder;
            // The activity used for binding comes from pathData.values, not from the adapter's own
            // activity field, so that object must be an EditInfoActivity.
            EditInfoActivity editActivity = (EditInfoActivity) pathData.values;
            Resources resources = editActivity.getResources();
            int[] colors = editActivity.shapeColors;
            Drawable drawable = resources.getDrawable(((Integer) ((ArrayList) pathData.data).get(shapePosition)).intValue());
            // Colors go in groups of four: data indices 0 to 3 use colors[0] and 4 to 7 use
            // colors[1]. When tinting is on, shapeColors needs at least one entry per group, or
            // the array read throws.
            int colorIndex = shapePosition / 4;
            if (!editActivity.keepOriginalColors) {
                // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
                drawable.setColorFilter(new PorterDuffColorFilter(colors[colorIndex], PorterDuff.Mode.SRC_IN));
            }
            ImageView imageView = shapeHolder.icon;
            TextView textView = shapeHolder.label;
            imageView.setImageDrawable(drawable);
            // Only data indices 1 and 2 get a label; every other tile sets GONE explicitly,
            // because recycled holders may still show a label from an earlier bind.
            if (shapePosition == 2) {
                textView.setText(editActivity.getResources().getString(R.string.sp_theme_translucent));
                textView.setVisibility(View.VISIBLE);
                if (!editActivity.keepOriginalColors) {
                    textView.setTextColor(colors[colorIndex]);
                }
            } else if (shapePosition == 1) {
                textView.setText(editActivity.getResources().getString(R.string.sp_theme_dim));
                if (!editActivity.keepOriginalColors) {
                    textView.setTextColor(colors[colorIndex]);
                }
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            ImageView imageView2 = shapeHolder.check;
            // The check view may be missing from the layout, so it is only updated when present.
            if (imageView2 != null) {
                imageView2.setVisibility(pathData.pos == shapePosition ? View.VISIBLE : View.GONE);
            }
            // The tag holds the data index, not the adapter position.
            shapeHolder.itemView.setTag(shapePosition);
            // Replaces the adapter listener set in onCreateViewHolder and hands the data index,
            // the code 4 and shapeData to ListRowClickListener.
            shapeHolder.itemView.setOnClickListener(new ListRowClickListener(shapePosition, 4, pathData));
        } else if (holder instanceof HeaderTextViewHolder) {
            ((HeaderTextViewHolder) holder).textView.setText("IconShape");
        }
    }

    /**
     * Does nothing; each tile's click listener is replaced with a ListRowClickListener when the
     * tile is bound.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditInfoActivity activity = this.activity;
        // The header layout's root view is used directly as the TextView, so that layout's root
        // must be a TextView.
        if (viewType == TYPE_HEADER) {
            View header = LayoutInflater.from(activity).inflate(2131558635, parent, false);
            HeaderTextViewHolder headerHolder = new HeaderTextViewHolder(header);
            headerHolder.textView = (TextView) header;
            return headerHolder;
        } else if (viewType == TYPE_SHAPE) {
            View item = LayoutInflater.from(activity).inflate(2131558636, parent, false);
            item.setOnClickListener(this);
            return new ShapeViewHolder(item);
        }
        // Only the two types returned by getItemViewType reach this method, so the null return is
        // not hit in normal binding.
        return null;
    }

}
